/*
 * Shows the sub-categories under one parent category, whose id arrives in the "Data" extra, and
 * lets the user add, edit and batch-delete them through server requests. Each onResume refetches
 * the list, and a create or update the server reports as successful refetches it again. The right
 * title button switches between browse mode and batch mode. The current mode is read back from
 * that button's text, so the label set by changeRightTextVeiwState is the state itself. Each
 * request shows the shared progress dialog, which both the success and failure callbacks dismiss.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.SubProductCategoryManagerAdapter;
import com.dorlalio.stores.dialog.ManageDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.SubCateItems;
import com.dorlalio.stores.net.model.SubClassifyModel;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubProductCtgManagerActivity extends BaseActivity {
    ImageView titleBack;
    TextView titleName;
    ImageView ivSelectBg;
    LinearLayout llAllSelect;
    LinearLayout llBottom;
    ListView lvMessage;
    TextView rightTv;
    FrameLayout fmAdd;
    TextView productName;
    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 0x123;

    /**
     * Read in initData, which runs in onCreate before the first onResume, so it is set before the
     * first list request; with org.json a null value leaves the parent_id key out of the request.
     */
    private String parentId;
    public static int REQUEST_SUB_CATE_CODE = 0xb4;
    public static final String TAG = SubProductCtgManagerActivity.class.getSimpleName();

    /**
     * Holds the last list received from the server; replaced on every successful fetch, even when
     * the new items value is null.
     */
    private List<SubClassifyModel> datas;
    private String productTitle;
    private SubProductCategoryManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_product_ctg_m);
        // Binding must come before initData, because initData dereferences the bound view fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.子级分类管理);
        adapter = new SubProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);

        // The adapter's edit callback; editClassify ignores the passed title and orderBy and fills
        // the dialog from the model instead.
        adapter.setChangeListener((title, orderBy, model) -> {
            editClassify(title, orderBy, model);
        });

        //全选
        llAllSelect.setOnClickListener(v -> {
            // The new state is the inverse of the adapter's current all-selected state, and the
            // checkbox icon is then set to match.
            boolean selected = !adapter.isSelecedAll();
            adapter.allSelecteOrNot(selected);
            changeSelectAllBtnState(selected);
        });

        rightTv.setVisibility(View.VISIBLE);
        // Converts 8dp to pixels for the current screen; at density 2.0 this gives 16px.
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // The screen starts in browse mode; passing the R.string.批量管理 label also selects the
        // matching icon.
        changeRightTextVeiwState(getString(R.string.批量管理));

        Intent intent = getIntent();
        parentId = intent.getStringExtra("Data");
        String name = intent.getStringExtra("name");
        productName.setText(name);
    }

    /**
     * 改变rightTv的文字以及左侧的图标
     *
     * @param rightTvText 右侧的textView 显示的文字
     */
    private void changeRightTextVeiwState(String rightTvText) {
        // Converts 14dp to pixels, e.g. 42px at density 3.0; explicit bounds are needed because
        // setCompoundDrawables draws at the drawable's own bounds.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        Rect rect = new Rect(0, 0, iconSize, iconSize);
        Drawable drawable;
        // Any text other than the R.string.批量管理 label, such as R.string.取消, gets the close icon.
        if (getString(R.string.批量管理).equals(rightTvText)) {
            drawable = getResources().getDrawable(R.mipmap.btn_piliang);
        } else {
            drawable = getResources().getDrawable(R.mipmap.btn_close_blue);
        }
        drawable.setBounds(rect);
        rightTv.setText(rightTvText);
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 改变左侧的全选图标
     *
     * @param selectAllOrNot 是否全选
     */
    private void changeSelectAllBtnState(boolean selectAllOrNot) {
        if (selectAllOrNot) {
            ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        } else {
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
    }

    /**
     * 编辑分类内容
     */
    private void editClassify(String title, int orderBy, SubClassifyModel classifyModel) {
        // A null model opens no dialog.
        if (classifyModel == null)
            return;
        updateDialog(getString(R.string.修改分类), classifyModel);
    }

    public void onClick(View view) {
        // Dispatches by view id; all four click listeners set up by the binder arrive here.
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.tv_delete:
                deleteSelectedItems();
                break;
            case R.id.right_tv:
                changViewsSteteOnRightClick();
                break;
            case R.id.fm_add:
                showaddDialog(getString(R.string.添加子分类));
                break;
        }
    }

    /**
     * 删除选中的分类
     */
    private void deleteSelectedItems() {
        // With nothing selected, the user gets a toast and no request is sent.
        List<SubClassifyModel> items = adapter.getSelectedItem();
        if (items.size() == 0) {
            Toast.makeText(this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the ids with commas and no trailing comma; ids 5, 9 and 12 give "5,9,12".
        StringBuilder cateIds = new StringBuilder("");
        for (int i = 0; i < items.size(); i++) {
            cateIds.append(items.get(i).getCate_id());
            if (i != items.size() - 1) {
                cateIds.append(",");
            }
        }
        requestdelete(cateIds.toString(), items);
    }

    /**
     * 右侧textView的点击事件的分发处理
     */
    private void changViewsSteteOnRightClick() {
        String rightTvText = rightTv.getText().toString();
        // An empty label means the mode cannot be told, so the views are left unchanged.
        if (TextUtils.isEmpty(rightTvText)) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // The R.string.批量管理 label means browse mode: switching to batch mode shows the bottom bar,
        // hides the add button, relabels the button R.string.取消 and turns checkboxes on; any other
        // label reverses all four.
        if (getString(R.string.批量管理).equals(rightTvText)) {
            //显示底部的编辑删除栏目
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            //显示复选框
            adapter.setCheckboxStatus(true);
        } else {
            //隐藏底部的编辑删除栏目
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            //隐藏多选状态
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * Deletes all selected categories in one request; on success it updates the list locally
     * instead of refetching.
     */
    public void requestdelete(String cateIds, final List<SubClassifyModel> toDeleteItems) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cate_id", cateIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/waimai/cate/delete", params, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(SubProductCtgManagerActivity.this, getString(R.string.删除成功));
                lvMessage.clearChoices();
                //恢复刚进页面的状态
                changViewsSteteOnRightClick();
                // Removes the exact items captured when the request was sent, not whatever is
                // selected when the response arrives.
                adapter.deleteSelectedItem(toDeleteItems);
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK && data != null) {
            data.getBooleanExtra("repair", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again every time the screen returns to the foreground, so edits
        // made elsewhere show up.
        requestSub();
    }

    /*
    请求数据
    * */
    private void requestSub() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parent_id", parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/items", jsonStr, new HttpRequestCallbackWithGenericity<BaseResponse<SubCateItems<SubClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<SubCateItems<SubClassifyModel>> data) {
                ProgressDialogUtil.dismiss();
                datas = data.getData().items;
                // A null items list leaves the adapter's current rows in place.
                if (datas != null) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Both fields must be non-empty; otherwise a toast is shown and the dialog stays open, and it
     * is dismissed only after the create request is sent.
     */
    public void showaddDialog(String title) {
        ManageDialog addProudctDialog = new ManageDialog(SubProductCtgManagerActivity.this, title);
        addProudctDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cateTitle = ((EditText) addProudctDialog.getEditText1()).getText().toString();
                String orderBy = ((EditText) addProudctDialog.getEditText2()).getText().toString();
                if (TextUtils.isEmpty(cateTitle) || TextUtils.isEmpty(orderBy)) {
                    ToastUtil.show(SubProductCtgManagerActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    // Title and sort order are both passed as typed text.
                    requestCreate("biz/waimai/product/cate/create", cateTitle, orderBy, parentId);
                    addProudctDialog.dismiss();
                }

            }
        });
        addProudctDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addProudctDialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close the dialog.
        addProudctDialog.setCancelable(false);
        addProudctDialog.show();
    }

    /**
     * Pre-fills both fields from the model; the "" + concatenation turns the sort order and any
     * non-String title into text.
     */
    public void updateDialog(String title, SubClassifyModel model) {
        ManageDialog updateProudctDialog = new ManageDialog(SubProductCtgManagerActivity.this, title);
        ((EditText) updateProudctDialog.getEditText1()).setText("" + model.getTitle());
        ((EditText) updateProudctDialog.getEditText2()).setText("" + model.getOrderby());
        updateProudctDialog.setOnPositiveListener(v -> {
            String cateTitle = ((EditText) updateProudctDialog.getEditText1()).getText().toString();
            String orderBy = ((EditText) updateProudctDialog.getEditText2()).getText().toString();
            if (TextUtils.isEmpty(cateTitle) || TextUtils.isEmpty(orderBy)) {
                ToastUtil.show(SubProductCtgManagerActivity.this, getString(R.string.请将信息补充完整));
            } else {
                // The category id comes from the model, while the title and sort order are sent as
                // typed.
                update("biz/waimai/product/cate/update", model.cate_id, cateTitle, orderBy);
                updateProudctDialog.dismiss();
            }

        });
        updateProudctDialog.setOnNegativeListener(v -> {
            updateProudctDialog.dismiss();
        });
        updateProudctDialog.setCancelable(false);
        updateProudctDialog.show();
    }


    /**
     * Sends title, order_by and cate_id to the given endpoint; an error code of "0" in the
     * response counts as success.
     */
    private void update(String method, String cate_id, String title, String order_by) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("order_by", order_by);
            jsonObject.put("cate_id", cate_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity(method, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ProgressDialogUtil.dismiss();
                if ("0".equals(data.getError())) {
                    ToastUtil.show(context, R.string.修改成功);
                    // Refetches the whole list rather than patching the changed row, so the order
                    // reflects the new sort value.
                    requestSub();
                } else {
                    ToastUtil.show(context, R.string.修改失败);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * Same flow as update, but it links the new category to parent_id and catches any Exception
     * while building the JSON.
     */
    private void requestCreate(String method, String title, String order_by, String parent_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("order_by", order_by);
            jsonObject.put("parent_id", parent_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);

        HttpRequestUtil.httpRequestWithGenericity(method, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ProgressDialogUtil.dismiss();
                if ("0".equals(data.getError())) {
                    ToastUtil.show(context, R.string.添加成功);
                    // A successful create refetches the list so the new category appears with its
                    // server-assigned id.
                    requestSub();
                } else {
                    ToastUtil.show(context, R.string.添加失败);
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
