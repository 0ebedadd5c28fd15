/*
 * Plays a one-off fly-to-cart animation. It adds a full-screen FrameLayout over the activity's
 * decor view, places a 30dp image at the start point and translates it to the end point. The
 * horizontal and vertical moves use different interpolators, so together they trace a curve, and
 * the overlay is removed when the animation ends. Each call creates its own overlay, so
 * overlapping calls share no state.
 */
package com.milato.ddmall.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;

/**
 * 加入购物车动画：商品图片（没有时为小球）从起点沿弧线飞到购物车
 */
public class AddCartUtils {

    private Activity mActivity;
    private String mImageUrl;

    public AddCartUtils(Activity activity, String imageUrl) {
        mActivity = activity;
        mImageUrl = imageUrl;
    }

    /**
     * @param startLocation 起点在窗口中的坐标
     * @param endLocation   终点（购物车）在窗口中的坐标
     */
    public void setAnimPro(int[] startLocation, int[] endLocation) {
        // Adding the overlay to the decor view lets the image fly above every part of the layout.
        // Margins inside this full-size overlay line up with window coordinates.
        final ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        final FrameLayout animLayout = new FrameLayout(mActivity);
        rootView.addView(animLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView image = new ImageView(mActivity);
        int size = Utils.dip2px(mActivity, 30);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = startLocation[0];
        lp.topMargin = startLocation[1];
        animLayout.addView(image, lp);
        // Without an image URL the local drawable is shown directly; with a URL the same drawable
        // is the placeholder while Glide loads.
        if (mImageUrl != null) {
            Glide.with(mActivity).load(mImageUrl).placeholder(R.drawable.sign).into(image);
        } else {
            image.setImageResource(R.drawable.sign);
        }

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endLocation[0] - startLocation[0], 0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endLocation[1] - startLocation[1]);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        // false keeps each child's own interpolator instead of one shared by the set.
        // AnticipateInterpolator first moves slightly the opposite way on Y before heading to the
        // target, which bends the path into an arc.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后移除动画层
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Removal is posted rather than done inline, so the view tree is not
                        // changed from inside the animation callback while drawing is in progress.
                        rootView.removeView(animLayout);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(set);
    }
}
