/*
 * Bottom sheet that shows a shop's business state, with the constructor's status choosing the
 * button labels and colours and deciding what the open and stop rows do. A tap on the row that
 * matches the current state reports CANCEL at once. A tap on the other row opens a ConfirmDialog
 * and reports START_SHOP or STOP_SHOP only if the user confirms. No click leads anywhere unless a
 * listener was set, and every row dismisses this sheet first.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;

public class ShopStatusDialog extends Dialog {
    /**
     * Filled by ShopStatusDialog$$ViewBinder inside onCreate, so they are null before the dialog
     * is first shown; they are package-private so the binder can assign them.
     */
    Button btn1;
    TextView tvInfo1;
    Button btn2;
    TextView tvInfo2;
    TextView tv_business_time;

    private Context mContext;
    /**
     * Optional; when null, tv_business_time keeps whatever text the layout gives it.
     */
    private String contentText;

    private OnClickListener listener;

    /**
     * Fixed at construction and read both by initData for styling and by onViewClicked to map rows
     * to actions.
     */
    private StatusType mStatusType;

    public ShopStatusDialog(Context context, StatusType statusType, String contentText) {
        super(context, R.style.BottomDialog);
        mContext = context;
        mStatusType = statusType;
        this.contentText = contentText;
    }

    /**
     * For example, with STOP_SHOP a tap on ll_open asks to confirm START_SHOP and a tap on ll_stop
     * reports CANCEL. With OPENING or CLOSED the mapping is reversed. btn_cancel only dismisses
     * and never calls the listener.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_open:
                dismiss();
                // With no listener the sheet just closes; no confirmation dialog is shown either.
                if (listener != null) {
                    if (mStatusType == StatusType.STOP_SHOP) {
                        startOrStop(StatusType.START_SHOP);
                    } else {
                        listener.click(StatusType.CANCEL);
                    }
                }
                break;
            case R.id.ll_stop:
                dismiss();
                if (listener != null) {
                    if (mStatusType == StatusType.STOP_SHOP) {
                        listener.click(StatusType.CANCEL);
                    } else {
                        startOrStop(StatusType.STOP_SHOP);
                    }
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Only START_SHOP and STOP_SHOP yield a message; any other value returns before a dialog is
     * built.
     */
    private void startOrStop(StatusType statusType) {
        // 根据状态确定 Message和 确定的 OPTION
        String message = null;
        if (statusType == StatusType.START_SHOP) {
            message = getContext().getString(R.string.open_business_msg);
        } else if (statusType == StatusType.STOP_SHOP) {
            message = getContext().getString(R.string.suspend_business_msg);
        }

        if (message == null) return;

        // Declared final so the anonymous listeners below can dismiss this same instance.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage(message);
        confirmDialog.setNegativeButton(getContext().getString(R.string.否), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        }).setPositiveButton(getContext().getString(R.string.是), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (listener != null) {
                    listener.click(statusType);
                }
            }
        }).show();
    }

    /**
     * Returns this so it can be chained after the constructor; it must be set before a row is
     * tapped to have any effect.
     */
    public ShopStatusDialog setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks the views up in the
        // content view.
        setContentView(R.layout.dialog_shop_state);

        ButterKnife.bind(ShopStatusDialog.this);

        // 设置Windows属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Anchors the window to the screen bottom at full width and content height, with
        // BottomDialogAnimation below for enter and exit.
        params.gravity = Gravity.BOTTOM;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        // Runs after binding because it writes to the bound view fields.
        initData(mStatusType);
    }

    /**
     * Needs the views from onCreate, so calling it earlier meets null fields. OPENING and CLOSED
     * differ only in btn1 text and tvInfo1: btn1 is filled and btn2 outlined. STOP_SHOP swaps the
     * filled and outlined styles. START_SHOP or CANCEL matches no branch and leaves the buttons as
     * the layout defines them.
     */
    public void initData(StatusType statusType) {
        if (contentText != null) {
            tv_business_time.setText(contentText);
        }
        if (statusType == StatusType.OPENING) {
            btn1.setText(mContext.getString(R.string.营业中));
            btn1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn1.setBackgroundResource(R.drawable.shap_green_button);
            tvInfo1.setText(mContext.getString(R.string.状态营业中));
            btn2.setText(mContext.getString(R.string.停止营业));
            btn2.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b87a));
            btn2.setBackgroundResource(R.drawable.shap_green_outline);
            tvInfo2.setText(mContext.getString(R.string.状态停止营业));
        } else if (statusType == StatusType.CLOSED) {
            btn1.setText(mContext.getString(R.string.已打烊));
            btn1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn1.setBackgroundResource(R.drawable.shap_green_button);
            tvInfo1.setText(mContext.getString(R.string.状态已打烊));
            btn2.setText(mContext.getString(R.string.停止营业));
            btn2.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b87a));
            btn2.setBackgroundResource(R.drawable.shap_green_outline);
            tvInfo2.setText(mContext.getString(R.string.状态停止营业));
        } else if (statusType == StatusType.STOP_SHOP) {
            btn1.setText(mContext.getString(R.string.开始营业));
            btn1.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b87a));
            btn1.setBackgroundResource(R.drawable.shap_green_outline);
            tvInfo1.setText(mContext.getString(R.string.状态开始营业));
            btn2.setText(mContext.getString(R.string.停止营业));
            tvInfo2.setText(mContext.getString(R.string.状态停止营业));
            btn2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn2.setBackgroundResource(R.drawable.shap_green_button);
        }
    }

    public interface OnClickListener {
        void click(StatusType statusType);
    }

    /**
     * Each constant carries an int code read through getValue, with CANCEL as -1 for "no change".
     */
    public enum StatusType {
        // 营业中 已打烊 开始营业 停止营业
        OPENING(0), CLOSED(1), START_SHOP(2), STOP_SHOP(3), CANCEL(-1);
        int value;

        StatusType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
