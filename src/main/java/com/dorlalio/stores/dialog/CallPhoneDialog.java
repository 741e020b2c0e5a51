/*
 * Presents a bottom dialog offering to call a rider or a customer, or to cancel. setPhonenum must
 * be called before the first show, because onCreate reads both numbers once to decide which
 * buttons and the divider are visible. A click on a call button dismisses the dialog and opens the
 * dialer with that number.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.Yr;

public class CallPhoneDialog extends Dialog {
    @BindView(R.id.bt_rider)
    Button btRider;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.bt_call_customer)
    Button btCallCustomer;
    @BindView(R.id.bt_cancle)
    Button btCancle;
    private String riderPhoneNum;
    private String customerPhoneNum;

    public CallPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
    }


    /**
     * Both numbers are stored before the check, so the fields still change even when the exception
     * is thrown for two empty numbers.
     */
    public void setPhonenum(String riderPhoneNum, String customerPhoneNum) {
        this.riderPhoneNum = riderPhoneNum;
        this.customerPhoneNum = customerPhoneNum;
        if(TextUtils.isEmpty(riderPhoneNum)&&TextUtils.isEmpty(customerPhoneNum)){
            throw new IllegalArgumentException("至少有一个参数不为null");
        }
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_call_phone);
        ButterKnife.bind(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //设置对话框宽高
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置对话框进入退出动画
        params.windowAnimations = R.style.BottomDialogAnimation;
        getWindow().setAttributes(params);

        if (TextUtils.isEmpty(riderPhoneNum)) {
            btRider.setVisibility(View.GONE);
        } else {
            btRider.setVisibility(View.VISIBLE);
        }
        // A customer number containing '*' hides the button just like an empty one, so
        // "138****1234" leaves only the rider button.
        if (TextUtils.isEmpty(customerPhoneNum)) {
            btCallCustomer.setVisibility(View.GONE);
        } else {
            if(customerPhoneNum.contains("*")){
                btCallCustomer.setVisibility(View.GONE);
            }else{
                btCallCustomer.setVisibility(View.VISIBLE);
            }
        }
        // The divider is hidden when exactly one number is empty. Rider "123" with customer ""
        // gives false ^ true = true, so the divider goes.
        if ((TextUtils.isEmpty(riderPhoneNum)) ^ (TextUtils.isEmpty(customerPhoneNum))) {
            vDivider.setVisibility(View.GONE);
        } else {
            vDivider.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bt_rider, R.id.bt_call_customer, R.id.bt_cancle})
    public void onViewClicked(View view) {
        // Every branch dismisses first, and the call branches then start the dialer with the
        // matching stored number.
        switch (view.getId()) {
            case R.id.bt_rider:
                dismiss();
                callPhone(riderPhoneNum);
                break;
            case R.id.bt_call_customer:
                dismiss();
                callPhone(customerPhoneNum);
                break;
            case R.id.bt_cancle:
                dismiss();
                break;
        }
    }

    /**
     * 拔打电话
     * @param num
     */
    private void callPhone(String num) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. NEW_TASK lets the start succeed from a context that is not an activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, is caught and its message passed to
            // Yr.d. The user sees nothing else.
            Yr.d(e.getMessage());
        }
    }
}
