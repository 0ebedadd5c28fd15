/*
 * Collects an anonymous rating for an order or shows an existing one read-only, depending on the
 * "isEvaluate" extra. onCreate and onNewIntent both run initView and then initData: initView reads
 * the extras, sets up the widgets, the loading dialog, the web service and the grid; initData then
 * queues either the label list request or the query for the saved comment. In edit mode, rating
 * listeners store whole-star values that doClick combines with the checked labels and the typed
 * text into one submission. The submission callback re-enables the back button or finishes through
 * mHandler, and onDestroy broadcasts the order id.
 */
package com.milato.ddmall.activity.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecycleAdapterAnonymityEvaluate;
import com.milato.ddmall.customwidget.MyLayoutManager;
import com.milato.ddmall.entity.CommentQuaryEntity;
import com.milato.ddmall.entity.EvaluateEntity;
import com.milato.ddmall.entity.EvaluateLabelEntity;
import com.milato.ddmall.entity.params.OrderCommentParams;
import com.milato.ddmall.utils.SpanUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnonymityEvaluateActivity extends BaseActivity {

    @Bind(R.id.AnonymityEvaluateActivity_RatingBar_Goods)
    RatingBar mRatingBarGoods;
    @Bind(R.id.AnonymityEvaluateActivity_RatingBar_Order)
    RatingBar mRatingBarOrder;
    @Bind(R.id.AnonymityEvaluateActivity_RatingBar_DC)
    RatingBar mRatingBarDC;
    @Bind(R.id.AnonymityEvaluateActivity_RecycleView)
    RecyclerView mRecycleView;
    @Bind(R.id.AnonymityEvaluateActivity_TextView_DaDou)
    TextView mTextViewDaDou;
    @Bind(R.id.AnonymityEvaluateActivity_Button)
    Button mButton;
    @Bind(R.id.TextView_mark)
    TextView mTextViewMark;
    @Bind(R.id.AnonymityEvaluateActivity_EditText)
    EditText mEditText;
    @Bind(R.id.TextView_Label)
    TextView mTextViewLabel;
    @Bind(R.id.TextView_Context)
    TextView mTextViewContext;
    @Bind(R.id.rightBtn)
    Button rightBtn;
    private RecycleAdapterAnonymityEvaluate mAdapter;
    private ProgressDialog mDialogLoad = null;
    /**
     * Label list from the label response; its check flags are read on submit, and while it is
     * still null a submit only closes the loading dialog.
     */
    private List<EvaluateLabelEntity.DataEntity> mListData;
    /**
     * Boxed flag taken from the intent, defaulting to true, so a missing extra opens the editing
     * mode.
     */
    private Boolean isEvaluate;
    private OrderCommentParams params;
    private String EvaluateText;
    private FaceShoppingPopWin popWin;
    private WebService mWebservice = null;
    private int countDown = 36;
    /**
     * Whole-star ratings written only by the listeners from getEvaluateNum; 0 means not rated and
     * blocks submission.
     */
    private int mRatingNumGoods;
    private int mRatingNumDC;
    private int mRatingNumOrder;
    /**
     * -1 when the extra is missing; used for the query, the submission and the destroy broadcast.
     */
    private int orderId;
    /**
     * Opinions string from the comment query, handed to the adapter in read-only mode.
     */
    private String LabelString;
    /**
     * Checked label ids, each followed by "|": ids 2 and 5 give "2|5|", and no checked label gives
     * "".
     */
    private String LabelStrings;
    /**
     * Abandon-confirmation dialog from showDialog; the validation and submission paths dismiss it
     * if it is open.
     */
    private Dialog alertDialog;
    /**
     * Reward counts shown in the notice text; -1 when the extras are missing.
     */
    private int dadou;
    private int dadouCommon;
    private int isBcOrder;
    private boolean giftFlag;
    private Intent intent;
    /**
     * Kept so initRecycle can remove the previous decoration; without that, each onNewIntent would
     * stack another set of offsets.
     */
    private GridSpacingItemDecoration mItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_anonymity_evaluate);
        super.onCreate(savedInstanceState);
        // Stored before initView, which reads every extra from this field.
        intent = getIntent();
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A re-delivered intent replaces the stored one and rebuilds the screen for the new
            // extras; a null intent leaves the current state.
            this.intent = intent;
            initView();
            initData();
        }
    }

    private void initView() {
        if (intent != null) {
            popWin = new FaceShoppingPopWin(context, rightBtn);
            isEvaluate = intent.getBooleanExtra("isEvaluate", true);
            orderId = intent.getIntExtra("orderId", -1);
            dadou = intent.getIntExtra("dadou", -1);
            dadouCommon = intent.getIntExtra("dadouCommon", -1);
            isBcOrder = intent.getIntExtra("isBcOrder", -1);
            giftFlag = intent.getBooleanExtra("giftFlag", false);
            if (isEvaluate) {
                mButton.setVisibility(View.VISIBLE);
                mTextViewMark.setVisibility(View.VISIBLE);
                mTextViewContext.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                // Let the edit text scroll inside the scrolling parent
                mEditText.setOnTouchListener(
                        new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // Returning false still lets the EditText handle the event itself
                                // after the parent is told not to intercept.
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                return false;
                            }
                        });

                mTextViewLabel.setText("是否存在以下不足之处，请选择：");
                setTitle("匿名评价");
                mRatingBarGoods.setIsIndicator(false);
                mRatingBarOrder.setIsIndicator(false);
                mRatingBarDC.setIsIndicator(false);
                // Rating listeners are installed only in edit mode, so in read-only mode the
                // rating fields stay 0.
                getEvaluateNum();
                mTextViewDaDou.setVisibility(View.VISIBLE);
                // With isBcOrder 1 and the gift flag set, the spanned text shows dadou, a
                // five-space gap, then dadouCommon in gray strikethrough; without the flag both
                // branches show the fixed no-reward notice.
                if (isBcOrder == 1) {
                    mTextViewDaDou.setText(giftFlag ? new SpanUtils()
                            .append("评价此订单可以获得" + dadou).appendSpace(5)
                            .append("" + dadouCommon).setForegroundColor(Color.GRAY)
                            .setStrikethrough()
                            .append("个达豆，评价内容将匿名提交，可放心如实的填写。").create() : new SpanUtils().append("因下单超过30天，评论此订单将不赠送达豆，评价内容匿名提交，可放心如实填写。").create());
                } else {
                    // For example, dadou 20 produces "评价此订单可以获得20个达豆…".
                    mTextViewDaDou.setText(giftFlag ? ("评价此订单可以获得" + dadou + "个达豆，评价内容将匿名提交，可放心如实的填写。") : ("因下单超过30天，评论此订单将不赠送达豆，评价内容匿名提交，可放心如实填写。"));
                }

            } else {
                setTitle("评价详情");
                mButton.setVisibility(View.GONE);
                mTextViewMark.setVisibility(View.GONE);
                mTextViewContext.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mTextViewDaDou.setVisibility(View.GONE);
            }
            // A new non-cancelable spinner is built on each initView; only the submit branch of
            // doClick shows it, and the other callbacks dismiss it only if it is showing.
            mDialogLoad = new ProgressDialog(this);
            mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialogLoad.setCancelable(false);
            mDialogLoad.setCanceledOnTouchOutside(false);
            mDialogLoad.setMessage("正在加载...");
            // Must be set before initData, which queues its request on this service.
            mWebservice = WebConect.getInstance().getmWebService();
            initRecycle();
        }
    }

    private void initData() {
        // Depends on initView having already set isEvaluate and mWebservice.
        if (isEvaluate) {
            Call<EvaluateLabelEntity> callEvaluate = mWebservice.getLaybelList();
            callEvaluate.enqueue(callbackEvaluatelabel);
        } else {
            Call<CommentQuaryEntity> callEvaluate = mWebservice.getCommentQuary(orderId);
            callEvaluate.enqueue(callbackCommentQuary);
        }
    }

    private void initRecycle() {
        int mWindowsWidth = Utils.getDensityWidth(this);
        int mImageViewWidth = Utils.dip2px(this, 101f + 15);

        // Four equal gaps around three fixed-width columns: with a width of 1080 and an item width
        // of 348, space = (1080 - 3*348) / 4 = 9.
        int space = (mWindowsWidth - mImageViewWidth * 3) / 4;
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(false);
        // Removing the old decoration keeps repeated initView calls from adding offsets twice.
        if (mItemDecoration != null) {
            mRecycleView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new GridSpacingItemDecoration(3, space);
        mRecycleView.addItemDecoration(mItemDecoration);
        mRecycleView.setLayoutManager(new MyLayoutManager(this, 3, space * 2));
        // A fresh adapter starts empty; its data arrives later through setDatas in edit mode or
        // setIsEvaluate in read-only mode.
        mAdapter = new RecycleAdapterAnonymityEvaluate(this);
        mRecycleView.setAdapter(mAdapter);
    }

    @OnClick({R.id.left_button, R.id.AnonymityEvaluateActivity_Button})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                // In edit mode, back first asks for confirmation; in read-only mode it finishes at
                // once.
                if (isEvaluate) {
                    showDialog(this);
                } else {
                    finish();
                }
                break;
            case R.id.AnonymityEvaluateActivity_Button:
                // The back button stays unclickable while a submission is pending; mHandler or a
                // failed submission turns it back on.
                leftBtn.setClickable(false);
                // The spinner is shown before validation, so every branch that does not queue a
                // request has to dismiss it again.
                mDialogLoad.show();
                // The cast in the listeners truncates, so a bar left alone or set to 0.5 counts as
                // 0 and rejects the submission.
                if (mRatingNumGoods == 0 || mRatingNumOrder == 0 || mRatingNumDC == 0) {
                    leftBtn.setClickable(true);
                    if (mDialogLoad.isShowing()) {
                        mDialogLoad.dismiss();
                    }
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Toast toast = Toast.makeText(getApplicationContext(), "请对所有评价项打分", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Submitting needs the label list to be loaded; otherwise the back button and
                    // dialog are restored without any message.
                    if (mListData != null) {
                        LabelStrings = "";
                        // Labels are appended in list order, one "id|" per checked item.
                        for (int i = 0; i < mListData.size(); i++) {
                            if (mListData.get(i).isCheck()) {
                                LabelStrings += mListData.get(i).getId() + "|";
                            }
                        }
                        Log.e("LabelStrings", LabelStrings);
                        // An empty field sends a null EvaluateText.
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            EvaluateText = mEditText.getText().toString();
                        } else {
                            EvaluateText = null;
                        }
                        // Argument order is order id, goods rating, order rating, DC rating, label
                        // string, then text.
                        params = new OrderCommentParams(orderId, mRatingNumGoods, mRatingNumOrder, mRatingNumDC, LabelStrings, EvaluateText);
                        Call<EvaluateEntity> callOrderComment = mWebservice.orderComment(params);
                        // callbackOrderComment dismisses the spinner and either finishes the
                        // screen or re-enables the back button.
                        callOrderComment.enqueue(callbackOrderComment);
                    } else {
                        leftBtn.setClickable(true);
                        if (mDialogLoad.isShowing()) {
                            mDialogLoad.dismiss();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent with action "111" and the order id on every destroy, whether or not a comment was
        // submitted.
        Intent mIntent = new Intent("111");
        mIntent.putExtra("orderId", orderId);
        sendBroadcast(mIntent);
    }

    /**
     * Any message re-enables the back button and finishes the screen; it is sent after a
     * successful submission, once the success toast has been shown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            leftBtn.setClickable(true);
            finish();
            super.handleMessage(msg);
        }

    };

    /**
     * Each listener stores the integer part of its bar's rating, e.g. 4.5 becomes 4; it is called
     * only in edit mode.
     */
    public void getEvaluateNum() {
        mRatingBarGoods.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRatingNumGoods = (int) rating;
            }
        });

        mRatingBarOrder.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRatingNumOrder = (int) rating;
            }
        });

        mRatingBarDC.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRatingNumDC = (int) rating;
            }
        });
    }

    /**
     * Only an HTTP 200 is handled; mListData is taken from the body even when the status is not 1,
     * but the adapter gets it only on status 1.
     */
    private Callback<EvaluateLabelEntity> callbackEvaluatelabel = new Callback<EvaluateLabelEntity>() {
        @Override
        public void onResponse(Call<EvaluateLabelEntity> call, Response<EvaluateLabelEntity> response) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (response.code() == 200) {
                mListData = response.body().getData();
                if (response.body().getStatus() == 1) {
                    mAdapter.setDatas(mListData);
                }
            }
        }

        @Override
        public void onFailure(Call<EvaluateLabelEntity> call, Throwable t) {
            Log.e("callbackEvaluatelabel", "获取评价标签失败!");
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
        }
    };

    /**
     * An HTTP 200 with status 1 shows a thank-you toast, or the reward count when dadou is
     * nonzero, and then finishes through mHandler. Status other than 1 re-enables back and asks
     * for a retry, and a non-200 response only re-enables back.
     */
    private Callback<EvaluateEntity> callbackOrderComment = new Callback<EvaluateEntity>() {
        @Override
        public void onResponse(Call<EvaluateEntity> call, Response<EvaluateEntity> response) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    if (response.body().getDadou() == 0) {
                        Toast toast = Toast.makeText(getApplicationContext(), "评价成功，感谢评价！", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "评论成功，恭喜获得" + response.body().getDadou() + "个达豆", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    mHandler.sendEmptyMessage(1);
                } else {
                    leftBtn.setClickable(true);
                    Toast toast = Toast.makeText(getApplicationContext(), "评论失败，请重试", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                leftBtn.setClickable(true);
            }
        }

        @Override
        public void onFailure(Call<EvaluateEntity> call, Throwable t) {
            // On a network failure, back is re-enabled and the throwable's text is shown in a
            // toast.
            try {
                leftBtn.setClickable(true);
                Log.e("Throwable", t.toString());
                if (mDialogLoad.isShowing()) {
                    mDialogLoad.dismiss();
                }
                Toast toast = Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the read-only view: content text, opinion labels passed to the adapter, and ratings
     * that are then locked as indicators. The heading is hidden when both the opinions and the
     * content are empty.
     */
    private Callback<CommentQuaryEntity> callbackCommentQuary = new Callback<CommentQuaryEntity>() {
        @Override
        public void onResponse(Call<CommentQuaryEntity> call, Response<CommentQuaryEntity> response) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    LabelString = response.body().getData().getOpinions();
                    mTextViewDaDou.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(response.body().getData().getContent())) {
                        mTextViewContext.setVisibility(View.VISIBLE);
                        mTextViewContext.setText(response.body().getData().getContent());
                    } else {
                        mTextViewContext.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(LabelString)) {
                        mRecycleView.setVisibility(View.GONE);
                    } else {
                        mRecycleView.setVisibility(View.VISIBLE);
                        mAdapter.setIsEvaluate(false, LabelString);
                    }

                    mTextViewLabel.setVisibility(View.VISIBLE);
                    mTextViewLabel.setText("其他意见和建议:");
                    if (TextUtils.isEmpty(LabelString) && TextUtils.isEmpty(response.body().getData().getContent())) {
                        mTextViewLabel.setVisibility(View.GONE);
                    }
                    // Pcs, ods and dpa fill the goods, order and DC bars respectively.
                    mRatingBarGoods.setRating(response.body().getData().getPcs());
                    mRatingBarOrder.setRating(response.body().getData().getOds());
                    mRatingBarDC.setRating(response.body().getData().getDpa());
                    mRatingBarGoods.setIsIndicator(true);
                    mRatingBarOrder.setIsIndicator(true);
                    mRatingBarDC.setIsIndicator(true);
                } else {
                    // Status other than 1 only shows a retry toast; a non-200 response shows
                    // nothing.
                    Toast toast = Toast.makeText(getApplicationContext(), "查看失败，请重试", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }

        @Override
        public void onFailure(Call<CommentQuaryEntity> call, Throwable t) {
            Log.e("Throwable", t.toString());
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            Toast toast = Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    };

    /**
     * Non-cancelable confirmation dialog: the positive button finishes the given activity and the
     * negative one only closes the dialog; it is stored in alertDialog so the submit paths can
     * close it.
     */
    protected void showDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("亲，确认还未提交，确认放弃本次评价？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.show();
    }

    /**
     * Sets per-item offsets by column so that the gaps in the three-column grid follow the spacing
     * from initRecycle.
     */
    public class GridSpacingItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, android.support.v7.widget.RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Column comes from the adapter position: with 3 columns, position 4 is column 1.
            int column = position % spanCount;

            int top = 0;
            int bottom = spacing;
            int left = spacing;
            int right = 0;

            // Only the first row gets top spacing, and every item gets bottom and left spacing.
            // The last column's left spacing is halved, and right is always 0: with spacing 9,
            // position 2 gets left 4, top 9 and bottom 9.
            if (position < spanCount) {
                top = spacing;
            }
            if (column == spanCount - 1) {
                left = spacing / 2;
            }
            outRect.set(left, top, right, bottom);
        }
    }

}
