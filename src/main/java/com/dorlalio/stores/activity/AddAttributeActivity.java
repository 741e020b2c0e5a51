/*
 * Shows a product's specification attributes, fetched for the product_id passed in the intent, in
 * a list with an empty state. Deleting a row posts an empty specification with that row's key,
 * while adding or editing opens NotifyAttrActivity for a result. A RESULT_OK return or any save
 * response reloads the list through getSpec. items and the adapter hold the same server list, so
 * adapter positions index into items.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlalio.stores.MyApplication;
import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.AddAttrAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.Attr;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.DividerListItemDecoration;

import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAttributeActivity extends BaseActivity {

    /**
     * One request code serves both add and edit, so onActivityResult reloads after either.
     */
    private int NOTIFY_ATTR = 0x101;

    private boolean isAddAttr = false;

    /**
     * Not private because the generated view binder assigns these fields directly.
     */
    ImageView titleBack;
    TextView titleName;
    RecyclerView rvAttr;
    TextView tvAddAttr;
    SimpleMultiStateView mMultiStateView;

    private String productId;

    private DividerListItemDecoration divider;

    private AddAttrAdapter adapter;
    private List<Attr> items;

    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attribute);
        // Binding must come before initData, which uses titleName and rvAttr.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Posts product_id while a progress dialog shows. On success, the response data replaces items
     * and the adapter's data and the empty or content state is reset; a failure only closes the
     * dialog and leaves the current list shown.
     */
    private void getSpec() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestContent = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/waimai/product/get_specification", requestContent, new HttpRequestCallbackWithGenericity<BaseResponse<List<Attr>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Attr>> bizResponse) {
                super.onSuccess(bizResponse);
                ProgressDialogUtil.dismiss();
                items = bizResponse.data;
                adapter.setData(items);
                updateUI();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    private void initData() {
        sb = new StringBuilder();
        productId = getIntent().getStringExtra("product_id");
        titleName.setText(R.string.商品属性);

        getSpec();

        divider = new DividerListItemDecoration.Builder(MyApplication.getInstance())
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.background)
                .build();
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddAttrAdapter(this);
        rvAttr.addItemDecoration(divider);
        rvAttr.setAdapter(adapter);

        // Deletion is a set_specification call with an empty spec and the row's key as old_key;
        // for row 2 it sends items.get(2).key.
        adapter.setOnDeteleListener(position -> updateAttr("", items.get(position).key));

        adapter.setOnNotifyListener(position -> {
            // Remembers the row being edited before the editor opens with the product id and that
            // Attr.
            notifyPosition = position;
            Attr attr = items.get(position);
            Intent intent = new Intent(AddAttributeActivity.this, NotifyAttrActivity.class);
            intent.putExtra("product_id", productId);
            intent.putExtra("ATTR", attr);
            startActivityForResult(intent, NOTIFY_ATTR);
        });
    }


    /**
     * Both outcomes call getSpec, so after a save the list shows the server's state whether the
     * save worked or not.
     */
    private void updateAttr(String spec, String old_key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("specification", spec);
            jsonObject.put("old_key", old_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestContent = jsonObject.toString();
        HttpRequestUtil.httpRequest("biz/v3/waimai/product/set_specification", requestContent, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                getSpec();
            }

            @Override
            public void onFailure(int code, String message) {
                // Code -220 (a server rejection) already shows the server's message.
                if (code != -220) {
                    ToastUtil.show(AddAttributeActivity.this, message);
                }
                getSpec();
            }

            @Override
            public void goLogin() {
                // Sends the user to login from this screen when the request callback asks for it.
                Utils.goLogin(AddAttributeActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the list as it is; only a RESULT_OK return for NOTIFY_ATTR
        // refetches it.
        if (resultCode == RESULT_OK && requestCode == NOTIFY_ATTR) {
            getSpec();
        }
    }

    private int notifyPosition = 0;

    /**
     * Called by the generated binder for the back arrow and the add button; adding opens the
     * editor with only the product id and no ATTR extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_add_attr:
                isAddAttr = true;
                Intent intent = new Intent(AddAttributeActivity.this, NotifyAttrActivity.class);
                intent.putExtra("product_id", productId);
                startActivityForResult(intent, NOTIFY_ATTR);
                break;
        }
    }

    /**
     * Picks the view state from the adapter count: an empty response gives 0 rows and the empty
     * view, while any rows give the content view.
     */
    private void updateUI() {
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }
}
