/*
 * Shows a dialog built from dialog_back with two amount labels, a text field and two buttons. The
 * constructor inflates and sets the layout at once, so callers can use the setters before show().
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.utils.NumberFormatUtils;

public class BackDialog extends Dialog {

    private Context context;
    private TextView tvOk;
    private TextView tvNo;
    private TextView tvBackMoney;
    private EditText etConent;
    private TextView tvReceiveMoney;

    public BackDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context =context;
        setCustomDialog();
    }

    /**
     * Views are looked up on the inflated view rather than through the dialog, because the dialog
     * has no content view until the last line here.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_back, null);
        etConent = mView.findViewById(R.id.et_content);
        tvReceiveMoney = mView.findViewById(R.id.tv_receive_moeny);
        tvBackMoney = mView.findViewById(R.id.tv_back_money);
        tvNo = mView.findViewById(R.id.tv_no);
        tvOk = mView.findViewById(R.id.tv_ok);
        super.setContentView(mView);
    }

    public String getContent() {
        return etConent.getText().toString();
    }

    /**
     * The same string goes through NumberFormatUtils and is shown in both labels.
     */
    public void setContent(String Money) {
        tvReceiveMoney.setText(NumberFormatUtils.getInstance().format(Money));
        tvBackMoney.setText(NumberFormatUtils.getInstance().format(Money));

    }

    /**
     * The listener is the button's only click handling, and nothing here dismisses the dialog, so
     * the listener must call dismiss() when needed.
     */
    public void setOnPositiveListener(final View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setOnNegativeListener(final View.OnClickListener listener) {
        tvNo.setOnClickListener(listener);
    }

}
