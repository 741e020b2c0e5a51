/*
 * Shows the delivery time ranges passed in under pei_times and lets the user add, edit or delete
 * them. Adding through bt_keep and editing by tapping a row outside edit mode both open
 * EditorSendTimeActivity with the whole list. onActivityResult then takes back the replacement
 * list. In edit mode, toggled by right_tv, the adapter reports deletions: the remaining ranges are
 * joined and sent to the server, and the row is removed locally only when that request succeeds.
 * Leaving by back returns the current list with RESULT_OK.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.SetSendTimeAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.PeiTime;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetSendTimeActivity extends BaseActivity {

    TextView titleName;
    TextView rightTv;
    ListView listView;

    private SetSendTimeAdapter adapter;
    /**
     * Replaced by the intent's list in initData and by each editor result; null if the pei_times
     * extra is missing.
     */
    private List<PeiTime> peiTimes = new ArrayList<>();
    /**
     * One request code serves both the add and the edit launches, so onActivityResult handles both
     * results the same way.
     */
    private int REQUEST_TIME = 300;
    private boolean isEditor = false;
    /**
     * Index of the row being deleted, saved before the request so the success callback knows which
     * entry to remove; -1 until the first delete.
     */
    private int p = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_time);
        ButterKnife.bind(this);
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        titleName.setText(R.string.配送时间设置);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.编辑);
        peiTimes = (List<PeiTime>) getIntent().getSerializableExtra("pei_times");
        adapter = new SetSendTimeAdapter(this);
        adapter.setChangeListener(new SetSendTimeAdapter.OnChangeListener() {
            @Override
            public void change(String type, int position) {
                if ("delete".equals(type)) {
                    p = position;
                    // The copy is what gets sent without this row, while peiTimes keeps it until
                    // the request succeeds.
                    List<PeiTime> tempList = new ArrayList<>();
                    tempList.clear();
                    tempList.addAll(peiTimes);
                    tempList.remove(position);
                    String times = "";
                    // Builds stime-ltime pairs joined by commas: with pairs s1-l1, s2-l2, s3-l3
                    // and position 1 the loop gives ",s1-l1,s3-l3", and the substring drops the
                    // leading comma. Deleting the only range sends an empty string.
                    for (int i = 0; i < tempList.size(); i++) {
                        PeiTime peiTime = tempList.get(i);
                        times = times + "," + peiTime.stime + "-" + peiTime.ltime;
                    }
                    if (!TextUtils.isEmpty(times)) {
                        times = times.substring(1);
                    }
                    requestUpdate("biz/waimai/update/yytime", times);
                }

            }
        });
        adapter.setData(peiTimes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps are ignored in edit mode; otherwise the editor opens in repair mode for
                // this position.
                if (!isEditor) {
                    Intent intent = new Intent(SetSendTimeActivity.this, EditorSendTimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pei_times", (Serializable) peiTimes);
                    intent.putExtras(bundle);
                    intent.putExtra("position", position);
                    intent.putExtra("type", "repair");
                    startActivityForResult(intent, REQUEST_TIME);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TIME && resultCode == RESULT_OK) {
            // A RESULT_OK without data leaves the list unchanged.
            if (data != null) {
                peiTimes = (List<PeiTime>) data.getSerializableExtra("pei_times");
                adapter.setData(peiTimes);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_keep:
                // Add mode sends the list but no position.
                Intent intent = new Intent(SetSendTimeActivity.this, EditorSendTimeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pei_times", (Serializable) peiTimes);
                intent.putExtras(bundle);
                intent.putExtra("type", "add");
                startActivityForResult(intent, REQUEST_TIME);
                break;
            case 2131297296:
                //back
                Intent intentBack = new Intent();
                Bundle bundleBack = new Bundle();
                bundleBack.putSerializable("pei_times", (Serializable) peiTimes);
                intentBack.putExtras(bundleBack);
                setResult(RESULT_OK, intentBack);
                finish();
                break;
            case R.id.right_tv:
                // Toggles edit mode; the label switches between the done and edit strings and the
                // adapter is redrawn to match.
                isEditor = !isEditor;
                if (isEditor) {
                    rightTv.setText(R.string.完成);
                    adapter.setEditor(true);
                    adapter.notifyDataSetChanged();
                } else {
                    rightTv.setText(R.string.编辑);
                    adapter.setEditor(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pei_times", (Serializable) peiTimes);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void requestUpdate(String url, String times) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("yy_peitime", times);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postBody = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(this);

        HttpRequestUtil.httpRequest(url, postBody, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(SetSendTimeActivity.this, R.string.删除成功);
                // Removes index p only after the server accepted the shortened list; on failure
                // the list stays as it was.
                peiTimes.remove(p);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
