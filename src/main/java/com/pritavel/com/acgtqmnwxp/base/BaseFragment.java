/*
 * Shared lifecycle for pages. onAttach keeps the context, onCreateView inflates the layout, and
 * onViewCreated binds views, runs initView, and registers on the EventBus when the page has
 * @Subscribe methods, unregistering in onDestroyView. onLazyLoad runs once per page instance, on
 * the first moment it is both resumed and visible, reached from onResume or setUserVisibleHint.
 */
package com.pritavel.com.acgtqmnwxp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every page: inflates the layout, binds the views through the page's _ViewBinding class,
 * runs the set-up hook, and runs onLazyLoad once when the page is first shown.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    /**
     * Never reset, so a page whose view is destroyed and rebuilt does not run onLazyLoad again.
     */
    private boolean shown;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView, so initView can use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        if (ScreenSupport.subscribes(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering with the view means events stop once the views they would touch are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        showPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the page is resumed, onResume makes the same check later.
        if (isResumed()) {
            showPage();
        }
    }

    private void showPage() {
        // getUserVisibleHint is true by default, so a page outside a pager loads on its first
        // resume.
        if (!shown && getUserVisibleHint()) {
            shown = true;
            onLazyLoad();
        }
    }

    protected void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void showError(View view, String text) {
        ScreenSupport.showError(context, view, text);
    }

    protected void showLoading(String text) {
        hideLoading();
        loadingDialog = ScreenSupport.showLoading(context, text);
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
