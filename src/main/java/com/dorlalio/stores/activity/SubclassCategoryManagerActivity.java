/*
 * Shows and edits the child categories of one parent category, whose id arrives in the "cate_id"
 * intent extra. onCreate binds the views, and initData wires the list and selection handlers and
 * then loads the children through requestData. Each successful create, update or delete reloads
 * the list through requestData, which also leaves edit mode. Row selection lives in the ListView's
 * checked positions, and delete maps those positions onto the items list from the last load. The
 * isRepair flag records whether a create or delete succeeded, and it is returned in the "repair"
 * extra when the screen closes through the back key or title_back.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.SubclassCategoryManagerAdapter;
import com.dorlalio.stores.dialog.ManageDialog;
import com.dorlalio.stores.dialog.TipDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubclassCategoryManagerActivity extends BaseActivity {

    /**
     * Parent category id from the launching intent; it is sent as parent_id both when loading
     * children and when creating one.
     */
    String cate_id;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_parent_category)
    TextView tvParentCategory;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private SubclassCategoryManagerAdapter adapter;
    /**
     * Replaced by each successful load. Delete looks up ids by checked list position in this list,
     * so it must hold the same rows the adapter shows.
     */
    private List<com.dorlalio.stores.net.model.Item> items = new ArrayList<>();
    /**
     * Response of the last load; null until the first load succeeds.
     */
    private Data datas;
    private ManageDialog addProudctDialog;
    private TipDialog tipDialog;
    /**
     * True while edit mode is off, which tells tv_editor that its next click should enter edit
     * mode.
     */
    private boolean isEditorShow = true;
    boolean isAllselected = false;
    /**
     * Set after a successful create or delete, then returned to the caller as the "repair" extra.
     */
    private boolean isRepair = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subclass_category_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(getString(R.string.子级分类管理));

        // Turns off the swipe gesture, so the list reloads only from the request callbacks.
        refreshLayout.setEnabled(false);
        cate_id = (String) getIntent().getSerializableExtra("cate_id");
        adapter = new SubclassCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);

        // Rows report actions by tag. Only "repair" is handled: it opens the edit dialog prefilled
        // with that row's title, order value and id.
        adapter.setChangeListener((tag, pos) -> {
            Item item = (Item) adapter.getDatas().get(pos);
            if ("repair".equals(tag)) {
                showaddDialog(getString(R.string.编辑子分类), item.title, item.orderby, item.cate_id);
            }
        });

        // Each tap switches between checking and unchecking every row, and the header checkbox
        // icon follows isAllselected.
        llAllSelect.setOnClickListener(v -> {
            List<Item> rows = (List<Item>) adapter.getDatas();

            isAllselected = !isAllselected;
            if (isAllselected) {
                ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                for (int i = 0; i < rows.size(); i++) {
                    lvMessage.setItemChecked(i, true);
                }
            } else {
                ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                for (int i = 0; i < rows.size(); i++) {
                    lvMessage.setItemChecked(i, false);
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Item> rows = (List<Item>) adapter.getDatas();
                // The array can keep entries for rows that were checked and later unchecked, with
                // the value false, so only true values are counted. Example: with 3 rows all
                // checked, count is 3 and the icon turns on; unchecking one leaves 2 and it turns
                // off.
                SparseBooleanArray checked = lvMessage.getCheckedItemPositions();
                int count = 0;
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        count++;
                    }
                }
                if (count == rows.size()) {
                    isAllselected = true;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                } else {
                    isAllselected = false;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                }
            }
        });

        String addr = "biz/waimai/product/cate/items";
        requestData(addr, cate_id);
    }

    /**
     * One handler for four views; the binder routes their debounced clicks here.
     */
    @OnClick({R.id.tv_editor, R.id.iv_add, R.id.title_back, R.id.tv_delete})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_editor:
                if (isEditorShow) {
                    showEditor();
                } else {
                    showNoEditor();
                }
                break;
            case R.id.iv_add:
                showaddDialog(getString(R.string.添加子分类));
                break;
            case R.id.title_back:
                // Gives the same result as onBackPressed, so the caller learns whether the child
                // list changed.
                intent.putExtra("repair", isRepair);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_delete:
                // This pass only checks that something is selected; showTipDialog builds the id
                // list again when the user confirms.
                SparseBooleanArray checked = lvMessage.getCheckedItemPositions();
                String ids = "";
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        // Each id goes in front of the string with a comma after it. Checked rows
                        // with cate_id 5 and then 9 give "5," and then "9,5,".
                        ids = this.items.get(checked.keyAt(i)).cate_id + ',' + ids;
                    }
                }

                Log.e("xxxxxxxxxxxxxxxx", ids);
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show(this, getString(R.string.未选择需要删除的分类));
                    // Nothing is selected, so only the toast shows and no dialog opens.
                    return;
                } else {
                    showTipDialog(getString(R.string.商品一并删除));
                    break;
                }
        }
    }

    /**
     * Leaves edit mode: it hides the bottom bar, restores the button text and makes the next
     * tv_editor click enter edit mode. Every successful load also calls it.
     */
    public void showNoEditor() {
        isEditorShow = true;
        llBottom.setVisibility(View.GONE);
        tvEditor.setText(getString(R.string.编辑));
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Enters edit mode with an empty selection: the select-all flag and icon are reset and every
     * row is unchecked before the bottom bar appears.
     */
    public void showEditor() {
        isEditorShow = false;
        isAllselected = false;
        ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        for (int i = 0; i < items.size(); i++) {
            lvMessage.setItemChecked(i, false);
        }
        llBottom.setVisibility(View.VISIBLE);
        tvEditor.setText(getString(R.string.取消));
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Create dialog. datas stays null until the first list load succeeds, so the parent title is
     * empty until then.
     */
    public void showaddDialog(String title) {
        addProudctDialog = new ManageDialog(this, title);
        addProudctDialog.showTitle(datas != null ? datas.father : "");
        addProudctDialog.setHintContent(getString(R.string.请输入二级分类));
        // The first field is the title and the second the order value. Both must be non-empty, or
        // the dialog stays open and shows a toast.
        addProudctDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText1 = (EditText) addProudctDialog.getEditText1();
                String content1 = editText1.getText().toString();
                EditText editText2 = (EditText) addProudctDialog.getEditText2();
                String content2 = editText2.getText().toString();
                if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2)) {
                    String addr = "biz/waimai/product/cate/create";
                    // Creates the child under the current parent; on success isRepair is set and
                    // the list reloads.
                    requestCreate(addr, content1, content2);
                    addProudctDialog.dismiss();
                } else {
                    ToastUtil.show(SubclassCategoryManagerActivity.this, getString(R.string.请将信息补充完整));
                }
            }
        });
        addProudctDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addProudctDialog.dismiss();
            }
        });
        // The back key cannot close the dialog; only its two buttons do.
        addProudctDialog.setCancelable(false);
        addProudctDialog.show();
    }

    public void showTipDialog(String title) {
        tipDialog = new TipDialog(this);
        tipDialog.setTitle(getString(R.string.温馨提示));
        tipDialog.setText(title);
        tipDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the id list the same way as onClick, so rows with ids 5 and 9 give
                // "9,5,", and the substring below sends "9,5".
                SparseBooleanArray checked = lvMessage.getCheckedItemPositions();
                String ids = "";
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        ids = items.get(checked.keyAt(i)).cate_id + ',' + ids;
                    }
                }

                Log.e("xxxxxxxxxxxxxxxx", ids);
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show(SubclassCategoryManagerActivity.this, getString(R.string.未选择需要删除的分类));
                    return;
                } else {
                    String addr = "biz/v3/waimai/cate/delete";
                    // drop the trailing separator
                    requestdelete(addr, ids.substring(0, ids.length() - 1));
                    tipDialog.dismiss();
                }

            }
        });
        tipDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Sends an edit of one child with its new title, order value and its own cate_id. Success
     * shows a toast and reloads the parent's list; isRepair is not changed here.
     */
    public void requestPair(String addr, String title, String orderby, String cate_id) {
        JSONObject param = new JSONObject();
        try {
            param.put("title", title);
            param.put("orderby", orderby);
            param.put("cate_id", cate_id);
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with whatever keys were
            // added.
            e.printStackTrace();
        }
        String json = param.toString();

        // The progress dialog is dismissed in both callbacks, so each request pairs one show with
        // one dismiss.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(addr, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(SubclassCategoryManagerActivity.this, getString(R.string.修改成功));
                // The cate_id parameter hides the field, so the outer instance is named to reload
                // the parent's list.
                requestData("biz/waimai/product/cate/items", SubclassCategoryManagerActivity.this.cate_id);
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Loads the children of parent_id and replaces the shown list; create, update and delete each
     * end by calling it on success.
     */
    public void requestData(String addr, String parent_id) {
        JSONObject param = new JSONObject();
        try {
            param.put("parent_id", parent_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = param.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(addr, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Each reload leaves edit mode and attaches the adapter again before the new rows
                // are set.
                showNoEditor();
                lvMessage.setAdapter(adapter);
                datas = response.data;
                adapter.setfater(datas.father);
                tvParentCategory.setText(datas.father);
                // items and the adapter get the same list, which keeps checked positions matched
                // to the ids that delete reads.
                items = datas.items;
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    public void requestCreate(String addr, String title, String orderby) {
        JSONObject param = new JSONObject();
        try {
            param.put("title", title);
            param.put("orderby", orderby);
            // The new category becomes a child of this screen's parent.
            param.put("parent_id", cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = param.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(addr, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                isRepair = true;
                requestData("biz/waimai/product/cate/items", cate_id);
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Here cate_id is the comma-joined id list from showTipDialog, not the parent id, so the
     * reload below names the outer field.
     */
    public void requestdelete(String addr, String cate_id) {
        JSONObject param = new JSONObject();
        try {
            param.put("cate_id", cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = param.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(addr, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                isRepair = true;
                ToastUtil.show(SubclassCategoryManagerActivity.this, getString(R.string.删除成功));
                requestData("biz/waimai/product/cate/items", SubclassCategoryManagerActivity.this.cate_id);
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Edit variant: the dialog is prefilled with the row's title and order value, and cate_id is
     * the row's own id, which requestPair sends for the update.
     */
    public void showaddDialog(String title, String title1, String title2, String cate_id) {
        addProudctDialog = new ManageDialog(this, title);
        addProudctDialog.setTextContent(title1, title2);
        // Only a row action opens this dialog, and rows are set only by a successful load, so
        // datas is set by then.
        addProudctDialog.showTitle(datas.father);
        addProudctDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText1 = (EditText) addProudctDialog.getEditText1();
                String content1 = editText1.getText().toString();
                EditText editText2 = (EditText) addProudctDialog.getEditText2();
                String content2 = editText2.getText().toString();
                if (!TextUtils.isEmpty(content1) && !TextUtils.isEmpty(content2)) {
                    String addr = "biz/waimai/product/cate/update";
                    requestPair(addr, content1, content2, cate_id);
                    addProudctDialog.dismiss();
                } else {
                    ToastUtil.show(SubclassCategoryManagerActivity.this, getString(R.string.请将信息补充完整));
                }
            }
        });
        addProudctDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addProudctDialog.dismiss();
            }
        });
        addProudctDialog.setCancelable(false);
        addProudctDialog.show();
    }

    /**
     * Returns the same "repair" result as title_back, so the system back key and the title button
     * close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("repair", isRepair);
        setResult(RESULT_OK, intent);
        finish();
    }
}
