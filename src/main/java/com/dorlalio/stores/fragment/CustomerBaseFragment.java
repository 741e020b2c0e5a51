/*
 * Base for fragments whose visibility is reported through setUserVisibleHint. It records the hint
 * in isVisible and calls the subclass's lazyLoad each time the fragment becomes visible, and each
 * subclass checks its own readiness there. It also offers helpers that hide the soft keyboard and
 * that upload an order photo, showing a progress dialog until the server answers.
 */
package com.dorlalio.stores.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import cn.finalteam.okhttpfinal.RequestParams;

import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomerBaseFragment extends Fragment {

    /**
     * Mirrors the last visibility hint; subclasses read it in lazyLoad to skip loading while
     * hidden.
     */
    protected boolean isVisible = false;
    protected final int REQUEST_PERMISSION_CODE = 17;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        // This can run before the subclass's views exist, so lazyLoad has to return early until
        // the subclass marks itself ready.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Nothing is hidden when no view has focus. The fragment must be attached, because these
        // calls go through getActivity.
        if (getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void closeKeyboard() {
        // peekDecorView returns null before the window's decor view exists, and then there is
        // nothing to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 上传订单出餐照片
     */
    public void postPhotos(String filePath, String order_id) {
        ProgressDialogUtil.showProgressDialog(getActivity());
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", order_id);//订单号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        // The upload sends the compressed copy, not filePath itself; the order id goes in the JSON
        // body.
        String compressedPath = Utils.compress(2, filePath);
        params.addFormDataPart("file", new File(compressedPath));//上传文件
        HttpRequestUtil.requestFileData("biz/v3/waimai/order/chucan", params, json.toString(),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse result) {
                        ProgressDialogUtil.dismiss();
                        // Both refresh events are posted before the result is checked, so
                        // listeners reload even when the server reports an error.
                        EventBus.getDefault().post(new RefreshEvent("1"));
                        EventBus.getDefault().post(new RefreshEvent("10"));

                        // The server's message is shown in both branches.
                        if (TextUtils.equals("0", result.error)) {
                            ToastUtil.show(getActivity(), result.message);
                        } else {
                            ToastUtil.show(getActivity(), result.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ProgressDialogUtil.dismiss();
                        // A failure with code -220 only closes the dialog; every other code also
                        // shows msg.
                        if (code != -220)
                            ToastUtil.show(getActivity(), msg);
                    }

                    @Override
                    public void goLogin() {
                        Utils.goLogin(getActivity());
                    }
                });
    }


}
