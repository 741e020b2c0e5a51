/*
 * Shows the store's product categories in a list and lets the user add, edit and batch-delete
 * them. onCreate binds the views and wires the adapter callbacks, and the list is reloaded from
 * biz/waimai/product/cate/all in onResume and after each successful add, edit or delete. The right
 * title TextView's text doubles as the mode flag: when it equals the R.string.批量管理 string the
 * screen is in normal mode, and any other text means batch mode, with checkboxes and the bottom
 * bar shown. A batch delete joins the selected cate_id values with commas and sends them in one
 * request.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.ProductCategoryManagerAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseDataModel;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.ClassifyModel;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 商品分类管理
 */
public class ProductCategoryManagerActivity extends BaseActivity {
    public static final String TAG = ProductCategoryManagerActivity.class.getSimpleName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_select_bg)
    ImageView ivSelectBg;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.fm_add)
    FrameLayout fmAdd;

    private ProductCategoryManagerAdapter adapter;
    /**
     * A result under this code reloads the list only when the returned Intent carries repair=true.
     */
    public static int REQUEST_SUB_CATE_CODE = 180;
    //添加或者编辑分类返回状态
    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_manager);
        // ButterKnife.bind needs the layout already set by setContentView, and initData needs the
        // fields that bind fills in, so these three calls must keep this order.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.商品分类管理);
        adapter = new ProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);
        // The adapter reports edits through this listener, and editClassify uses only info,
        // ignoring flag and position.
        adapter.setChangeListener((flag, position, info) -> editClassify(flag, position, info));
        adapter.setOnSelectAllChangedListener(selected -> changeSelectAllBtnState(selected));
        // Toggles from the adapter's current state: if every row is selected, this clears them all
        // and shows checkbox_off_bg; otherwise it selects all rows and shows checkbox_on_bg.
        llAllSelect.setOnClickListener(v -> {
            boolean isSelectedAll = adapter.isSelecedAll();
            adapter.allSelecteOrNot(!isSelectedAll);
            changeSelectAllBtnState(!isSelectedAll);
        });
        rightTv.setVisibility(View.VISIBLE);
        // 8dp is converted to pixels with the display metrics, so a density of 2.0 gives 16
        // pixels.
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));//设置图片和text之间的间隔
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // Starting with the R.string.批量管理 label puts the screen in normal mode, which
        // changViewsSteteOnRightClick relies on.
        changeRightTextVeiwState(getString(R.string.批量管理));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes to the front, the full list is fetched again behind a
        // loading dialog.
        requestData(true);
    }

    private void changeRightTextVeiwState(String text) {
        // The icon is a 14dp square. setBounds is required here because setCompoundDrawables,
        // unlike the intrinsic-bounds variant, uses only the bounds already set on the drawable.
        int textVeiwWH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        Rect rect = new Rect(0, 0, textVeiwWH, textVeiwWH);
        Drawable drawable = null;
        // The R.string.批量管理 text gets btn_piliang, and any other text, in practice the R.string.取消
        // label, gets btn_close_blue.
        if (getString(R.string.批量管理).equals(text)) {
            drawable = getResources().getDrawable(R.mipmap.btn_piliang);
        } else {
            drawable = getResources().getDrawable(R.mipmap.btn_close_blue);
        }
        drawable.setBounds(rect);
        rightTv.setText(text);
        rightTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 修改全选按钮状态
     *
     * @param state
     */
    private void changeSelectAllBtnState(boolean state) {
        if (state) {
            ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        } else {
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
    }

    /**
     * 编辑分类
     *
     * @param flag
     * @param position
     * @param info
     */
    private void editClassify(String flag, int position, ClassifyModel info) {
        // With a null model there is nothing to edit. Otherwise the modify screen opens under the
        // shared add/edit request code, so a RESULT_OK reply reloads the list.
        if (info == null) {
            return;
        }
        startActivityForResult(AddOrModifyClassifyActivity.getModifyIntent(this, info), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);

    }

    public void requestData(boolean isShowLoading) {
        // The body is an empty JSON object, so the request carries no filter.
        JSONObject obj = new JSONObject();
        String param = obj.toString();
        if (isShowLoading) {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", param, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> result) {
                // dismiss runs even when isShowLoading was false and no dialog was shown.
                ProgressDialogUtil.dismiss();

                super.onSuccess(result);
                List<ClassifyModel> list = result.getData().getItems();
                // A null or empty list leaves the adapter's previous rows on screen.
                if (list != null && list.size() != 0) {
                    adapter.setDatas(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Log.e(TAG, "onFailure: " + msg);
                ProgressDialogUtil.dismiss();
            }
        });
    }


    @OnClick({R.id.title_back, R.id.right_tv, R.id.tv_delete, R.id.fm_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.right_tv://批量管理
                changViewsSteteOnRightClick();
                break;
            case R.id.tv_delete:  //删除
                deleteSelectedItems();
                break;
            case R.id.fm_add://添加分类
                // Adding shares the request code used for editing, so either one returning
                // RESULT_OK triggers the same reload.
                startActivityForResult(AddOrModifyClassifyActivity.getAddNewIntent(this), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
                break;
        }
    }

    /**
     * 删除选中的
     */
    private void deleteSelectedItems() {
        List<ClassifyModel> list = adapter.getSelectedItem();
        // With nothing selected, only a toast is shown and no request is sent.
        if (list.size() == 0) {
            Toast.makeText(this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // Commas go only between ids, so selected ids 3, 7 and 9 produce "3,7,9".
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i).getCate_id());
            if (i != (list.size() - 1)) {
                stringBuilder.append(",");
            }
        }
        requestdelete(stringBuilder.toString(), list);
    }

    /**
     * 修改视图状态
     */
    private void changViewsSteteOnRightClick() {
        // The current label is the mode state; an empty label cannot be classified, so the method
        // shows a toast and stops.
        String strHint = rightTv.getText().toString();
        if (TextUtils.isEmpty(strHint)) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // Entering batch mode hides the add button, shows the bottom bar, switches the label to
        // R.string.取消 and turns on the row checkboxes. The else branch reverses each of these.
        if (getString(R.string.批量管理).equals(strHint)) { //显示底部，修改右边text，使checkbox显示，
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            adapter.setCheckboxStatus(true);
        } else {
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * 删除
     *
     * @param id
     * @param deleteItems
     */
    public void requestdelete(String id, List<ClassifyModel> deleteItems) {
        JSONObject obj = new JSONObject();
        try {
            // A JSONException is only printed, and the request is still sent with whatever obj
            // holds.
            obj.put("cate_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = obj.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/v3/waimai/cate/delete", param, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ProductCategoryManagerActivity.this, getString(R.string.删除成功));
                // Because the label is R.string.取消 while deleting, this toggle returns the screen
                // to normal mode. The local rows are then removed and the list is fetched again
                // from the server.
                lvMessage.clearChoices();
                changViewsSteteOnRightClick();
                adapter.deleteSelectedItem(deleteItems);
                requestData(true);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the dialog is closed, so batch mode and the current selection
                // stay as they were.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a non-null Intent and a true repair extra are needed before the list is reloaded.
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                boolean repair = data.getBooleanExtra("repair", false);
                if (repair) {
                    requestData(true);
                }
            }
        }
        if (requestCode == REQUEST_CODE_ADD_OR_MODITY_CLASSIFY && resultCode == RESULT_OK) {
            requestData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
