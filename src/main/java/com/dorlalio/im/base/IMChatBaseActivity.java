/*
 * Base activity for chat screens. It applies a transparent light status bar, inflates the subclass
 * layout and themes a shared toolbar (background, title colour, back icon), then calls the
 * subclass's initLogic and onCreateComplete hooks. The toolbar helpers look up fixed view ids in
 * that layout, and most of them tolerate a missing view. It wraps runtime permission requests
 * behind a single IMPermissionListener and reuses one loading dialog. It can also wait for the IM
 * connection: monitorConnectStatus registers a one-shot observer with IMChatHelper, shows a
 * blocking wait dialog and passes the result to callBackAfterBuildConnect, and onDestroy removes
 * that observer and dismisses both dialogs.
 */
package com.dorlalio.im.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.dialog.IMLoadingDialog;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天基类界面
 */
public abstract class IMChatBaseActivity extends AppCompatActivity {

    /**
     * Shared by both showLoading overloads; it is built once and then reused, so only one such
     * loading dialog shows at a time.
     */
    private IMLoadingDialog mIMLoadingDialog;
    /**
     * Holds only the latest listener given to requestPermission; the permission result callback
     * reports to it.
     */
    private IMPermissionListener mIMPermissionListener;
    /**
     * Built anew each time monitorConnectStatus finds no connection, and dismissed when the
     * connection result arrives.
     */
    private IMLoadingDialog mWaitConnectLoadingDialog;
    /**
     * Observer registered with IMChatHelper while waiting for a connection; it is kept so it can
     * be removed on success, on back press or in onDestroy.
     */
    private IMCallBack mInitCallBack = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the connection observer so IMChatHelper stops calling into this finished
        // screen, then close any open dialogs.
        removeInitCallBack();
        dismissAllLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        int contentViewLayout = getContentViewLayout();
        // A layout id of zero or less skips setContentView; the toolbar lookups below then find no
        // views, and their null checks skip the theming.
        if (contentViewLayout > 0) {
            setContentView(contentViewLayout);
        }

        // 设置标题栏颜色
        setToolbarBg(IMChatThemeHelper.getStatusBarColor(this));
        // 标题栏字体颜色
        TextView mTitleTextView = getToolbarTitleView();
        if (null != mTitleTextView) {
            mTitleTextView.setTextColor(IMChatThemeHelper.getToolbarTitleTextColor(this));
        }
        // 返回按钮背景
        ImageView mBackBtn = setLeftBtnImage(IMChatThemeHelper.getToolbarBackIcon(this));
        // The back arrow goes through close(), the same path as the system back key, so a subclass
        // that overrides close() handles both.
        if (null != mBackBtn) {
            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }


        // Subclass setup runs after the toolbar is themed, so initLogic can still change the title
        // or the buttons.
        initLogic();
        onCreateComplete();
    }

    protected View getRootContentLayout(){
        // The content frame's first child is the root view inflated by setContentView; it is null
        // when no layout was set.
        ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
        return viewGroup.getChildAt(0);
    }

    abstract public int getContentViewLayout();

    public void onCreateComplete() {

    }

    /**
     * 初始化逻辑(onCreate 方法重点分开代码逻辑)
     */
    abstract public void initLogic();

    private void initStatusBar() {
        Window window = getWindow();
        // The light status bar flag gives dark icons, and layout-fullscreen lets content extend
        // under the now transparent status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置标题栏颜色
     *
     * @param statusBarColor
     */

    public void setToolbarBg(int statusBarColor) {
        View mToolbarLayout = findViewById(R.id.imToolbarLayout);
        if (mToolbarLayout != null) {

            mToolbarLayout.setBackgroundColor(statusBarColor);
        }

    }

    /**
     * Returns the back button so onCreate can attach its click handler; the result is null when
     * the layout has no imToolbarBack view.
     */
    public ImageView setLeftBtnImage(int drawableRes) {
        ImageView backBtn = getBackBtn();
        if (backBtn != null) {
            backBtn.setImageResource(drawableRes);
        }
        return backBtn;

    }

    /**
     * 设置标题栏
     *
     * @param titleStrRes
     */
    public void setToolbarTitle(@StringRes final int titleStrRes) {
        setToolbarTitle(getString(titleStrRes));
    }

    /**
     * 设置标题栏
     *
     * @param titleStr
     */
    public void setToolbarTitle(final String titleStr) {
        TextView mTitleTextView = getToolbarTitleView();
        if (null != mTitleTextView) {
            mTitleTextView.setText(titleStr);
        }
    }

    public TextView getToolbarTitleView() {
        return ((TextView) findViewById(R.id.imToolbarTitle));
    }

    /**
     * 设置标题栏描述
     *
     * @param titleDesc
     */
    public void setToolbarTitleDesc(final String titleDesc) {
        TextView mTitleTextView = getToolbarTitleDesc();
        // A null or empty description leaves the current text unchanged.
        if (!TextUtils.isEmpty(titleDesc)) {
            mTitleTextView.setText(titleDesc);
        }
    }


    public TextView getToolbarTitleDesc() {
        return ((TextView) findViewById(R.id.imToolbarTitleDesc));
    }

    public ImageView getBackBtn() {
        return ((ImageView) findViewById(R.id.imToolbarBack));
    }

    public ImageView getRightBtn() {
        return ((ImageView) findViewById(R.id.imToolbarRight));
    }

    public void setRightBtnVisible(boolean isVisible) {
        int visibleInt = isVisible ? View.VISIBLE : View.GONE;
        getRightBtn().setVisibility(visibleInt);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * 关闭页面
     */
    public void close() {
        finish();
    }

    /**
     * Does nothing when the layout lacks imToolbarRight; otherwise it sets the icon and click
     * handler and then makes the button visible.
     */
    public void initRightBtn(int drawableResId, View.OnClickListener onClickListener) {
        ImageView rightBth = getRightBtn();
        if (rightBth == null) {
            return;
        }
        rightBth.setImageResource(drawableResId);
        rightBth.setOnClickListener(onClickListener);
        setRightBtnVisible(true);
    }

    public void requestPermission(String[] permissionParam, IMPermissionListener listener) {
        // Stored before the check so the asynchronous result reaches the same listener; a later
        // call replaces it.
        mIMPermissionListener = listener;
        // A null or empty array counts as granted, so onGranted fires at once.
        if (hasPermission(permissionParam)) {
            if (mIMPermissionListener != null) {
                mIMPermissionListener.onGranted();
            }

            return;
        }
        List<String> permissionList = new ArrayList<>();
        String[] permission;

        // Only permissions not yet granted are requested; for example, with CAMERA granted and
        // RECORD_AUDIO not, the system dialog asks for RECORD_AUDIO alone.
        for (int i = 0; i < permissionParam.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissionParam[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionParam[i]);
            }
        }

        if (permissionList.isEmpty()) {
            if (mIMPermissionListener != null) {
                mIMPermissionListener.onGranted();
            }
            return;

        }
        permission = permissionList.toArray(new String[permissionList.size()]);
        ActivityCompat.requestPermissions(this, permission, IMChatConstant.REQUEST_CODE_PERMISSION);
    }

    /**
     * True only when every listed permission is granted; a single missing one makes it false.
     */
    public boolean hasPermission(String[] permissionParam) {
        List<String> permissionList = new ArrayList<>();
        if (permissionParam == null || permissionParam.length == 0) {
            return true;
        }

        for (int i = 0; i < permissionParam.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissionParam[i]) != PackageManager.PERMISSION_GRANTED) {
                //not have permission
                permissionList.add(permissionParam[i]);
            }

        }

        if (permissionList.isEmpty()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == IMChatConstant.REQUEST_CODE_PERMISSION) {
            if (mIMPermissionListener == null) {
                return;
            }
            List<String> permissionList = new ArrayList<>();
            String[] permission;

            // grantResults runs parallel to permissions, so index i names the permission being
            // checked; denied ones go to onDenied, and otherwise onGranted is called.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //not have permission
                    permissionList.add(permissions[i]);
                }
            }

            if (permissionList.isEmpty()) {
                mIMPermissionListener.onGranted();
            } else {
                permission = permissionList.toArray(new String[permissionList.size()]);
                mIMPermissionListener.onDenied(permission);
            }


        }
    }

    /**
     * Zero is the success code, the same value passed to callBackAfterBuildConnect when a
     * connection already exists.
     */
    protected boolean isSuccess(int action) {
        return action == 0;
    }

    public void showLoading(IMLoadingDialog.OnLoadingDialogCallBack onLoadingDialogCallBack) {
        // The callback is bound only when the dialog is first built; callbacks passed on later
        // calls are not used.
        if (mIMLoadingDialog == null) {
            mIMLoadingDialog = IMLoadingDialog.build(this, null, onLoadingDialogCallBack);
        }
        mIMLoadingDialog.show();

    }

    //loading just show one at one time.
    public void showLoading(String loadingTip, IMLoadingDialog.OnLoadingDialogCallBack onLoadingDialogCallBack) {
        if (mIMLoadingDialog == null) {
            mIMLoadingDialog = IMLoadingDialog.build(this, null, onLoadingDialogCallBack);
        }
        mIMLoadingDialog.setLoadingStr(loadingTip);
        mIMLoadingDialog.show();

    }

    private void dismissAllLoading() {
        dismissLoading();
        dismissWaitLoadingDialog();

    }

    public void dismissLoading() {
        if (mIMLoadingDialog != null) {
            mIMLoadingDialog.dismiss();
        }
    }

    private void dismissWaitLoadingDialog() {
        if (mWaitConnectLoadingDialog != null) {
            mWaitConnectLoadingDialog.dismiss();
        }
    }

    /**
     * 连接等待中的提示语
     */
    protected String getWaitLoadingStr() {
        return getString(R.string.im_loading);
    }

    protected void monitorConnectStatus() {
        // Already connected: report 0 at once, without registering an observer or showing a
        // dialog.
        if (IMManager.getInstance().isConnect()) {
            //连接成功后操作
            callBackAfterBuildConnect(0);
            return;
        }
        //连接断开或者失败
        mInitCallBack = new IMCallBack() {
            // One-shot: on its first call it unregisters itself and closes the wait dialog, then
            // forwards the action code.
            @Override
            public void callBack( int action, Object data, Object obtainer) {
                removeInitCallBack();
                dismissWaitLoadingDialog();
                //连接成功后操作
                callBackAfterBuildConnect(action);
            }
        };
        IMChatHelper.getInstance().addInintObserver(mInitCallBack);
        // The second check covers a connection that completed between the first check and
        // registration; the observer is then removed and 0 is reported directly.
        if (IMManager.getInstance().isConnect()) {
            //连接成功后操作
            removeInitCallBack();
            dismissWaitLoadingDialog();
            callBackAfterBuildConnect(0);
            return;
        } else {
            // The wait dialog ends the screen only when it is dismissed by back (isReturn true),
            // and it unregisters the observer first.
            mWaitConnectLoadingDialog = IMLoadingDialog.build(this, null, new IMLoadingDialog.OnLoadingDialogCallBack() {
                @Override
                public void dismiss(boolean isReturn) {
                    // 点击返回退出聊天
                    if (isReturn) {
                        removeInitCallBack();
                        dismissWaitLoadingDialog();
                        finish();
                    }
                }
            });
            //连接中等待操作
            mWaitConnectLoadingDialog.setLoadingStr(getWaitLoadingStr());
            mWaitConnectLoadingDialog.show();
        }


    }

    /**
     * Does nothing if no observer was ever created; the field is not cleared, so later calls pass
     * the same observer again.
     */
    private void removeInitCallBack() {
        if (mInitCallBack == null) {
            return;
        }
        IMChatHelper.getInstance().removeInintObserver(mInitCallBack);
    }

    /**
     * Subclass hook: it receives 0 when the connection already existed, or else the action code
     * the init observer reported; test it with isSuccess.
     */
    protected void callBackAfterBuildConnect(int connectState) {

    }
}
