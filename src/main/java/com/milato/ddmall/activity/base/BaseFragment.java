package com.milato.ddmall.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.milato.ddmall.view.UsersSpecialDialog;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

/**
 * Base of the tab and pager fragments: inflates getLayoutId(), binds it and hands it to
 * initView. Subclasses call initDatas and initListener themselves; lazyResumeLoad runs each time
 * the fragment becomes the visible page of a pager after its view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected WebService webService;
    /** Whether a pager shows this fragment, as set through setUserVisibleHint. */
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        webService = WebConect.getInstance().getmWebService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser && getView() != null) {
            lazyResumeLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initDatas();

    protected abstract void initListener();

    protected abstract void lazyResumeLoad();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Gets a new token through the hosting screen.
     */
    public void refreshToken() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).refreshToken();
        }
    }

    /**
     * The new user welfare dialog.
     */
    public void showSpecialDialog() {
        try {
            new UsersSpecialDialog(getActivity()).showDialogAtCenter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
