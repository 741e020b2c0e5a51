/*
 * Bottom bar of a chat screen that switches between a text field, a voice-record button, a grid of
 * menu actions and a confirm bar for selection mode. Sending text or a finished recording,
 * pressing confirm, and picking most menu items each become an IMChatMenu with an id, handed to
 * one IIMMenuOnClickCallBack, with a send object only for sends. Album, camera and position items
 * are handled here instead, through the hosting activity's permission request and IMManager's
 * adapter, with picked media going to IMChatActivity.sendMediaData. The only state is view state:
 * the selected flag of mIvVoiceAndText marks text mode, and the confirm layout's visibility marks
 * selection mode.
 */
package com.dorlalio.im.chat.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.base.IMChatBaseActivity;
import com.dorlalio.im.base.IMPermissionListener;
import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.bean.IMChatSendObj;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;
import com.dorlalio.im.interfaces.IIMMenuOnClickCallBack;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.utils.IMChatUtils;
import com.dorlalio.im.utils.IMKeyboardUtils;
import com.dorlalio.im.utils.IMOnClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部操作菜单
 */
public class IMChatBottomMenuView extends LinearLayout {

    /**
     * Containers whose visibility is toggled; the menu layout's visibility alone decides whether
     * the + button opens or closes the menu.
     */
    private View mViewMenuLayout, mViewInputLayout, mViewMenuConfirmLayout;
    /**
     * mIvVoiceAndText selected means text mode; mIvSend and mIvAdd swap places depending on
     * whether the input holds non-blank text.
     */
    private ImageView mIvAdd, mIvVoiceAndText, mIvSend;
    private RecyclerView mRvMenuList;
    private IMChatInputView mIMChatInputView;
    private IMChatCommonVoiceBtnView mBtnVoice;
    private TextView mTvBtnConfirm, mTvContractCustomer, mTvChooseOrder;

    /**
     * 每行显示菜单个数
     */
    private int mRowCount = 4;
    /**
     * Single receiver for send, confirm and unhandled menu events; while it is null those events
     * are dropped.
     */
    private IIMMenuOnClickCallBack mIIMMenuOnClickCallBack;

    public void setIIMMenuOnClickCallBack(IIMMenuOnClickCallBack iimMenuOnClickCallBack) {
        this.mIIMMenuOnClickCallBack = iimMenuOnClickCallBack;
    }

    /**
     * Every constructor runs init, so the view is wired the same way whether built in code or
     * inflated from XML.
     */
    public IMChatBottomMenuView(Context context) {
        super(context);
        init();
    }

    public IMChatBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMChatBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IMChatBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflates with this layout as the root, which is why the findViewById calls below find
        // the children directly.
        inflate(getContext(), R.layout.im_view_chat_bottom_menu, this);

        mIvVoiceAndText = findViewById(R.id.imChatVoiceAndText);
        mIvVoiceAndText.setBackgroundResource(IMChatThemeHelper.getVoiceImageBg());
        // Starting selected puts the bar in text mode, which updateVoiceBtnStatus(false) at the
        // end of init then applies without opening the keyboard.
        mIvVoiceAndText.setSelected(true);
        mBtnVoice = findViewById(R.id.imChatVoiceBtn);
        // 发送文本按钮
        mIvSend = findViewById(R.id.imChatMenuSend);
        // Send starts hidden and unselected; the + button shows until non-blank text is typed.
        mIvSend.setSelected(false);
        mIvSend.setVisibility(GONE);
        // ＋按钮
        mIvAdd = findViewById(R.id.imChatMenuAdd);
        // 菜单列表容器
        mViewMenuLayout = findViewById(R.id.imChatMenuListLayout);
        mRvMenuList = findViewById(R.id.imChatMenuList);
        // 文本输入框容器
        mViewInputLayout = findViewById(R.id.imChatInputLayout);
        mIMChatInputView = findViewById(R.id.imChatInput);
        mTvBtnConfirm = findViewById(R.id.imChatMenuConfirm);
        mTvBtnConfirm.setBackgroundResource(IMChatThemeHelper.getBtnBgAnd8Radius());
        mViewMenuConfirmLayout = findViewById(R.id.imChatMenuConfirmLayout);
        mTvContractCustomer = findViewById(R.id.imChatMenuCustomerService);
        mTvChooseOrder = findViewById(R.id.imChatMenuOrder);
        mTvChooseOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that IMOnClickUtils reports as too fast are ignored.
                if (IMOnClickUtils.isClickFast()) return;
                startChooseOrder();
            }
        });

        mIvAdd.setBackgroundResource(IMChatThemeHelper.getChatMenuAddIcon(getContext()));
        mIvSend.setBackgroundResource(IMChatThemeHelper.getChatMenuSendIcon(getContext()));

        // Span count is mRowCount (4), so a list of 8 menu items lays out as two rows of four.
        mRvMenuList.setLayoutManager(new GridLayoutManager(getContext(), mRowCount));
        mRvMenuList.setAdapter(new BaseQuickAdapter<IMChatMenu, BaseViewHolder>(R.layout.im_item_recycler_chat_menu) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, IMChatMenu imChatMenu) {
                ((ImageView) baseViewHolder.getView(R.id.imChatMenuItemImg)).setImageResource(imChatMenu.imageRes);
                TextView tvTitle = baseViewHolder.getView(R.id.imChatMenuItemTitle);
                // 设置文字
                if (imChatMenu.titleRes > 0) {
                    // A title id of zero or below leaves whatever text the item's title view
                    // already holds.
                    tvTitle.setText(imChatMenu.titleRes);
                }
                // 设置点击事件
                baseViewHolder.itemView.setOnClickListener(v -> onClickItem(imChatMenu));
            }
        });
        // 设置数据
        ((BaseQuickAdapter) mRvMenuList.getAdapter()).setList(IMChatMenu.buildMenuList());

        // add click
        mIvAdd.setOnClickListener(v -> {
            // 展示菜单布局
            showOrHideMenuList();
            // 切换为文本输入状态
            mIvVoiceAndText.setSelected(true);
            // Text mode is forced on every + press, whether that press opened or closed the menu;
            // the keyboard is not opened here.
            mIMChatInputView.setVisibility(VISIBLE);
            mBtnVoice.setVisibility(GONE);
        });

        // 点击确认
        mTvBtnConfirm.setOnClickListener(v -> {
            // Confirm is reported as a synthetic item carrying MENU_ID_CONFIRM and no send object.
            IMChatMenu imChatMenu = new IMChatMenu();
            imChatMenu.id = IMChatMenu.MENU_ID_CONFIRM;
            if (mIIMMenuOnClickCallBack != null) {
                mIIMMenuOnClickCallBack.onClick(imChatMenu, null);
            }
        });
        // 语音转为文本点击
        mIvVoiceAndText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between text and voice; after closing the menu, updateVoiceBtnStatus(true)
                // opens the keyboard when switching to text and closes it when switching to voice.
                mIvVoiceAndText.setSelected(!mIvVoiceAndText.isSelected());
                hideMenuKeyboard();
                updateVoiceBtnStatus(true);
            }
        });

        // 底部输入框
        mIMChatInputView.setChatInputViewOnClick(new IMChatInputView.ChatInputViewOnClick() {
            @Override
            public void onClick(int action, Object msg) {
                switch (action) {
                    case 3:
                        // 隐藏菜单布局
                        hideMenuKeyboard();
                        break;
                    case 2:
                        // Action 2 delivers the current text; trimming makes whitespace-only input
                        // such as "   " count as empty, so + stays visible.
                        String str = msg == null ? null : msg.toString().trim();
                        boolean show = !TextUtils.isEmpty(str);
                        if (show) {
                            mIvSend.setVisibility(VISIBLE);
                            mIvAdd.setVisibility(GONE);
                        } else {
                            mIvSend.setVisibility(GONE);
                            mIvAdd.setVisibility(VISIBLE);
                        }
                        // 根据内容显示/隐藏发送按钮
                        mIvSend.setSelected(show);
                        break;
                    case 1:
                        // 发送消息
                        mIvSend.performClick();
                        break;
                }
            }
        });
        // 点击联系客服
        mTvContractCustomer.setOnClickListener(v -> {
            // Customer service is routed through onClickItem as a synthetic item, so it reaches
            // the callback like any unhandled menu id.
            if (IMOnClickUtils.isClickFast()) return;
            IMChatMenu imChatMenu = new IMChatMenu();
            imChatMenu.id = IMChatMenu.MENU_ID_CONTRACT_CUSTOMER;
            onClickItem(imChatMenu);
        });
        // 点击发送按钮
        mIvSend.setOnClickListener(v -> {
            startSendText();
        });

        // 录音完成监听
        mBtnVoice.setIMChatVoiceCallBackListener(new IMChatVoiceIngView.IMChatVoiceCallBackListener() {
            @Override
            public void callBack(boolean isSuccess, IMChatSendObj sendObj) {
                // Failed recordings are dropped here with no message.
                if (isSuccess) {
                    startSendVoice(sendObj);
                }
            }
        });

        // 初始化默认是文本状态
        updateVoiceBtnStatus(false);
    }

    /**
     * 更新录音按钮和文本输入框状态
     *
     * @param isOpenKeyboard 是否打开键盘
     */
    private void updateVoiceBtnStatus(boolean isOpenKeyboard) {
        // Selected means text mode: the input shows and the voice button hides, and the keyboard
        // opens only when asked to.
        if (mIvVoiceAndText.isSelected()) {
            mIMChatInputView.setVisibility(VISIBLE);
            mBtnVoice.setVisibility(GONE);
            if (isOpenKeyboard) {
                IMKeyboardUtils.openKeyboard(mIMChatInputView);
            }
        } else {
            mIMChatInputView.setVisibility(GONE);
            mBtnVoice.setVisibility(VISIBLE);
            // In voice mode the keyboard is closed whatever isOpenKeyboard says.
            IMKeyboardUtils.closeKeyboard(IMChatUtils.getActivity(getContext()));
        }
    }

    /**
     * 显示或隐藏菜单
     */
    private void showOrHideMenuList() {
        // Both GONE and INVISIBLE count as hidden, so either leads to showMenuKeyboard.
        boolean isShow = mViewMenuLayout.getVisibility() == View.VISIBLE;
        // 已经显示，则隐藏
        if (isShow) {
            // 隐藏菜单列表布局
            hideMenuKeyboard();
        } else {
            // 显示菜单列表布局
            showMenuKeyboard();
        }
    }

    /**
     * 显示隐藏联系客服
     */
    public void showOrHideContractCustomerService(boolean isShow) {
        // Goes through showOrHideView, so a missing view is ignored.
        showOrHideView(mTvContractCustomer, isShow);
    }

    /**
     * 显示隐藏选择订单
     */
    public void showOrHideChooseOrder(boolean isShow) {
        showOrHideView(mTvChooseOrder, isShow);
    }

    /**
     * 显示或隐藏view
     */
    private void showOrHideView(View view, boolean isShow) {
        // Hidden views use GONE, so they take no space in the bar.
        if (view == null) {
            return;
        }
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearFocus() {
        // 清除编辑框焦点
        if (mIMChatInputView != null) {
            // Overrides clearFocus so that it clears the input field's focus, not this layout's.
            mIMChatInputView.clearFocus();
        }
    }

    /**
     * 隐藏菜单布局
     */
    public void hideMenuKeyboard() {
        // Only the menu is hidden; the soft keyboard is left as it is.
        mViewMenuLayout.setVisibility(View.GONE);
    }

    /**
     * 显示菜单布局
     */
    public void showMenuKeyboard() {
        // Closing the soft keyboard before showing the menu keeps just one of the two open.
        IMKeyboardUtils.closeKeyboard(IMChatUtils.getActivity(getContext()));
        // 展示菜单布局
        mViewMenuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 点击菜单item
     */
    private void onClickItem(IMChatMenu imChatMenu) {
        // Ids of zero or below are ignored. Ids 1 and 2 open the picker with types 1 and 0 and
        // then close the menu; id 7 picks a position. Every other id goes to the callback with a
        // null send object.
        if (imChatMenu == null || imChatMenu.id <= 0) {
            return;
        }
        // Album asks for type 1 (storage permissions only), camera for type 0 (storage plus
        // camera).
        if (imChatMenu.id == IMChatMenu.MENU_ID_ALBUM) {
            openAlbumOrCamera(1);
            hideMenuKeyboard();
        } else if (imChatMenu.id == IMChatMenu.MENU_ID_CAMERA) {
            openAlbumOrCamera(0);
            hideMenuKeyboard();
        } else if (imChatMenu.id == IMChatMenu.MENU_ID_POSITION) {
            // 选择位置, 结果回到 IMChatActivity.onActivityResult
            IMManager.sAdapterImpl.choosePosition(IMChatUtils.getActivity(getContext()), 276);
            // The menu closes as soon as the position request is made, without waiting for its
            // result.
            hideMenuKeyboard();
        } else {
            // Reached by every other positive id, including the customer-service item built above.
            if (mIIMMenuOnClickCallBack != null) {
                mIIMMenuOnClickCallBack.onClick(imChatMenu, null);
            }
        }
    }

    /**
     * 打开键盘
     */
    public void openKeyboard() {
        // Hides the menu first so that it and the keyboard are not both open.
        hideMenuKeyboard();
        IMKeyboardUtils.openKeyboard(mIMChatInputView);
    }

    /**
     * 发送文本信息
     */
    private void startSendText() {
        // Sends the trimmed text, so "  hi " goes out as "hi"; the field is not cleared here,
        // clearInputText does that.
        String input = mIMChatInputView.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        // Type 1 marks a text message.
        startSend(1, input);
    }

    /**
     * 开始发送语音
     */
    private void startSendVoice(IMChatSendObj sendObj) {
        // Overwrites the recorder's type with 2 for voice; sendObj is dereferenced, so it must not
        // be null.
        sendObj.type = 2;
        startSend(sendObj);
    }


    private void startSend(int sendType, String content) {
        // Builds a fresh send object holding only the type and content.
        IMChatSendObj sendObj = new IMChatSendObj();
        sendObj.type = sendType;
        sendObj.content = content;
        startSend(sendObj);
    }

    /** 开始发送 */
    private void startSend(IMChatSendObj sendObj) {
        // Text and voice both reach the callback as MENU_ID_SEND, with the payload as the second
        // argument.
        IMChatMenu imChatMenu = new IMChatMenu();
        imChatMenu.id = IMChatMenu.MENU_ID_SEND;
        if (mIIMMenuOnClickCallBack != null) {
            mIIMMenuOnClickCallBack.onClick(imChatMenu, sendObj);
        }
    }

    /**
     * 获取输入框文字
     */
    public String getInputText() {
        // Uses the same trimming as startSendText, so whitespace-only input returns "".
        return mIMChatInputView.getText().toString().trim();
    }

    /**
     * 获取聊天输入view
     */
    public IMChatInputView getChatInputView() {
        return mIMChatInputView;
    }

    /**
     * 清空文本输入框内容
     */
    public void clearInputText() {
        // Passing null empties the field.
        mIMChatInputView.setText(null);
    }

    /**
     * 刷新选择状态
     */
    public void refreshCheckStatus(boolean isChecking) {
        // Both branches hide the menu; selection mode also hides the input, leaving only the
        // confirm bar.
        if (isChecking) {
            mViewMenuConfirmLayout.setVisibility(VISIBLE);
            mViewMenuLayout.setVisibility(GONE);
            mViewInputLayout.setVisibility(GONE);
        } else {
            mViewMenuConfirmLayout.setVisibility(GONE);
            mViewMenuLayout.setVisibility(GONE);
            mViewInputLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * @return true 选择状态，false 非选择状态
     */
    public boolean isCheckStatus() {
        // Selection mode is read back from the confirm layout's visibility, as set by
        // refreshCheckStatus.
        return mViewMenuConfirmLayout.getVisibility() == VISIBLE;
    }

    /**
     * 打开相册或相机
     *
     * @param type 为 0 时额外申请相机权限
     */
    private void openAlbumOrCamera(int type) {
        // Type 0 adds CAMERA to the two storage permissions; any other type asks for storage only.
        String[] permissions;
        if (type == 0) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
                    , "android.permission.CAMERA"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        // 请求权限
        Activity activity = IMChatUtils.getActivity(getContext());
        // Nothing happens, not even a toast, when the host activity is not an IMChatBaseActivity.
        if (activity instanceof IMChatBaseActivity) {
            ((IMChatBaseActivity) activity).requestPermission(permissions, new IMPermissionListener() {
                @Override
                public void onGranted() {
                    // 获取相册
                    IMManager.sAdapterImpl.startAlbumOrCamera(activity, type, new IMCallBack() {
                        @Override
                        public void callBack(int id, Object o, Object objected) {
                            // The result is cast to a raw List and forwarded only when the host is
                            // an IMChatActivity.
                            List list = (List) o;
                            if (activity instanceof IMChatActivity) {
                                ((IMChatActivity) activity).sendMediaData(list);
                            }
                        }
                    });
                }

                @Override
                public void onDenied(String[] permissions) {
                    // Denial shows the camera-permission message for album requests too.
                    IMChatUtils.showMessageToast(getContext(), R.string.im_no_permission_camera);
                }
            });
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes touch events through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 选择订单
     */
    private void startChooseOrder() {
        // Resolves the hosting activity from this view's context.
        Activity activity = IMChatUtils.getActivity(getContext());
        // A destroyed activity ends the request before any lookup or dialog.
        if (IMChatUtils.activityIsDestroy(activity)) {
            return;
        }
        if (activity instanceof IMChatActivity) {
            IMChatActivity context = (IMChatActivity) activity;
            // Customer-service chats pick an order with no parameters; a chat that is neither
            // customer service nor single does nothing.
            if (context.isChatCustomerService()) {
                // 1、客服会话
                chooseOrder(activity, null);
            } else if (context.isChatSingle()) {
                // 2、单聊会话，先获取对方用户信息
                IMManager.getInstance().getUserInfoByUserId(context.getToId(), true, new IMChatHttpCallBack<IMUser>() {
                    @Override
                    public void onSuccess(IMUser o, Object o2, Object o3) {
                        // A null user gives a generic chat-error toast and no order picker.
                        if (o == null) {
                            IMChatUtils.showMessageToast(activity, R.string.im_chat_error);
                            return;
                        }
                        // The other party's uid and client_type are passed under the keys
                        // talkor_uuid and client_type.
                        Map<String, String> params = new HashMap<>();
                        params.put("talkor_uuid", o.uid);
                        params.put("client_type", o.client_type);
                        chooseOrder(activity, params);
                    }

                    @Override
                    public void onFail(IMHttpParams imHttpParams, int code, String msg) {
                        // Runs the base failure handling first, then shows the server's message as
                        // a toast.
                        super.onFail(imHttpParams, code, msg);
                        IMChatUtils.showMessageToast(activity, msg);
                    }
                });
            }
        }

    }

    private void chooseOrder(Activity activity, Map<String, String> params) {
        // params is null for customer-service chats and holds the other party's details for single
        // chats.
        IMChatHelper.getInstance().getAdapterImpl().chooseOrderItem(activity, params);
    }

}
