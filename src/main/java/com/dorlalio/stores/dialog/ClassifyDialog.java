/*
 * Shows a bottom dialog with a four-column grid of category entries and cancel and confirm labels.
 * setClassifyDatas must be called before the first show, because onCreate hands the list to the
 * adapter once. Confirm runs the registered callback before dismissing, and cancel only dismisses.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.ClassifyDialogListAdapter;
import com.dorlalio.stores.net.model.ProductListBean;
import com.dorlalio.stores.utils.Utils;

import java.util.ArrayList;

public class ClassifyDialog extends Dialog {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ArrayList<ProductListBean.ItemBean.CateListBean> mData;
    private OnConfirmClickListener listener;

    public ClassifyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //设置对话框进入退出动画
        params.windowAnimations = R.style.BottomDialogAnimation;
        // Width fills the screen and height is half of Utils.getScreenH, so 1920 gives a 960-high
        // sheet anchored to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,Utils.getScreenH(getContext())/2);
        getWindow().setAttributes(params);
        // Binding happens after setContentView so the views exist, and rvList is used right below.
        ButterKnife.bind(this);
        // mData is read only here, so calling setClassifyDatas after the dialog is created does
        // not reach this adapter.
        ClassifyDialogListAdapter adapter = new ClassifyDialogListAdapter(getContext(), mData);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new GridLayoutManager(getContext(),4));
    }

    /**
     * Returns the list passed to setClassifyDatas, or null if none was set.
     */
    public ArrayList<ProductListBean.ItemBean.CateListBean> getmData() {
        return mData;
    }

    public void setClassifyDatas(ArrayList<ProductListBean.ItemBean.CateListBean> datas) {
        mData = datas;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener is optional, and without one confirm behaves like cancel.
                if(listener!=null){
                    listener.onConfirmClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        this.listener=listener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(View v);
    }
}
