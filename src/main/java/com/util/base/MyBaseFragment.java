/*
 * Base fragment that inflates a layout, binds it with ButterKnife and runs three init hooks in
 * order. Rx subscriptions tied to the views last until the view is destroyed. showEditWindow opens
 * a full-screen input popup and hands the confirmed text to popupWindowAction, which subclasses
 * override.
 */
package com.util.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavazo.main.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Dependence：ButterKnife
 */
public abstract class MyBaseFragment extends Fragment {

    protected  View view;
    /**
     * clear, unlike unsubscribe, leaves this container usable, so subscriptions added after the
     * view is recreated still work.
     */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root element are not applied
        // from a container.
        view = inflater.inflate(getlayoutId(), null);
        // Views are bound before initNew, initView and initData run, in that order.
        ButterKnife.bind(this,view);
        initNew();
        initView();
        initData();
        return view;
    }

    /**
     * Keeps a subscription on this fragment's views, such as their clicks, until onDestroyView
     * ends it. A view made again later can add its own.
     */
    protected void untilDestroyView(Subscription subscription) {
        viewSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        viewSubscriptions.clear();
        super.onDestroyView();
    }

    /**
     * 初始化一些变量
     */
    protected abstract void initNew();
    /**
     * 初始化view的各种配置
     */
    protected abstract void initView();
    /**
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * 设置布局id
     * @return 布局id
     */
    protected abstract int getlayoutId();

    /**
     * popupWindow点击确定后的操作
     * @param s 输入的字符串
     */
    public void popupWindowAction(String s){

    }

    /**
     * 弹出输入框
     * @param content 输入框中的初始内容
     * @param hint 提示文字
     */
    public void showEditWindow(String content,String hint ){
        // The popup fills the screen and is focusable, so the EditText can take keyboard input.
        final View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_entry_edit, null);
        final PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        final LinearLayout llBG = (LinearLayout)popuView.findViewById(R.id.ll_bg);
        TextView btnOK=(TextView)popuView.findViewById(R.id.tv_ok);
        TextView btnClose=(TextView)popuView.findViewById(R.id.tv_cancel);
        TextView tvContent = (TextView)popuView.findViewById(R.id.tv_content);
        TextView tvHint = (TextView)popuView.findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        final EditText edtContent = (EditText)popuView.findViewById(R.id.edt_content);
        // content must be non-null. An empty string leaves the field blank, and other text is set
        // with the cursor at its end.
        if(content.length()>0){
            edtContent.setText(content);
            edtContent.setSelection(content.length());
        }
        // Passes the current text, which may be empty, to popupWindowAction before closing the
        // popup.
        btnOK.setOnClickListener(v -> {
            popupWindowAction(edtContent.getText().toString());
            popupWindow.dismiss();
        });
        btnClose.setOnClickListener(v -> popupWindow.dismiss());
        // Tapping the dimmed background outside the input area closes the popup without calling
        // popupWindowAction.
        llBG.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAtLocation(llBG, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置动画
     * @param recyclerView
     * @param resId
     */
    public void runLayoutAnimation(final RecyclerView recyclerView, int resId) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller=AnimationUtils.loadLayoutAnimation(context, resId);
        recyclerView.setLayoutAnimation(controller);
        // The adapter must be set. Rebinding the items lets the new layout animation play on the
        // next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

}
