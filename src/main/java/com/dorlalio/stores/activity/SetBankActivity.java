/*
 * Lets the user enter an account holder name and an account number, pick a bank from a
 * server-supplied list, and submit them. On create it binds views and builds the bank popup's
 * content. It then fetches biz/shop/shop/my_bank when no cached Bank is found, and always requests
 * biz/shop/shop/bank_list to fill and create the popup. The ll_arrow click toggles the popup
 * through dismissFlag, and picking a row copies its text into tvBank. bt_keep checks that all
 * three values are non-empty and posts them; on success the entered Bank goes back to the caller
 * and the screen finishes.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.ChooseBankItemAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.Bank;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetBankActivity extends BaseActivity {

    TextView titleName;
    EditText etName;
    EditText etCardNumber;
    TextView tvBank;
    ImageView ivArrow;
    LinearLayout chooseBank;
    EditText etBankNumber;
    Button btKeep;
    ChooseBankItemAdapter bankAdapter;
    /**
     * Bank names shown in the popup; replaced by the server list in requestBankList and read by
     * position when a row is picked.
     */
    List<String> items = new ArrayList<>();
    ListView chooseBankList;
    View chooseBankView;
    PopupWindow chooseBankPop;
    /**
     * True while the popup has been opened by the ll_arrow click; the arrow icon follows it, up
     * when true and down when false.
     */
    boolean dismissFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bank);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.开户行设置);
        // Inflated once and reused as the popup's content; the PopupWindow itself is only created
        // when the bank list arrives.
        chooseBankView = LayoutInflater.from(this).inflate(R.layout.custom_choose_bank, null);
        chooseBankList = chooseBankView.findViewById(R.id.bank_list);
        bankAdapter = new ChooseBankItemAdapter(this);
        chooseBankList.setAdapter(bankAdapter);
        chooseBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items, the same list handed to the adapter, so the picked row's
                // text is what lands in tvBank.
                tvBank.setText(items.get(position));
                dismiss();
            }
        });

        // The cached bank is cleared first, so the details are fetched from the server
        Hawk.delete("bank");
        Bank bank = Hawk.get("bank");
        if (bank != null) {
            if (!TextUtils.isEmpty(bank.account_name)) {
                etName.setText(bank.account_name);
            }

            tvBank.setText(bank.account_type);
            etBankNumber.setText(bank.account_number);
        } else {
            // No dialog here because requestBankList starts its own right after; whichever
            // response arrives first calls ProgressDialogUtil.dismiss.
            getInfo("biz/shop/shop/my_bank", false);
        }
        requestBankList("biz/shop/shop/bank_list");

    }

    /**
     * showDialog only decides whether a progress dialog is shown. The request body is always an
     * empty JSON object, "{}".
     */
    public void getInfo(String url, boolean showDialog) {
        JSONObject jsonObject = new JSONObject();
        String postBody = jsonObject.toString();
        if (showDialog) {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequest(url, postBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Bank bank = response.data.my_bank;
                // The form and the Hawk cache are updated only when the server returns a bank with
                // a non-empty account_name; otherwise the fields stay as they are.
                if (bank != null) {
                    if (!TextUtils.isEmpty(bank.account_name)) {
                        Hawk.put("bank", bank);
                        etName.setText(bank.account_name);
                        Log.e("xxx2", bank.account_name);
                        tvBank.setText(bank.account_type);
                        etBankNumber.setText(bank.account_number);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void requestBankList(String url) {
        JSONObject jsonObject = new JSONObject();

        String postBody = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(this);

        HttpRequestUtil.httpRequest(url, postBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                items = response.data.bank_list;
                bankAdapter.setDatas(items);
                bankAdapter.notifyDataSetChanged();
                // The popup is created here, as wide as tvBank is when the response arrives; until
                // then chooseBankPop is null, and after a failure it stays null, so the ll_arrow
                // click does nothing.
                chooseBankPop = new PopupWindow(chooseBankView, tvBank.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * type is the bank name taken from tvBank. On failure only the dialog is closed, and the
     * screen stays open so the user can submit again.
     */
    public void requestConfirm(String url, String type, String name, String number) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("account_type", type);
            jsonObject.put("account_name", name);
            jsonObject.put("account_number", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postBody = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(this);

        HttpRequestUtil.httpRequest(url, postBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Subscribers on the default EventBus get a bank_refresh event, and the caller
                // receives the submitted values as a Bank extra with RESULT_OK.
                EventBus.getDefault().post(new RefreshEvent("bank_refresh"));
                Hawk.put("bank", null);
                ToastUtil.show(SetBankActivity.this, getString(R.string.设置成功));
                Intent intent = new Intent();
                Bank bank = new Bank();
                bank.account_number = number;
                bank.account_name = name;
                bank.account_type = type;
                intent.putExtra("bank", bank);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Closes the popup only if it exists and is showing, resetting dismissFlag and the arrow icon
     * so the next ll_arrow click opens it again.
     */
    private void dismiss() {
        if (chooseBankPop != null && chooseBankPop.isShowing()) {
            dismissFlag = false;
            ivArrow.setImageResource(R.mipmap.arrow_down);
            chooseBankPop.dismiss();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_keep:
                String name = etName.getText().toString().trim();
                String type = tvBank.getText().toString().trim();
                String number = etBankNumber.getText().toString().trim();
                // Each value is trimmed first, so input of only spaces counts as empty: a name of
                // " ab " is sent as "ab", while "   " shows the fill-in toast.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(number)) {
                    requestConfirm("biz/shop/shop/account", type, name, number);
                } else {
                    ToastUtil.show(SetBankActivity.this, getString(R.string.请将信息补充完整));
                }
                break;
            case 2131297296:
                finish();
                break;
            case R.id.ll_arrow:
                // dismissFlag decides between closing and opening; opening is skipped while the
                // bank list has not loaded.
                if (dismissFlag) {
                    dismiss();
                } else if (chooseBankPop != null) {
                    ivArrow.setImageResource(R.mipmap.arrow_up);
                    chooseBankPop.showAsDropDown(chooseBank);
                    dismissFlag = true;
                }
                break;
            default:
                break;
        }
    }
}
