/*
 * Hosts one chat screen for single chats, group chats and customer-service chats. It resolves the
 * chat id, loads the conversation detail and member list, fills the message list from the local
 * cache, pulls offline and server history to close gaps, and then adds greetings and tips. Setup
 * is one callback chain that starts in callBackAfterBuildConnect and ends in initComplete, and
 * most steps close the screen when a required id cannot be obtained. mIMChatParams, mChatId,
 * mChatConversationBean and mIMUserList are shared by every step and by the three observers, which
 * push received messages, user-info changes and reload or close requests into the same list view.
 * Sending builds a ChatMessage, routes it by chat kind through IMManager and appends it locally;
 * images and voice are uploaded first, and video is compressed before its upload.
 */
package com.dorlalio.im.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalio.im.base.IMAppManager;
import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatBaseActivity;
import com.dorlalio.im.base.IMChatConstant;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.base.IMUserInfoObserver;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatGroupBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatQABean;
import com.dorlalio.im.bean.ChatQAResult;
import com.dorlalio.im.bean.ChatRecordResult;
import com.dorlalio.im.bean.ChatUserListResult;
import com.dorlalio.im.bean.CustomerServiceBean;
import com.dorlalio.im.bean.DefaultResult;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMChatSendObj;
import com.dorlalio.im.bean.IMGreetings;
import com.dorlalio.im.bean.IMHotLine;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMOrderContent;
import com.dorlalio.im.bean.IMTranslateResult;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.chat.dialog.IMJoinChatDialog;
import com.dorlalio.im.chat.dialog.IMLoadingDialog;
import com.dorlalio.im.chat.view.IMChatBottomMenuView;
import com.dorlalio.im.chat.view.IMChatLineUpView;
import com.dorlalio.im.chat.view.IMChatMessageListView;
import com.dorlalio.im.chat.view.IMChatVoiceIngView;
import com.dorlalio.im.chat.view.chat_content.IMChatContentBaseItem;
import com.dorlalio.im.common.IMCommonHelper;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.compress.IMCompressUtils;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;
import com.dorlalio.im.interfaces.IIMMenuListOnClickCallBack;
import com.dorlalio.im.interfaces.IIMMenuOnClickCallBack;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.recorder.IMRecordManager;
import com.dorlalio.im.socket.SocketMessageHelper;
import com.dorlalio.im.thread.IMThreadPoolManager;
import com.dorlalio.im.upload.IMUploadUtils;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.dorlalio.im.utils.IMKeyboardUtils;
import com.dorlalio.im.utils.IMUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMChatActivity extends IMChatBaseActivity {

    // from 来源
    private static final int FROM_DEFAULT = 0;
    /**
     * Set when this screen relaunches itself for a group just created from a single chat.
     * loadChatMessageRecord then fetches the shared record first, and initComplete asks for an
     * agent (when the new group needs one) instead of reporting read state.
     */
    private static final int FROM_UPGRADE_GROUP = 1;
    /**
     * Opening from the conversation list makes loadGreetingsInfo skip the greetings request and
     * the translate tip.
     */
    public static final int FROM_CONVERSATION_LIST = 2;
    public static final int FROM_NOTIFICATION_SELF = 3;

    /**
     * Parameters of the current chat. They are replaced in onNewIntent when another chat id
     * arrives, and edited in place as ids, names, chat type and the agent are resolved.
     */
    private IMChatParams mIMChatParams;
    /**
     * Members known for this chat. They fill sender avatars and names, decide whether a service
     * user is present, and reach list items through the click callback's getUserList.
     */
    private List<IMUser> mIMUserList = new ArrayList<>();
    /**
     * Entry source from the "im_from" extra, 0 (FROM_DEFAULT) when absent; read again in
     * loadChatMessageRecord, loadGreetingsInfo and initComplete.
     */
    private int mFrom;
    /**
     * Page size for the first cache page, the first history page and each pull-to-refresh page.
     */
    private int mPageSize = IMChatConstant.PAGE_SIZE;

    // 下拉刷新
    private SmartRefreshLayout mSmartRefreshLayout;
    private IMChatBottomMenuView mIMChatBottomMenuView;
    // 语音
    private IMChatVoiceIngView mIMChatVoiceIngView;
    // 内容
    private IMChatMessageListView mIMChatMessageListView;
    /**
     * Invitation picker behind the right toolbar button; initPopWindow rebuilds it whenever the
     * invitation list changes.
     */
    private IMJoinChatDialog mIMJoinChatDialog;
    /**
     * Server detail of the conversation, or a local fallback whose last_msg_id is -1 when the
     * server gave none. It is null until initChatConversationDetail or initForFromNoticeJoin
     * succeeds, and onNewIntent resets it for another chat.
     */
    private ChatConversationBean mChatConversationBean;
    // QA 未点击次数
    private int mQAUnClickNum = 0;
    // 评价
    public boolean mShowEvaluateDialog = false;
    // 视频压缩
    private IMCompressUtils mIMCompressUtils;
    // 排队状态
    private IMChatLineUpView mIMChatLineUpView;

    /**
     * Upper bound for one offline page, and the page size used when the offline count is zero or
     * below.
     */
    private static final int OFFLINE_MESSAGE_PAGE_SIZE = 100;

    /**
     * 启动Activity
     *
     * @param context 上下文
     * @param params  聊天参数：chat_id为空时，通过chat_type、user、group_id等获取chat_id；
     *                chat_id不为空但未传chat_type时，会额外请求会话详情
     */
    public static void start(Context context, IMChatParams params) {
        // Uses FROM_DEFAULT, so none of the source-specific branches apply.
        start(context, params, FROM_DEFAULT);
    }

    public static void start(Context context, IMChatParams params, int from) {
        Intent intent = build(context, params);
        intent.putExtra("im_from", from);
        context.startActivity(intent);
    }

    /**
     * When params is null, "im_data" is left out. initLogic then falls back to a bare chat id in
     * "im_value", or closes the screen when that is missing too.
     */
    public static Intent build(Context context, IMChatParams params) {
        Intent intent = new Intent(context, IMChatActivity.class);
        if (params != null) {
            intent.putExtra("im_data", params);
        }
        return intent;
    }

    public static void finishAndOut() {
        // Closes this screen through IMAppManager, so callers need no reference to the activity.
        IMAppManager.finish(IMChatActivity.class);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.im_activity_chat;
    }

    /**
     * 是否是客户服务
     */
    public boolean isChatCustomerService() {
        // Needs mIMChatParams to be set. There is no null check here, unlike getToId and
        // getOfflineMessageCount.
        return mIMChatParams.isChatCustomerService();
    }

    /**
     * 是否是群聊
     */
    public boolean isChatGroup() {
        return mIMChatParams.isChatGroup();
    }

    /**
     * 是否是单聊
     */
    public boolean isChatSingle() {
        return mIMChatParams.isChatSingle();
    }

    /**
     * 是否有离线消息
     */
    private boolean hasOfflineMessage() {
        // With no params the default count is 1, so the screen then assumes offline messages
        // exist.
        return getOfflineMessageCount(1) > 0;
    }

    /**
     * True while an agent request is pending, and startRequestOnlineCustomerService refuses
     * another while it is set. It is cleared on a non-queue answer, on a failed request, or when a
     * queue message arrives in dealReceiveChatMessage.
     */
    private boolean mCalledService = false;

    private void setCalledServiceStatus(boolean flag) {
        mCalledService = flag;
    }

    private void resetCalledServiceStatus() {
        setCalledServiceStatus(false);
    }

    @Override
    protected String getWaitLoadingStr() {
        // Picks the waiting text by chat kind. Customer service is checked first, then the peer's
        // client type in a single chat; anything else uses the base class text.
        if (isChatCustomerService()) {
            return getString(R.string.im_contact_ing_service);
        }
        if (isChatSingle() && mIMChatParams.user != null) {
            if (mIMChatParams.user.isClientUser()) {
                return getString(R.string.im_contact_ing_user);
            } else if (mIMChatParams.user.isClientStore()) {
                return getString(R.string.im_contact_ing_store);
            } else if (mIMChatParams.user.isClientRider()) {
                return getString(R.string.im_contact_ing_rider);
            }
        }
        return super.getWaitLoadingStr();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the voice-recording overlay is visible, every touch goes to it and none reaches
        // the rest of the screen.
        if (mIMChatVoiceIngView != null && mIMChatVoiceIngView.getVisibility() == View.VISIBLE) {
            return mIMChatVoiceIngView.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public String getToId() {
        // In a customer-service chat the recipient is the agent stored in IMUserManager, not the
        // id in the params.
        if (isChatCustomerService()) {
            return IMUserManager.getInstance().getCustomerServiceUid();
        }
        return mIMChatParams != null ? mIMChatParams.getToId() : null;
    }

    private int getOfflineMessageCount(int defaultValue) {
        // Returns offline_count from the params; defaultValue is used only when there are no
        // params.
        return mIMChatParams != null ? mIMChatParams.offline_count : defaultValue;
    }

    private long getLastMsgId() {
        // Returns -1 without a chat id. nextStepAfterLoadOfflineChatMessage reads a value of 0 or
        // below as a chat never synced locally.
        if (TextUtils.isEmpty(mChatId)) {
            return -1;
        }
        String userId = IMUserManager.getInstance().getUserId();
        // This is the newest msg_id stored locally for this user and chat. It is compared with the
        // server's last_msg_id to find the gap that has to be filled.
        return IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().queryLastMsgId(userId, mChatId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止录制
        if (mIMChatVoiceIngView != null && mIMChatVoiceIngView.getVisibility() == View.VISIBLE) {
            // Recording is stopped only if its overlay is showing. The next call stops playback in
            // every case.
            mIMChatVoiceIngView.onStop();
        }
        // 停止播放
        stopVoicePlay(null);
    }

    /**
     * onStop passes null and withdrawMessage passes the withdrawn voice message; the list view
     * decides what each stops.
     */
    public void stopVoicePlay(ChatMessage chatMessage) {
        if (mIMChatMessageListView != null) {
            mIMChatMessageListView.stopVoicePlay(chatMessage);
        }
    }

    @Override
    protected void onDestroy() {
        // 关闭压缩
        if (mIMCompressUtils != null) {
            // The compressor is released first. Then the chat id saved in
            // initChatConversationDetail is removed, so it does not outlive the screen.
            mIMCompressUtils.onDestroy();
        }
        // 清空当前聊天id
        IMChatBusinessHelper.removeCurrentChatId();
        // Removes the three observers added in initLogic, so no message, user or base event
        // reaches a destroyed screen.
        IMChatHelper.getInstance().removeChatObserver(mIMChatObserver);
        IMChatHelper.getInstance().removeUserObserver(mIMUserInfoObserver);
        IMChatHelper.getInstance().removeBaseObserver(mIMBaseObserver);
        super.onDestroy();
    }

    /**
     * Resolved chat id. It starts from the params, may be filled by getChatIdByCustomerService or
     * initChatId, and is used by every load and send.
     */
    private String mChatId;

    public String getChatId() {
        return mChatId;
    }

    @Override
    public void close() {
        // Back while messages are being picked for sharing leaves the picking mode instead of
        // closing the screen.
        if (mIMChatBottomMenuView.isCheckStatus()) {
            resetCheckStatus();
            return;
        }
        super.close();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        IMLogUtils.d("IMChatActivity onNewIntent execute");
        super.onNewIntent(intent);
        IMChatParams params = intent.getParcelableExtra("im_data");
        // mFrom is updated from every new intent, even one without params.
        mFrom = intent.getIntExtra("im_from", 0);
        if (params != null) {
            // chat_id 不同则重新初始化
            if (!TextUtils.equals(params.chat_id, mIMChatParams.chat_id)) {
                // A different chat id clears the list, members, detail, input and keyboard, then
                // reruns initData. The same id keeps the current list and only pulls offline
                // messages, using the oldest shown msg_id as the lower bound.
                mIMChatParams = params;
                mIMChatMessageListView.reset();
                mIMUserList.clear();
                mChatConversationBean = null;
                clearInputText();
                hideMenuKeyboard();
                // Reset so startInit runs the whole setup chain again for the new chat.
                mIsHasInit = false;
                initData();
            } else {
                // 直接获取离线消息
                loadOfflineChatMessageForOnNewIntent(mIMChatMessageListView.getFirstMsgId(), 1, OFFLINE_MESSAGE_PAGE_SIZE);
            }
        }
    }

    @Override
    public void initLogic() {
        // Parcelable params take priority. A plain chat id in "im_value" builds params with a null
        // chat_type, which sends startInit through initForFromNoticeJoin.
        mIMChatParams = getIntent().getParcelableExtra("im_data");
        if (mIMChatParams == null) {
            String value = getIntent().getStringExtra("im_value");
            // 只传了chat_id时，chat_type置空，后续通过会话详情获取
            if (!TextUtils.isEmpty(value)) {
                mIMChatParams = new IMChatParams();
                mIMChatParams.chat_id = value;
                mIMChatParams.chat_type = null;
            }
        }
        mFrom = getIntent().getIntExtra("im_from", 0);

        // Neither extra gave params, so the screen closes before any observer is added or view is
        // bound.
        if (mIMChatParams == null) {
            IMChatUtils.showMessageToast(this, "chat params is not invalid");
            finish();
            return;
        }
        IMLogUtils.d("DorlaLio_IM", mIMChatParams.toString());
        // Observers are added once here and removed in onDestroy. A new intent for another chat
        // reuses them.
        IMChatHelper.getInstance().addChatObserver(mIMChatObserver);
        IMChatHelper.getInstance().addUserObserver(mIMUserInfoObserver);
        IMChatHelper.getInstance().addBaseObserver(mIMBaseObserver);

        mSmartRefreshLayout = findViewById(R.id.imChatContentRefresh);
        mIMChatBottomMenuView = findViewById(R.id.imChatMenu);
        mIMChatVoiceIngView = findViewById(R.id.imChatVoiceIngView);
        mIMChatMessageListView = findViewById(R.id.imChatContentList);
        mIMChatLineUpView = findViewById(R.id.imChatContentLineUp);

        // Pulling down loads older messages; load-more at the bottom is turned off.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mIMChatMessageListView.setIMChatContentItemOnClickCallBack(new IMChatContentBaseItem.IMChatContentItemOnClickCallBack() {
            @Override
            public ChatConversationBean getCurrentConversationDetail() {
                return mChatConversationBean;
            }

            @Override
            public List<IMUser> getUserList() {
                return mIMUserList;
            }

            @Override
            public void onClick(int what, ChatMessage chatMessage, Object objects) {
                switch (what) {
                    // 重新选择客服
                    case WHAT_CONTACT_CUSTOMER_SERVICE:
                        // A new agent is requested only when none is assigned; otherwise a toast
                        // says one is already serving.
                        if (!IMUserManager.getInstance().hasCustomerService()) {
                            startRequestOnlineCustomerService(false);
                        } else {
                            IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_customer_service_ing));
                        }
                        break;
                    // 联系客服
                    case WHAT_QA_LIST_NO_USE:
                        // A QA list judged useless adds the second contact-service tip.
                        addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2);
                        break;
                    case WHAT_QA_ITEM_CLICK:
                        // 有价值
                        mQAUnClickNum = 0;
                        // 添加一条用户主动发送的消息
                        ChatQABean chatQABean = (ChatQABean) objects;
                        // Clicking a QA item resets the unclicked count, shows the answer followed
                        // by a contact tip, and reports result 1 for the item.
                        addQAAnswerChatMessage(chatQABean, true);
                        askQAResult(chatQABean, 1);
                        break;
                    case WHAT_QA_ITEM_NO_USE:
                    case WHAT_QA_ITEM_CAN_USE:
                        // 无价值
                        ChatQABean chatQABean1 = (ChatQABean) objects;
                        // Reports 3 for the not-useful choice and 2 for the other; no message is
                        // added.
                        askQAResult(chatQABean1, what == WHAT_QA_ITEM_NO_USE ? 3 : 2);
                        break;
                    // For sharing and translation, objects carries the item's list position as an
                    // Integer.
                    case WHAT_LOAD_SHARE:
                        // 分享消息
                        loadShareChatMessageRecordForBeInvite(chatMessage, (Integer) objects);
                        break;
                    case WHAT_TRANSLATE:
                        // 翻译后显示
                        translateChatMessageContent(chatMessage, (Integer) objects);
                        break;
                    case WHAT_WITHDRAW:
                        // 撤回
                        withdrawMessage(chatMessage);
                        break;
                    case WHAT_EVALUATE:
                        // 评价
                        Object[] datas = (Object[]) objects;
                        // Evaluation data arrives as an array: the score at index 0 and an
                        // optional text at index 1, which stays null when absent.
                        int evaluate = (int) datas[0];
                        String content = datas[1] != null ? datas[1].toString() : null;
                        evaluate(chatMessage, evaluate, content);
                        break;
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a chat id or a logged-in user the spinner is stopped at once, so it does
                // not keep spinning.
                if (mIMChatParams == null || TextUtils.isEmpty(mIMChatParams.chat_id)) {
                    finishRefresh();
                    return;
                }
                if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
                    finishRefresh();
                    return;
                }
                // 1、先判断的当前的页面是否分享的消息，如果是的话，需要加载该消息之后的消息并展示后再加载之前的消息。反之，下拉加载取最近的一条消息。
                int invitePosition = mIMChatMessageListView.getFirstInviteChatMessage();
                // This path applies only to a group whose shared record is not yet loaded and that
                // shows an invite message. That record is fetched first, and its completion then
                // loads the older messages.
                if (isChatGroup() && mChatConversationBean != null && !mChatConversationBean.loadShareChatMessage() && invitePosition >= 0) {
                    ChatMessage chatMessage = mIMChatMessageListView.getChatMessageByPosition(invitePosition);
                    loadShareChatMessageRecordForBeInvite(chatMessage, invitePosition);
                    return;
                }
                // Otherwise it loads the messages older than the first shown one, keyed by that
                // item's msg_id and create time.
                Long lastMsgId = mIMChatMessageListView.getFirstMsgId();
                Long createTime = mIMChatMessageListView.getFirstMsgCreateTime();
                loadMoreChatMessage(lastMsgId, createTime);
            }
        });
        mIMChatBottomMenuView.setIIMMenuOnClickCallBack(new IIMMenuOnClickCallBack() {
            @Override
            public boolean onClick(IMChatMenu menu, Object objects) {
                switch (menu.id) {
                    // 发送
                    case IMChatMenu.MENU_ID_SEND:
                        IMChatSendObj obj = (IMChatSendObj) objects;
                        if (obj != null) {
                            if (obj.isSendText()) {
                                sendTextMessage();
                                // Clearing comes after sendTextMessage because that method reads
                                // the text from the input box.
                                clearInputText();
                            } else if (obj.isSendVoice()) {
                                startSendVoiceMessage(obj);
                            }
                        }
                        break;
                    case IMChatMenu.MENU_ID_CONFIRM:
                        // 分享
                        selectChatMessageComplete();
                        break;
                    case IMChatMenu.MENU_ID_CONTRACT_CUSTOMER:
                        startRequestOnlineCustomerService(false);
                        break;
                }
                // The click is always reported as not consumed.
                return false;
            }
        });

        initData();
    }

    /**
     * Shared by initLogic and onNewIntent. It resets the title and right button from the params,
     * copies the chat id, then starts watching the connection. Setup itself continues in
     * callBackAfterBuildConnect, which is the only caller of startInit.
     */
    private void initData() {
        initPageTitle();
        setRightBtnVisible(false);
        initRightBtn();
        mChatId = mIMChatParams.chat_id;
        monitorConnectStatus();
    }

    /**
     * Guards startInit so later connection callbacks do not rerun setup. Only onNewIntent clears
     * it, and only for a different chat.
     */
    private boolean mIsHasInit = false;

    private void startInit() {
        // Runs the setup chain at most once per opened chat and needs a logged-in user id. A
        // chat_type that is set, or a missing chat id, takes the direct path. Only a chat id
        // without a type needs the detail lookup first.
        if (mIsHasInit) {
            return;
        }
        if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            return;
        }
        mIsHasInit = true;
        if (TextUtils.isEmpty(mChatId) || mIMChatParams.chat_type != null) {
            initChatIdAndChatConversationDetail();
            return;
        }
        // 如果是从通知栏进来，则通过get_chat_by_chat_id查询出chat_type以及其他信息
        initForFromNoticeJoin();
    }

    /**
     * 如果是从通知栏进来，则通过get_chat_by_chat_id查询出chat_type以及其他信息
     */
    private void initForFromNoticeJoin() {
        // Fills chat_type and the peer or group from the server detail, then sets the title and
        // joins the normal chain. A missing chat_dto or a failed request closes the screen,
        // because the chat kind stays unknown.
        String userId = IMUserManager.getInstance().getUserId();
        IMManager.getInstance().getChatConversationDetail(userId, mChatId, new IMChatHttpCallBack<ChatConversationDetailResult>() {
            @Override
            public void onSuccess(ChatConversationDetailResult result, Object extra, Object extra2) {
                if (result == null || result.chat_dto == null) {
                    finish();
                    return;
                }
                mChatConversationBean = result.chat_dto;
                mIMChatParams.chat_type = mChatConversationBean.chat_type;
                // A group takes its name and id from to_name and to_id. Otherwise those become the
                // peer's id and name.
                if (mChatConversationBean.isGroupChat()) {
                    mIMChatParams.group_name = mChatConversationBean.to_name;
                    mIMChatParams.group_id = mChatConversationBean.to_id;
                } else {
                    // 单聊更新对方的用户id和名称
                    mIMChatParams.updateChatUserIdAndName(mChatConversationBean.to_id, mChatConversationBean.to_name);
                }
                // 设置title
                initPageTitle();
                // mChatId is already set here, so the next step goes straight to the detail or the
                // agent lookup.
                initChatIdAndChatConversationDetail();
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                finish();
            }
        });
    }

    private void initRightBtn() {
        if (isChatCustomerService()) {
            // 标题栏添加电话按钮
            mIMChatParams.service_phone = null;
            // service_phone is cleared just before this, so a number from an earlier chat is not
            // dialled while the request is pending. The phone button appears only after a
            // non-empty hotline arrives.
            IMManager.getInstance().getCustomerServiceHotLine(new IMDefaultHttpCallBack<IMHotLine>() {
                @Override
                public void onSuccess(IMHotLine response, Object extra, Object other) {
                    if (response == null || TextUtils.isEmpty(response.hotline)) {
                        return;
                    }
                    mIMChatParams.service_phone = response.hotline;
                    initCallPhoneMenu();
                }
            });
        } else {
            // Other chat kinds show the invite button only when there are users to invite.
            initJoinMenu(mIMChatParams.invitation_user);
        }
    }

    private void initCallPhoneMenu() {
        initRightBtn(IMChatThemeHelper.getCallPhoneIcon(this), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // service_phone is read at click time, so the button dials the latest hotline.
                IMChatUtils.callPhone(IMChatActivity.this, mIMChatParams.service_phone);
            }
        });
    }

    private void initJoinMenu(List<IMUser> invitation_user) {
        if (invitation_user == null || invitation_user.isEmpty()) {
            // A null or empty invitation list hides the right button.
            setRightBtnVisible(false);
        } else {
            initPopWindow(invitation_user);
            initRightBtn(IMChatThemeHelper.getJoinGroupIcon(this), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard();
                    mIMJoinChatDialog.show();
                }
            });
        }
    }

    /**
     * @param invitation_user 群聊邀请人
     */
    private void initPopWindow(List<IMUser> invitation_user) {
        // Any previous dialog is dismissed and dropped before a new one is built, so only one is
        // kept.
        if (mIMJoinChatDialog != null) {
            mIMJoinChatDialog.dismiss();
            mIMJoinChatDialog = null;
        }
        List<IMChatMenu> list = new ArrayList<>();
        for (int i = 0; i < invitation_user.size(); i++) {
            IMUser mIMUser = invitation_user.get(i);
            IMChatMenu mIMChatMenu = new IMChatMenu();
            // The title follows the first matching type: service, client user, store, then rider.
            // Any other type shows the user's own name.
            mIMChatMenu.titleValue = mIMUser.isServiceUser() ? getString(R.string.im_e_gets_service) :
                    mIMUser.isClientUser() ? getString(R.string.im_invite_user) :
                            mIMUser.isClientStore() ? getString(R.string.im_invite_store) :
                                    mIMUser.isClientRider() ? getString(R.string.im_invite_rider) : mIMUser.user_name;
            // The menu id is the user type, and obj carries the IMUser so the dialog can return
            // the chosen users.
            mIMChatMenu.id = mIMUser.user_type;
            mIMChatMenu.obj = mIMUser;
            list.add(mIMChatMenu);
        }
        mIMJoinChatDialog = IMJoinChatDialog.build(this, list);
        mIMJoinChatDialog.setIIMMenuOnClickCallBack(new IIMMenuListOnClickCallBack() {
            @Override
            public boolean onClick(List<IMChatMenu> menu, Object obj) {
                // The dialog returns the chosen IMUser objects; returning true reports the click
                // as handled.
                List<IMUser> mIMChatMenus = (List<IMUser>) obj;
                startJoinChat(mIMChatMenus);
                return true;
            }
        });
    }

    /**
     * Only the first service user is taken out of the chosen list, and the list passed in is
     * changed. Example: [rider, service, store] becomes [rider, store], and an agent request is
     * made before joining. Without a service user the users join directly, with no agent. A null
     * or empty list does nothing.
     */
    private void startJoinChat(List<IMUser> imUserList) {
        // 1. 优先从用户列表中获取客户服务信息
        if (imUserList != null && imUserList.size() > 0) {
            IMUser customerService = null;
            for (int i = 0; i < imUserList.size(); i++) {
                IMUser imUser = imUserList.get(i);
                // 仅移除第一个客服
                if (imUser != null && imUser.isServiceUser()) {
                    customerService = imUserList.remove(i);
                    break;
                }
            }
            if (customerService != null) {
                boolean isGroup = isChatGroup();
                // 2. 从服务获取客服，群聊时需要排队
                final boolean lineUp = isGroup;
                // A group asks with queue flag 1, a single chat with 0.
                IMManager.getInstance().getLineUpCustomerService(false, lineUp ? 1 : 0, mIMChatParams.group_id, new IMChatHttpCallBack<CustomerServiceBean>() {
                    @Override
                    public void onSuccess(CustomerServiceBean customerServiceBean, Object o, Object o2) {
                        // In a group, a null or empty answer stops here. In a single chat even a
                        // null or empty answer continues, and createGroupChat then treats an empty
                        // one as no agent matched.
                        if (lineUp && (customerServiceBean == null || customerServiceBean.isEmpty())) {
                            return;
                        }
                        joinChatByUserId(customerServiceBean, imUserList);
                    }

                    @Override
                    public void onFail(IMHttpParams httpParams, int code, String msg) {
                        super.onFail(httpParams, code, msg);
                        String tips = getString(R.string.im_customer_service_fail);
                        IMChatUtils.showMessageToast(IMChatActivity.this, tips);
                    }
                });
            } else {
                joinChatByUserId(null, imUserList);
            }
        }
    }

    /**
     * isMustRequest stays true only when every user already has a user_id, and then the group step
     * runs at once. Example: [A with id, B without] makes it false and triggers changeUserUid for
     * the whole list.
     */
    private void joinChatByUserId(CustomerServiceBean customerService, List<IMUser> imUserList) {
        // 获取user_id
        boolean isMustRequest = true;
        List<IMUser> list = new ArrayList<>();
        if (imUserList != null && imUserList.size() > 0) {
            for (int i = 0; i < imUserList.size(); i++) {
                IMUser imUser = imUserList.get(i);
                if (TextUtils.isEmpty(imUser.user_id)) {
                    isMustRequest = false;
                }
                list.add(imUser);
            }
        }
        if (isMustRequest) {
            createOrJoinGroupChat(customerService, list);
            return;
        }
        // The returned ids are written back by position, and extra ids are ignored. A null result
        // ends the flow without creating or joining.
        IMManager.getInstance().changeUserUid(list, new IMDefaultHttpCallBack<ChatUserListResult>() {
            @Override
            public void onSuccess(ChatUserListResult chatUserListResult, Object o, Object o2) {
                if (chatUserListResult != null) {
                    if (chatUserListResult.user_id_list != null) {
                        for (int i = 0; i < chatUserListResult.user_id_list.size(); i++) {
                            if (i < list.size()) {
                                list.get(i).user_id = chatUserListResult.user_id_list.get(i);
                            }
                        }
                    }
                    createOrJoinGroupChat(customerService, list);
                }
            }
        });
    }

    /**
     * 主要是为了获取chat_id
     * 1. 客服聊天：依据chat_type，user_type
     * 2. 单聊：chat_type、user_id
     * 3. 群聊：chat_id或者chat_type、group_id
     */
    private void initChatIdAndChatConversationDetail() {
        // With a chat id, only customer-service chats need the agent lookup before the detail.
        if (!TextUtils.isEmpty(mChatId)) {
            if (!isChatCustomerService()) {
                initChatConversationDetail();
            } else {
                getCustomerServiceInfoByCurrentChatId();
            }
        } else {
            // 单聊/客户服务
            if (isChatGroup()) {
                // A group cannot be resolved without its chat id, so the screen closes with a
                // network-error toast.
                IMChatUtils.showMessageToast(IMChatActivity.this, R.string.im_network_error);
                finish();
                return;
            }
            if (isChatCustomerService()) {
                getChatIdByCustomerService();
                return;
            }
            // 2.单聊：chat_type、user_id这里需要获取uid
            if (mIMChatParams.user == null) {
                // A single chat without a peer gives nothing to resolve a chat id from.
                finish();
                return;
            }
            // An existing user id skips the uid conversion. Otherwise changeUserUid converts the
            // peer, and an empty answer closes the screen.
            String userId = mIMChatParams.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                // 获取chat_id
                initChatId(userId);
                return;
            }
            IMManager.getInstance().changeUserUid(mIMChatParams.user, new IMCallBack() {
                @Override
                public void callBack(int action, Object response, Object other) {
                    String userId = response != null ? response.toString() : null;
                    if (TextUtils.isEmpty(userId)) {
                        IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_get_user_id_fail));
                        finish();
                        return;
                    }
                    // The converted id is stored in the params before the chat id is requested.
                    mIMChatParams.updateChatUserId(userId);
                    // 获取chat_id
                    initChatId(userId);
                }
            });
        }
    }

    /**
     * 客户服务并且知道chat_id
     */
    private void getCustomerServiceInfoByCurrentChatId() {
        IMManager.getInstance().getCustomerServiceInChat(mChatId, new IMChatHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onSuccess(CustomerServiceBean response, Object extra, Object other) {
                // No agent id means no agent in this chat, so the contact-service button is shown.
                // Either way, and also on failure, the detail load follows.
                if (response == null || TextUtils.isEmpty(response.user_id)) {
                    mIMChatBottomMenuView.showOrHideContractCustomerService(true);
                } else {
                    // The current chat id is attached to the answer before the agent is stored in
                    // IMUserManager.
                    response.chat_id = mChatId;
                    IMUserManager.getInstance().initCustomerService(response);
                    mIMChatBottomMenuView.showOrHideContractCustomerService(false);
                }
                initChatConversationDetail();
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                // A failed lookup stores null as the agent and shows the contact button.
                IMUserManager.getInstance().initCustomerService(null);
                mIMChatBottomMenuView.showOrHideContractCustomerService(true);
                initChatConversationDetail();
            }
        });
    }

    /**
     * 客户服务并且只知道chat_type
     */
    private void getChatIdByCustomerService() {
        IMManager.getInstance().getCustomerServiceChatId(new IMChatHttpCallBack<CustomerServiceBean>() {
            @Override
            public void onSuccess(CustomerServiceBean response, Object extra, Object other) {
                // The new chat id is written to both mChatId and the params, then the agent lookup
                // runs for that id.
                if (response != null && !TextUtils.isEmpty(response.chat_id)) {
                    mChatId = response.chat_id;
                    mIMChatParams.chat_id = mChatId;
                    getCustomerServiceInfoByCurrentChatId();
                    return;
                }
                String tips = getString(R.string.im_get_chat_id_fail);
                IMChatUtils.showMessageToast(IMChatActivity.this, tips);
                finish();
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                IMChatUtils.showMessageToast(IMChatActivity.this, msg);
                finish();
            }
        });
    }

    private void initChatId(String userId) {
        IMManager.getInstance().getChatIdBySomeone(userId, new IMChatHttpCallBack<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage response, Object extra, Object other) {
                if (response != null) {
                    // A response with an empty chat_id leaves mChatId empty, and
                    // initChatConversationDetail then closes the screen.
                    mChatId = response.chat_id;
                    // 获取详情
                    initChatConversationDetail();
                    return;
                }
                IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_get_chat_id_fail));
                finish();
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                // A request that fails after the screen is destroyed shows no toast.
                if (isDestroyed()) {
                    return;
                }
                IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_get_chat_id_fail));
                finish();
            }
        });
    }

    /**
     * This is the last common step of id resolution. It records the open chat id, loads the detail
     * and the member list, then starts message loading through initUserList.
     */
    private void initChatConversationDetail() {
        if (TextUtils.isEmpty(mChatId)) {
            finish();
            return;
        }
        // Saved before the user check, so it is set even if the screen then closes; onDestroy
        // removes it.
        IMChatBusinessHelper.saveCurrentChatId(mChatId);
        String userId = IMUserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        IMManager.getInstance().getChatConversationDetail(userId, mChatId, new IMChatHttpCallBack<ChatConversationDetailResult>() {
            @Override
            public void onSuccess(ChatConversationDetailResult result, Object extra, Object extra2) {
                // 获取会话信息，使用从服务器获取的最后一条消息id。
                List<IMUser> user_list = null;
                if (result != null) {
                    mChatConversationBean = result.chat_dto;
                    user_list = result.user_list;
                }
                // A missing detail gets a local fallback. Its last_msg_id of -1 later makes
                // nextStepAfterLoadCacheChatMessage skip offline and history loading. If result
                // itself is null, a detail kept from earlier stays in place.
                if (mChatConversationBean == null) {
                    mChatConversationBean = new ChatConversationBean();
                    mChatConversationBean.last_msg_id = -1L;
                    mChatConversationBean.chat_type = mIMChatParams.chat_type;
                    mChatConversationBean.chat_id = mChatId;
                    mChatConversationBean.to_id = mIMChatParams.getToId();
                }
                // The queue view is updated from the detail, so a chat already waiting for an
                // agent shows its position.
                updateLineUpNum(mChatConversationBean.getLineUpNum());
                // 用户列表
                if ((user_list == null || user_list.isEmpty()) && isChatGroup()) {
                    // Only groups fetch members separately. A failed fetch still continues, with
                    // an empty member list.
                    IMManager.getInstance().getUserListInGroup(getChatId(), new IMChatHttpCallBack<List<IMUser>>() {
                        @Override
                        public void onSuccess(List<IMUser> response, Object extra, Object other) {
                            initUserList(response);
                        }

                        @Override
                        public void onFail(IMHttpParams httpParams, int code, String msg) {
                            super.onFail(httpParams, code, msg);
                            initUserList(null);
                        }
                    });
                } else {
                    initUserList(user_list);
                }
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_network_error));
                finish();
            }
        });
    }

    private void initUserList(List<IMUser> user_list) {
        // The member list is replaced, not merged.
        mIMUserList.clear();
        if (user_list != null && user_list.size() > 0) {
            mIMUserList.addAll(user_list);
        }
        // Outside customer-service chats, the invitation menu offers a service entry only while no
        // service user is a member.
        if (!isChatCustomerService()) {
            if (!IMChatBusinessHelper.containService(mIMUserList)) {
                addServiceForMenu();
            } else {
                removeServiceFormMenu();
            }
        }
        // A single chat without members fetches the peer's info first. Records load whether that
        // fetch succeeds or not.
        if (mIMUserList.size() <= 0 && isChatSingle()) {
            getCurrentChatUserInfoForSingleChat(mIMChatParams.getUserId(), new IMCallBack() {
                @Override
                public void callBack(int action, Object response, Object other) {
                    loadChatMessageRecord();
                }
            });
        } else {
            loadChatMessageRecord();
        }
    }

    /**
     * 分享的消息先加载
     */
    private void loadChatMessageRecord() {
        // Only a group opened right after being created from a single chat fetches the shared
        // record first. Its callback ignores the result and marks load_share as "0", in memory
        // and, on a worker thread, in the database.
        if (mFrom == FROM_UPGRADE_GROUP && !TextUtils.isEmpty(mIMChatParams.group_id)) {
            IMManager.getInstance().getShareChatRecordByGroupId(mIMChatParams.group_id, mChatId, new IMCallBack() {
                @Override
                public void callBack(int action, Object response, Object other) {
                    if (mChatConversationBean != null) {
                        mChatConversationBean.load_share = "0";
                    }
                    IMThreadPoolManager.getInstance().execute(() -> {
                        String userId = IMUserManager.getInstance().getUserId();
                        IMDatabaseHelper.getInstance().getIMConversationListTableManager().updateLoadShare(userId, mChatId);
                    });
                    loadChatMessageRecordFromCache(true, false);
                }
            });
        } else {
            loadChatMessageRecordFromCache(true, false);
        }
    }

    /**
     * 先从缓存中获取聊天记录
     *
     * @param isNeedCheck             是否需要检查离线消息
     * @param initForNeedNotLoadOrder 是否加载订单信息及问候语
     */
    private void loadChatMessageRecordFromCache(boolean isNeedCheck, boolean initForNeedNotLoadOrder) {
        // 1.通过当前chat_id获取到第一条聊天记录，
        int pageSize = mPageSize;
        // -1L asks for the newest page. The page is reversed before display, and setData replaces
        // the whole list, so each call redraws the list from the cache.
        IMManager.getInstance().getChatRecordMessageByChatIdFromCache2(mChatId, -1L, pageSize, new IMCallBack() {
            @Override
            public void callBack(int action, Object respond, Object other) {
                List<ChatMessage> messageList = (List<ChatMessage>) respond;
                if (messageList != null && messageList.size() > 0) {
                    Collections.reverse(messageList);
                }
                addData(messageList, false, true);
                // The first pass (true, false) checks for offline and history gaps. The final pass
                // (false, true) goes on to greetings. Other callers pass (false, false) and only
                // redraw.
                if (isNeedCheck) {
                    nextStepAfterLoadCacheChatMessage();
                }
                // 加载订单详情
                if (initForNeedNotLoadOrder) {
                    loadOrderInfo();
                }
            }
        });
    }

    /**
     * 接着加载完本地缓存的聊天记录之后，再去加载离线的数据
     */
    private void nextStepAfterLoadCacheChatMessage() {
        // A missing detail, a server last id of 0 or below, or a local copy already at or past the
        // server's last id ends loading and moves on to greetings. Example: server last 900 and
        // local last 900 fetch nothing; local last 500 fetches offline pages.
        if (mChatConversationBean == null) {
            loadOrderInfo();
            return;
        }
        Long serviceLastMsgId = mChatConversationBean.last_msg_id;
        if (serviceLastMsgId == null || serviceLastMsgId <= 0) {
            loadOrderInfo();
            return;
        }
        long localLastMsgId = getLastMsgId();
        // 如果本地最新的消息id 不小于服务器最后一条消息，直接加载问候语
        if (localLastMsgId >= serviceLastMsgId) {
            loadOrderInfo();
            return;
        }
        if (hasOfflineMessage() || localLastMsgId < serviceLastMsgId) {
            // The page size is the offline count capped at 100, or 100 when the count is zero or
            // below. Examples: a count of 30 gives 30, 250 gives 100, and 0 gives 100.
            int pageSize = Math.min(getOfflineMessageCount(OFFLINE_MESSAGE_PAGE_SIZE), OFFLINE_MESSAGE_PAGE_SIZE);
            if (pageSize <= 0) {
                pageSize = OFFLINE_MESSAGE_PAGE_SIZE;
            }
            // 获取离线的聊天记录并展示
            loadOfflineChatMessage(localLastMsgId, 1, pageSize);
        } else {
            nextStepAfterLoadOfflineChatMessage(localLastMsgId, -1);
        }
    }

    /**
     * 加载离线聊天记录
     *
     * @param localLastMsgIdForInit 本地数据库的最新消息id
     * @param pageIndex             页码(默认1)
     * @param pageSize              每页的大小
     */
    private void loadOfflineChatMessage(long localLastMsgIdForInit, int pageIndex, int pageSize) {
        // Pages come back sorted newest first, so the last item holds the page's smallest msg_id.
        // Paging stops on a short page, or when that smallest id is not below the local last id;
        // otherwise the next page is requested. This method adds nothing to the list; the screen
        // is redrawn from the cache in the later steps.
        String userId = IMUserManager.getInstance().getUserId();
        IMManager.getInstance().getChatRecordByOffline(userId, mChatId, pageIndex, pageSize, new IMChatHttpCallBack<List<ChatMessage>>() {
            @Override
            public void onFail(IMHttpParams params, int code, String msg) {
                super.onFail(params, code, msg);
                // A failed request is handled like an empty page: no offline data, passed on as
                // -1.
                nextStepAfterLoadOfflineChatMessage(localLastMsgIdForInit, -1);
            }

            @Override
            public void onSuccess(List<ChatMessage> messageList, Object uid, Object extra) {
                if (messageList == null || messageList.size() == 0) {
                    nextStepAfterLoadOfflineChatMessage(localLastMsgIdForInit, -1);
                    return;
                }
                IMChatBusinessHelper.sortByMsgIdDesc(messageList);
                long firstMsgIdForOffline = messageList.get(messageList.size() - 1).msg_id;
                // 1. 如果从服务器没有获取到满数量数据，则结束；
                // 2. 如果本页最后一条数据不小于本地最后一条，则结束；否则继续加载下一页
                if (messageList.size() < pageSize) {
                    // Example with local last 500 and pageSize 30: a page of 12 ends paging at
                    // once; a full page whose smallest id is 801 also ends it and passes 801 on; a
                    // full page whose smallest id is 480 requests page 2.
                    nextStepAfterLoadOfflineChatMessage(localLastMsgIdForInit, firstMsgIdForOffline);
                } else if (messageList.get(messageList.size() - 1).msg_id != null
                        && messageList.get(messageList.size() - 1).msg_id >= localLastMsgIdForInit) {
                    nextStepAfterLoadOfflineChatMessage(localLastMsgIdForInit, firstMsgIdForOffline);
                } else {
                    loadOfflineChatMessage(localLastMsgIdForInit, pageIndex + 1, pageSize);
                }
            }
        });
    }

    /**
     * @param localLastMsgIdForInit 本地最后一条消息的id
     * @param firstMsgIdForOffline  获取离线消息数据中的最后一条消息
     */
    private void nextStepAfterLoadOfflineChatMessage(long localLastMsgIdForInit, long firstMsgIdForOffline) {
        // With no detail there is no last_msg_id to read, so the list is only redrawn from the
        // cache and the greetings step follows.
        if (mChatConversationBean == null) {
            // 从缓存重新加载并展示
            loadChatMessageRecordFromCache(false, true);
            return;
        }
        // 没有获取到离线消息，直接加载服务器历史记录
        if (firstMsgIdForOffline <= 0) {
            // 1.如果本地最后一条消息id <= 0，说明本地还没有与服务器数据同步过
            if (localLastMsgIdForInit <= 0) {
                // Never synced locally: this loads the newest history, ending at the server's last
                // id.
                loadHistoryChatMessage(mChatConversationBean.last_msg_id, true, new IMCallBack() {
                    @Override
                    public void callBack(int action, Object response, Object other) {
                        // 从缓存重新加载并展示
                        loadChatMessageRecordFromCache(false, true);
                    }
                });
            } else {
                // 2.加载本地最后一条消息到服务器最后一条消息之间的历史记录
                loadHistoryChatMessageBetweenMsgId(localLastMsgIdForInit, mChatConversationBean.last_msg_id, true,
                        new IMCallBack() {
                            @Override
                            public void callBack(int action, Object response, Object other) {
                                // 从缓存重新加载并展示
                                loadChatMessageRecordFromCache(false, true);
                            }
                        });
            }
        } else {
            // Read before any request is made, so the later range starts from the local last id as
            // it is now.
            long localLastMsgId = getLastMsgId();
            // Read state is reported once offline data has been found.
            askReadLastMessage(true);
            // Example with initial local last 500, offline smallest 801 and server last 900: step
            // 2.1 fills 500 to 801, then step 2.2 fills from the local last id read above up to
            // 900. If the offline smallest were 450, only the single range up to 900 would run.
            if (firstMsgIdForOffline <= localLastMsgIdForInit) {
                // 1. 离线消息已覆盖到本地消息，只需加载当前本地最后一条之后的历史消息
                loadHistoryChatMessageBetweenMsgId(localLastMsgId, mChatConversationBean.last_msg_id, true,
                        new IMCallBack() {
                            @Override
                            public void callBack(int action, Object response, Object other) {
                                // 从缓存重新加载并展示
                                loadChatMessageRecordFromCache(false, true);
                            }
                        });
            } else {
                // 2.1 先处理 localLastMsgIdForInit - firstMsgIdForOffline 之间的历史消息
                loadHistoryChatMessageBetweenMsgId(localLastMsgIdForInit, firstMsgIdForOffline, false,
                        new IMCallBack() {
                            @Override
                            public void callBack(int action, Object response, Object other) {
                                // 2.2 再处理当前本地最后一条之后的历史消息
                                loadHistoryChatMessageBetweenMsgId(localLastMsgId, mChatConversationBean.last_msg_id, true,
                                        new IMCallBack() {
                                            @Override
                                            public void callBack(int action, Object response, Object other) {
                                                // 从缓存重新加载并展示
                                                loadChatMessageRecordFromCache(false, true);
                                            }
                                        });
                            }
                        });
            }
        }
    }

    /**
     * 获取历史记录
     */
    private void loadHistoryChatMessage(long localLastMsgId, boolean loadToPage, IMCallBack callBack) {
        // Forwards the history page result unchanged to callBack, which may be null.
        IMManager.getInstance().getHistoryChatRecordList(mChatId, localLastMsgId, mPageSize, loadToPage, new IMCallBack() {
            @Override
            public void callBack(int action, Object response, Object other) {
                if (callBack != null) {
                    callBack.callBack(action, response, other);
                }
            }
        });
    }

    /**
     * 展示当前账号没有，但是已经在其他端处理过的消息
     */
    private void loadHistoryChatMessageBetweenMsgId(long localLastMsgIdForOffline, long minMsgId, boolean loadToPage, IMCallBack callBack) {
        // 分页加载，每次最多只能加载一百条数据
        IMManager.getInstance().getHistoryChatRecordList(mChatId, minMsgId, 100, loadToPage, new IMCallBack() {
            @Override
            public void callBack(int action, Object response, Object other) {
                List<ChatMessage> messageList = null;
                if (response instanceof ChatRecordResult) {
                    messageList = ((ChatRecordResult) response).message_list;
                }
                // A short page ends the walk. The first call with loadToPage true needs a full
                // 100, while recursive calls, which always pass false, count 99 as full. Example:
                // a page of 99 ends a first call but lets a recursive call continue.
                int count = loadToPage ? 100 : 99;
                // 1. 如果没有获取都历史消息，或者历史消息不足，则不需要做处理
                if (messageList == null || messageList.size() <= 0 || messageList.size() < count) {
                    if (callBack != null) {
                        callBack.callBack(0, null, null);
                    }
                    return;
                }
                IMChatBusinessHelper.sortByMsgIdDesc(messageList);
                long lastMinMsgId = messageList.get(messageList.size() - 1).msg_id;
                // 1. 因为这个minMsgId是递减的，如果获取到的历史消息不在请求区间内，则不需要继续处理。
                // 因为前端尽可能拿到区间内的所有数据
                if (lastMinMsgId <= localLastMsgIdForOffline) {
                    // Example with bounds 500 and 900: a full page ending at 801 recurses from
                    // 801, and a page ending at 480 stops here.
                    if (callBack != null) {
                        callBack.callBack(0, null, null);
                    }
                    return;
                }
                // 2. 区间内: 区间 = 获取到的消息
                // 从 lastMinMsgId到 localLastMsgIdForOffline这个区间内都是符合要求的。继续加载lastMinMsgId往前更多的历史记录。
                loadHistoryChatMessageBetweenMsgId(localLastMsgIdForOffline, lastMinMsgId, false, callBack);
            }
        });
    }

    /**
     * 分享的消息展示，并展示数据
     */
    private void loadShareChatMessageRecordForBeInvite(ChatMessage chatMessage, int position) {
        // Without a group id nothing happens.
        String groupId = mIMChatParams.group_id;
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        IMManager.getInstance().getShareChatRecordByGroupId(groupId, mChatId, new IMCallBack() {
            @Override
            public void callBack(int action, Object o, Object o2) {
                // On success the share flag is cleared in the database and in memory, and the
                // invite message is redrawn.
                if (isSuccess(action) && o instanceof ChatRecordResult) {
                    ChatRecordResult recordResult = (ChatRecordResult) o;
                    String userId = IMUserManager.getInstance().getUserId();
                    IMDatabaseHelper.getInstance().getIMConversationListTableManager().updateLoadShare(userId, mChatId);
                    if (mChatConversationBean != null) {
                        mChatConversationBean.load_share = "0";
                    }
                    // 更新该消息的展示
                    mIMChatMessageListView.updateItemContentByMsgId(chatMessage);
                    // minMsgId is the msg_id of the last item after sortByMsgIdAes, or -1 when the
                    // record is empty.
                    IMChatBusinessHelper.sortByMsgIdAes(recordResult.message_list);
                    long minMsgId = recordResult.message_list != null && recordResult.message_list.size() > 0
                            ? recordResult.message_list.get(recordResult.message_list.size() - 1).msg_id : -1;
                    // If the invite message was not added to the group later, older messages
                    // before it load directly. Otherwise the history between the shared record and
                    // that message is filled first, the shown messages before it are removed, and
                    // older messages then load from the new first item.
                    if (!chatMessage.isAddToGroupLater()) {
                        // 加载当前消息之前的消息。
                        long lastMsgId = chatMessage.msg_id;
                        loadMoreChatMessage(lastMsgId, chatMessage.create_time);
                        return;
                    }
                    // 获取分享记录与当前消息之间的历史消息
                    long lastMsgId = chatMessage.msg_id;
                    loadHistoryChatMessageBetweenMsgId(minMsgId, lastMsgId, false, new IMCallBack() {
                        @Override
                        public void callBack(int action, Object response, Object other) {
                            // 删除该消息之前的消息
                            mIMChatMessageListView.removeAllMessageBeforeMsgId(chatMessage);
                            // 展示历史消息
                            Long firstMsgId = mIMChatMessageListView.getFirstMsgId();
                            Long createTime = mIMChatMessageListView.getFirstMsgCreateTime();
                            loadMoreChatMessage(firstMsgId, createTime);
                        }
                    });
                } else {
                    finishRefresh();
                    IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_network_error));
                }
            }
        });
    }

    /**
     * Tries the cache first, keyed by create time; only an empty cache page falls back to the
     * server, keyed by msg_id. Either way the page is reversed before addMoreData, and the spinner
     * stops once a page has been handed over or the server has answered.
     */
    private void loadMoreChatMessage(Long lastMsgId, Long createTime) {
        IMManager.getInstance().getChatRecordMessageByChatIdFromCache2(mChatId, createTime, mPageSize, new IMCallBack() {
            @Override
            public void callBack(int action, Object response, Object response2) {
                List<ChatMessage> messageList = (List<ChatMessage>) response;
                if (messageList != null && messageList.size() > 0) {
                    finishRefresh();
                    // 获取当前聊天记录第一条
                    Collections.reverse(messageList);
                    addMoreData(messageList);
                    return;
                }
                // 网络请求
                IMManager.getInstance().getHistoryChatRecordList(mChatId, lastMsgId, mPageSize, false, new IMCallBack() {
                    @Override
                    public void callBack(int action, Object response, Object other) {
                        // The spinner stops on any server answer, even one that is not a
                        // ChatRecordResult.
                        finishRefresh();
                        if (response instanceof ChatRecordResult) {
                            ChatRecordResult recordResult = (ChatRecordResult) response;
                            if (recordResult != null && recordResult.message_list != null) {
                                Collections.reverse(recordResult.message_list);
                                addMoreData(recordResult.message_list);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 重新获取的消息
     *
     * @param localLastMsgIdForInit 从本地数据库获取的最新消息id
     */
    private void loadOfflineChatMessageForOnNewIntent(long localLastMsgIdForInit, int pageNo, int pageSize) {
        // The lower bound is the oldest shown msg_id. Paging stops on a short page or when a
        // page's smallest msg_id is at or above that bound. A null msg_id counts as below and
        // requests the next page. Each end redraws from the cache without the gap check or
        // greetings, except an empty first page, which leaves the list as it is.
        if (TextUtils.isEmpty(mChatId)) {
            return;
        }
        String userId = IMUserManager.getInstance().getUserId();
        IMManager.getInstance().getChatRecordByOffline(userId, mChatId, pageNo, pageSize, new IMChatHttpCallBack<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> messageList, Object uid, Object extra) {
                // 过滤数据，并展示
                if (messageList == null || messageList.size() == 0) {
                    // 如果不是第一页，则需要获取数据
                    if (pageNo != 1) {
                        loadChatMessageRecordFromCache(false, false);
                    }
                    return;
                }
                IMChatBusinessHelper.sortByMsgIdDesc(messageList);
                // 1. 如果获取离线消息 < pageSize,直接加载并退出
                if (messageList.size() < pageSize) {
                    loadChatMessageRecordFromCache(false, false);
                } else if (messageList.get(messageList.size() - 1).msg_id == null
                        || messageList.get(messageList.size() - 1).msg_id < localLastMsgIdForInit) {
                    // 2. 继续加载
                    loadOfflineChatMessageForOnNewIntent(localLastMsgIdForInit, pageNo + 1, pageSize);
                } else {
                    // 3. 直接加载并退出
                    loadChatMessageRecordFromCache(false, false);
                }
            }

            @Override
            public void onFail(IMHttpParams params, int code, String msg) {
                super.onFail(params, code, msg);
                loadChatMessageRecordFromCache(false, false);
            }
        });
    }

    private List<ChatMessage> filterFromInUI(List<ChatMessage> messageList) {
        return IMChatBusinessHelper.filter(messageList, mIMChatMessageListView.getAllChatMessage());
    }

    private void addData(List<ChatMessage> messageList, boolean isAdd, boolean scrollBottom) {
        if (mIMChatMessageListView == null) {
            return;
        }
        // Sender avatar and name are filled from the members first. The only caller passes isAdd
        // false, which replaces the list.
        messageList = formatMessageList(messageList);
        if (isAdd) {
            mIMChatMessageListView.addLastData(messageList, scrollBottom);
        } else {
            mIMChatMessageListView.setData(messageList, scrollBottom);
        }
    }

    private void addMoreData(List<ChatMessage> messageList) {
        if (mIMChatMessageListView == null) {
            return;
        }
        messageList = formatMessageList(messageList);
        mIMChatMessageListView.addMoreData(messageList);
    }

    private void addMoreData(int index, List<ChatMessage> messageList) {
        if (mIMChatMessageListView == null) {
            return;
        }
        messageList = formatMessageList(messageList);
        mIMChatMessageListView.addMoreData(index, messageList);
    }

    private void loadOrderInfo() {
        // Decides only the greetings scene. A customer-service chat with a keyword and no assigned
        // agent passes 0; every other case passes null and lets loadGreetingsInfo choose.
        if (TextUtils.isEmpty(mIMChatParams.keyword)) {
            loadGreetingsInfo(null);
            return;
        }

        if (isChatGroup()) {
            loadGreetingsInfo(null);
            return;
        }

        // 问候语另外处理
        if (isChatCustomerService() && !IMUserManager.getInstance().hasCustomerService()) {
            loadGreetingsInfo(0);
            return;
        }
        loadGreetingsInfo(null);
    }

    private void loadGreetingsInfo(Integer sceneType) {

        // Every path here ends with scrollBottomWhenLoadComplete and initComplete. The greetings
        // request runs only for single chats with a client user and for customer-service chats,
        // and never for screens opened from the conversation list. Because
        // updateCustomerServiceUserId also calls this, initComplete can run again after an agent
        // is assigned.
        if (mFrom == IMChatActivity.FROM_CONVERSATION_LIST) {
            scrollBottomWhenLoadComplete();
            initComplete();
            return;
        }

        // 群聊 只加载历史数据，不加载问候语
        if (isChatGroup()) {
            scrollBottomWhenLoadComplete();
            initComplete();
            return;
        }

        if (isChatSingle() && !IMChatBusinessHelper.isUserClient()) {
            scrollBottomWhenLoadComplete();
            initComplete();
            return;
        }

        // A null scene defaults from the keyword: NORMAL without one, ORDER with one. Unless the
        // scene is ORDER, a customer-service chat that already has an agent skips greetings.
        // Example: null plus a keyword becomes ORDER and always requests greetings.
        if (sceneType == null || sceneType != IMConstant.GREETINGS_SCENE_ORDER) {
            if (sceneType == null) {
                sceneType = IMConstant.GREETINGS_SCENE_NORMAL;
                if (!TextUtils.isEmpty(mIMChatParams.keyword)) {
                    sceneType = IMConstant.GREETINGS_SCENE_ORDER;
                }
            }
            if (isChatCustomerService() && IMUserManager.getInstance().hasCustomerService()) {
                scrollBottomWhenLoadComplete();
                initComplete();
                return;
            }
        }

        // 获取问候语之类的
        getGreetingsInfo(sceneType, new IMCallBack() {
            @Override
            public void callBack(int action, Object response, Object other) {
                scrollBottomWhenLoadComplete();
                initComplete();
            }
        });
    }

    private void initComplete() {
        // The order chooser is offered in every chat kind except groups.
        mIMChatBottomMenuView.showOrHideChooseOrder(!isChatGroup());
        // 非升级群聊进入
        if (mFrom != FROM_UPGRADE_GROUP) {
            // Read state is reported only while connected. A freshly created group that flagged no
            // matched agent asks for one instead.
            if (IMManager.getInstance().isConnect()) {
                askReadLastMessage(true);
            }
        } else if (mIMChatParams.needLineUpAfterCreateGroupSuccess) {
            // 创建群聊后需要重新分配客服
            startRequestOnlineCustomerService(false);
        }
        initTitleTag();
    }

    /**
     * 获取用户Id，并且登录socket之后的回调
     */
    @Override
    protected void callBackAfterBuildConnect(int action) {
        // Without a user id after connecting, the screen closes; otherwise setup starts.
        if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_socket_connect_fail));
            finish();
        } else {
            startInit();
        }
    }

    private void initTitleTag() {
        // 获取顾客标签信息
        TextView tag = getToolbarTitleDesc();
        // The tag is hidden first, then shown only in a single chat whose first member yields a
        // non-empty tag text.
        tag.setVisibility(View.GONE);
        if (!isChatSingle()) {
            return;
        }
        if (mIMUserList == null || mIMUserList.size() <= 0) {
            return;
        }
        IMUser imUser = mIMUserList.get(0);
        if (imUser == null) {
            return;
        }
        // 标签
        tag.setTextColor(IMChatThemeHelper.getConversationTagTextColor(this));
        tag.setBackgroundResource(IMChatThemeHelper.getConversationTagBg(this));
        String value = IMChatBusinessHelper.toUserTag(this, imUser);
        if (!TextUtils.isEmpty(value)) {
            tag.setText(value);
            tag.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tag.getLayoutParams();
            params.topMargin = IMChatUtils.dp2px(this, 1);
            tag.setLayoutParams(params);
        }
    }

    private void resetToolbarTitleWidth() {
        TextView tag = getToolbarTitleDesc();
        TextView titleTv = getToolbarTitleView();
        if (titleTv == null) {
            return;
        }
        if (tag == null) {
            titleTv.setMaxWidth(Integer.MAX_VALUE);
            return;
        }
        String titleDesc = tag.getText().toString();
        if (TextUtils.isEmpty(titleDesc)) {
            titleTv.setMaxWidth(Integer.MAX_VALUE);
            return;
        }
        float width = tag.getPaint().measureText(titleDesc);
        int maxWidth = (int) (IMChatUtils.getScreenWidth(this)
                - width
                - getResources().getDimensionPixelOffset(R.dimen.im_toolbar_title_margin_left) * 2
                - IMChatUtils.dp2px(this, 20));
        titleTv.setMaxWidth(maxWidth);
    }

    private void requestOrderDetailAndSend(String orderNo, String orderType, IMCallBack callBack) {
        // Calls back -1 on every skip or failure, and 0 after the order message is sent; callBack
        // may be null. The once-a-day check uses the chat id and the recipient, and
        // sendOrderMessage records each send.
        if (TextUtils.isEmpty(orderNo)) {
            executeCallBack(callBack, -1, null, null);
            return;
        }
        // 先控制每天一次的发送
        if (IMChatBusinessHelper.getSendOrderStatusInToday(mChatId, getToId())) {
            executeCallBack(callBack, -1, null, null);
            return;
        }
        IMManager.getInstance().requestPlatformResource(orderNo, orderType, new IMChatHttpCallBack<IMOrderContent>() {
            @Override
            public void onSuccess(IMOrderContent orderContent, Object uid, Object extra) {
                if (orderContent == null) {
                    executeCallBack(callBack, -1, null, null);
                    return;
                }
                sendOrderMessage(orderNo, orderContent);
                executeCallBack(callBack, 0, uid, null);
            }

            @Override
            public void onFail(IMHttpParams params, int code, String msg) {
                super.onFail(params, code, msg);
                executeCallBack(callBack, -1, null, null);
            }
        });
    }

    /**
     * 加载完成后滚动到底部
     */
    private void scrollBottomWhenLoadComplete() {
        if (mIMChatMessageListView == null) {
            return;
        }
        mIMChatMessageListView.scrollBottom(300, 1500);
    }

    /**
     * A single chat creates a new group with the chosen users. A group appends a non-empty agent
     * and adds the users. Customer-service chats do neither.
     */
    private void createOrJoinGroupChat(CustomerServiceBean customerServiceBean, List<IMUser> userIdList) {
        if (isChatSingle()) {
            createGroupChat(customerServiceBean, userIdList, null);
        } else if (isChatGroup()) {
            // 将客服加入群聊
            if (customerServiceBean != null && !customerServiceBean.isEmpty()) {
                IMUser imUser = new IMUser();
                imUser.user_id = customerServiceBean.user_id;
                imUser.user_type = IMConstant.USER_TYPE_SERVICE;
                userIdList.add(imUser);
            }
            joinGroupChat(userIdList);
        }
    }

    private void joinGroupChat(List<IMUser> userIdList) {
        IMManager.getInstance().addUserToGroupChat(userIdList, mIMChatParams.group_id, new IMChatHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult defaultResult, Object o, Object o2) {
                // Each added user's info is fetched separately and appended to the members when it
                // arrives, so they can show up in any order.
                if (userIdList != null && userIdList.size() > 0) {
                    for (int i = 0; i < userIdList.size(); i++) {
                        String uid = userIdList.get(i).user_id;
                        // 获取新加入用户的信息并加入用户列表
                        IMManager.getInstance().requestUserInfoByUserId(uid, false, new IMChatHttpCallBack<IMUser>() {
                            @Override
                            public void onSuccess(IMUser user, Object extra, Object extra2) {
                                if (user != null) {
                                    mIMUserList.add(user);
                                }
                            }
                        });
                    }
                }
                // Added users leave the invitation list, and the invite button is rebuilt or
                // hidden.
                IMChatBusinessHelper.removeInvitationUser(mIMChatParams.invitation_user, userIdList);
                initJoinMenu(mIMChatParams.invitation_user);
            }
        });
    }

    /**
     * 多选
     */
    private void selectChatMessageComplete() {
        // The shared messages and the users picked in the list go into a new group, with no agent.
        List<ChatMessage> messageList = mIMChatMessageListView.getSelectChatMessageList(true);
        List<IMUser> userList = mIMChatMessageListView.getCreateUserList();
        createGroupChat(null, userList, messageList);
    }

    private void createGroupChat(CustomerServiceBean customerServiceBean, List<IMUser> userList, List<ChatMessage> messageList) {
        // The current peer is inserted at index 0 of the passed list, which is changed in place.
        // An empty agent bean marks the new group for queueing after creation, a filled one adds
        // the agent as a service member, and null adds nothing.
        userList.add(0, mIMChatParams.user);
        boolean isMatchService = false;
        if (customerServiceBean != null) {
            // 没有匹配到客服
            if (customerServiceBean.isEmpty()) {
                isMatchService = true;
            } else {
                IMUser user = new IMUser();
                user.user_id = customerServiceBean.user_id;
                user.user_type = IMConstant.USER_TYPE_SERVICE;
                userList.add(user);
            }
        }
        final boolean needLineUpAfterCreateGroupSuccess = isMatchService;
        IMManager.getInstance().createGroupChat(this, mChatId, userList, messageList, new IMChatHttpCallBack<ChatGroupBean>() {
            @Override
            public void onSuccess(ChatGroupBean data, Object uid, Object extra) {
                if (data == null) {
                    IMLogUtils.d("创建群聊失败");
                    // The toast and the reset happen only while the screen is alive.
                    if (!isDestroyed()) {
                        IMManager.sAdapterImpl.showMessageToast(IMChatActivity.this, getString(R.string.im_create_group_fail));
                        resetCheckStatus();
                    }
                    return;
                }
                String chatId = data.chat_id;
                String groupId = data.group_id;
                String groupName = data.group_name;
                // On success new params describe the group. Invited users now taken in are dropped
                // from the carried invitation list, selection mode ends, and the group opens as
                // FROM_UPGRADE_GROUP.
                IMChatParams params = new IMChatParams();
                params.chat_id = chatId;
                params.chat_type = IMConstant.CHAT_TYPE_GROUP;
                params.group_id = groupId;
                params.group_name = groupName;
                // 是否需要重新获取客服
                params.needLineUpAfterCreateGroupSuccess = needLineUpAfterCreateGroupSuccess;
                IMChatBusinessHelper.removeInvitationUser(mIMChatParams.invitation_user, userList);
                params.invitation_user = mIMChatParams.invitation_user;
                resetCheckStatus();
                startGroupChatAfterCreate(params);
            }

            @Override
            public void onFail(IMHttpParams params, int code, String msg) {
                super.onFail(params, code, msg);
                IMLogUtils.d("创建群聊失败: 原因 = " + msg);
                if (!isDestroyed()) {
                    IMManager.sAdapterImpl.showMessageToast(IMChatActivity.this, getString(R.string.im_create_group_fail));
                    resetCheckStatus();
                }
            }
        });
    }

    /**
     * 重置钩选状态
     */
    private void resetCheckStatus() {
        if (mIMChatBottomMenuView == null) {
            return;
        }
        // Leaves multi-select: clears the menu's check state, restores the title and the list, and
        // shows the right button again.
        mIMChatBottomMenuView.refreshCheckStatus(false);
        // 重置标题
        initPageTitle();
        // 结束分享消息的选择
        mIMChatMessageListView.endSelectShareMessage();
        // 设置右上角按钮
        setRightBtnVisible(true);
    }

    private void startGroupChatAfterCreate(IMChatParams params) {
        // Opens the new group with FROM_UPGRADE_GROUP and subscribes to its chat id with "1".
        IMChatActivity.start(IMChatActivity.this, params, IMChatActivity.FROM_UPGRADE_GROUP);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.chat_id = params.chat_id;
        IMChatHelper.getInstance().subscribeChatMessage(chatMessage, "1");
    }

    /**
     * 获取问候语
     *
     * @param sceneType 1:有场景的问候语、 0:无场景的问候语(默认)
     */
    private void getGreetingsInfo(Integer sceneType, IMCallBack callBack) {
        IMManager.getInstance().getGreetings(sceneType, new IMChatHttpCallBack<IMGreetings>() {

            @Override
            public void onSuccess(IMGreetings response, Object extra, Object other) {
                // sceneType is non-null here, because loadGreetingsInfo fills it first. The
                // translate tip is added for non-ORDER scenes, for ORDER scenes only in single
                // chats, and always on failure. callBack gets 0 on success and -1 on failure.
                boolean isHasSceneParams = sceneType == IMConstant.GREETINGS_SCENE_ORDER;
                if (response != null) {
                    addGreetingsChatMessage(response);
                    if (!isHasSceneParams) {
                        IMUserManager.getInstance().hasCustomerService();
                    }
                }
                // 翻译功能
                if (!isHasSceneParams) {
                    addTranslateChatMessage();
                }

                if (isHasSceneParams && isChatSingle()) {
                    addTranslateChatMessage();
                }
                executeCallBack(callBack, 0, extra, other);
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                addTranslateChatMessage();
                executeCallBack(callBack, -1, null, null);
            }
        });
    }

    private void initPageTitle() {
        // Customer-service chats show the fixed service title; others use the title from the
        // params.
        if (isChatCustomerService()) {
            setCustomerServiceTitle(null);
        } else {
            setPageTitle(mIMChatParams.getChatTitle());
        }
    }

    private void setCustomerServiceTitle(IMUser customerService) {
        String title = getString(R.string.im_customer_service_title);
        setPageTitle(title);
    }

    private void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    /**
     * 下拉加载完毕
     */
    private void finishRefresh() {
        // Both refresh and load-more are finished, so the spinner ends whichever was active.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 隐藏菜单的表情键盘
     */
    public void hideMenuKeyboard() {
        if (mIMChatBottomMenuView != null) {
            mIMChatBottomMenuView.hideMenuKeyboard();
        }
    }

    public void clearFocus() {
        if (mIMChatBottomMenuView != null) {
            mIMChatBottomMenuView.clearFocus();
        }
    }

    /**
     * 发送订单详情消息
     */
    private void sendOrderMessage(String orderNo, IMOrderContent orderContent) {
        if (TextUtils.isEmpty(orderNo) || orderContent == null) {
            return;
        }
        // The order content goes as JSON in extra, with the order content type, and the daily send
        // status is saved afterwards.
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_ORDER;
        chatMessage.extra = IMGsonHelper.getGson().toJson(orderContent);
        sendMessage(chatMessage);
        // 记录发送状态
        IMChatBusinessHelper.saveSendOrderStatus(mChatId, getToId());
    }

    private void addGreetingsChatMessage(IMGreetings greetings) {
        // A greeting with empty content adds nothing. In single chats the greeting takes the
        // peer's avatar.
        if (TextUtils.isEmpty(greetings.content)) {
            return;
        }
        ChatMessage chatMessage = IMChatBusinessHelper.buildGreetingsChatMessage(greetings);
        if (chatMessage == null) {
            return;
        }
        if (isChatSingle() && mIMChatParams.user != null) {
            chatMessage.from_avatar = mIMChatParams.user.avatar;
        }
        addChatMessageToList(chatMessage);
    }

    /**
     * 添加翻译提示
     */
    private void addTranslateChatMessage() {
        addChatMessageToList(IMChatBusinessHelper.buildTranslateChatMessage(this));
    }

    /**
     * 添加联系客服语句
     */
    private void addCustomerServiceTipsChatMessage() {
        ChatMessage chatMessage = IMChatBusinessHelper.buildCustomerServiceTipsChatMessage(this);
        chatMessage.chat_id = mChatId;
        addChatMessageToList(chatMessage);
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                IMCommonHelper.saveChatMessageToConversationRecordForNoMsgId(chatMessage);
            }
        });
    }

    /**
     * 获取客服中
     */
    private void addGetCustomerServiceChatMessage() {
        addChatMessageToList(IMChatBusinessHelper.buildGetCustomerServiceChatMessage(this));
    }

    /**
     * 添加自定义消息，联系客服
     */
    private void addContactCustomerServiceTipsChatMessage(int type) {
        // Local tip messages are added as sent items, so no sender lookup happens.
        addChatMessageToList(IMChatBusinessHelper.buildContactCustomerServiceTipsChatMessage(type), false);
    }

    /**
     * 添加自定义消息,QA列表
     */
    private void addQAListChatMessage(List<ChatQABean> chatQABeans) {
        addChatMessageToList(IMChatBusinessHelper.buildQAListChatMessage(chatQABeans));
    }

    /**
     * QA答案一条消息
     */
    private void addQAAnswerChatMessage(ChatQABean data, boolean hasContractParams) {
        // A null answer adds nothing, not even the tip.
        ChatMessage chatMessage = IMChatBusinessHelper.buildQAAnswerChatMessage(data);
        if (chatMessage == null) {
            return;
        }
        addChatMessageToList(chatMessage, false);
        if (hasContractParams) {
            addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2);
        }
    }

    /**
     * 如果已经处于排队中，则不需要再请求
     */
    private void startRequestOnlineCustomerService(boolean needRequestGreetings) {
        // 如果已经是排队中
        if (mIMChatLineUpView.getVisibility() == View.VISIBLE) {
            IMChatUtils.showMessageToast(IMChatActivity.this, R.string.im_line_up_ing);
            return;
        }
        // This second guard covers a request already sent that has not yet ended in an agent, a
        // failure or a queue message.
        if (mCalledService) {
            IMChatUtils.showMessageToast(IMChatActivity.this, R.string.im_line_up_ing);
            return;
        }
        // The "getting agent" message is shown before the request goes out.
        addGetCustomerServiceChatMessage();
        requestOnlineCustomerService(needRequestGreetings);
    }

    private void requestOnlineCustomerService(boolean needRequestGreetings) {
        // Groups ask with their group id and the first flag false; other chats pass true and no
        // group id. The pending flag stays set when the answer is a queue position.
        final boolean isChatGroup = isChatGroup();
        String groupId = isChatGroup ? mIMChatParams.group_id : null;
        setCalledServiceStatus(true);
        IMManager.getInstance().getLineUpCustomerService(!isChatGroup, mChatId, 1, groupId, new IMChatHttpCallBack<CustomerServiceBean>(true) {
            @Override
            public void onSuccess(CustomerServiceBean customerServiceBean, Object o, Object o2) {
                // 群聊不需要处理任何逻辑
                if (customerServiceBean != null && !customerServiceBean.isLineUp()) {
                    resetCalledServiceStatus();
                    // Only non-group chats take the agent as the peer here. A group adds an agent
                    // in dealLineUpMessage once the queue reaches 0.
                    if (!isChatGroup) {
                        String csUid = customerServiceBean.user_id;
                        updateCustomerServiceUserId(csUid, needRequestGreetings);
                        mQAUnClickNum = 0;
                    }
                }
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                resetCalledServiceStatus();
            }
        });
    }

    private void requestCustomerServiceInfo(IMChatHttpCallBack<CustomerServiceBean> callBack) {
        IMManager.getInstance().getLineUpCustomerService(false, mChatId, 0, mIMChatParams.group_id, callBack);
    }

    private void updateCustomerServiceUserId(String csUid, final boolean needRequestGreetings) {
        // The agent becomes the chat peer and the contact button is hidden before the agent's info
        // arrives. Greetings load with scene 1 only when asked, which also reruns initComplete.
        mIMChatParams.updateChatUserId(csUid);
        // 隐藏 联系客服
        mIMChatBottomMenuView.showOrHideContractCustomerService(false);
        // 获取客服信息
        getCustomerServiceInfo(csUid, new IMCallBack() {
            @Override
            public void callBack(int action, Object response, Object other) {
                // 获取问候语
                if (needRequestGreetings) {
                    loadGreetingsInfo(1);
                }
            }
        });
    }

    private void getCustomerServiceInfo(String csUid, IMCallBack callBack) {
        // Outside groups, the members are replaced by the agent alone, and the agent's id and name
        // are stored in the params and IMUserManager. In a group the agent is appended. callBack
        // runs even when no info came back.
        IMChatHelper.getInstance().getUserInfoByUserId(csUid, false, new IMCallBack<IMUser>() {
            @Override
            public void callBack(int action, IMUser customerService, Object other) {
                if (customerService != null) {
                    if (!isChatGroup()) {
                        mIMChatParams.updateChatUserIdAndName(csUid, customerService.user_name);
                        mIMUserList.clear();
                        // 标题
                        setCustomerServiceTitle(customerService);
                        IMUserManager.getInstance().updateCustomerServiceUidAndName(csUid, customerService.user_name);
                    }
                    mIMUserList.add(customerService);
                }
                if (callBack != null) {
                    callBack.callBack(action, customerService, other);
                }
            }
        });
    }

    private void getCurrentChatUserInfoForSingleChat(String userId, IMCallBack callBack) {
        // On success the peer becomes the only member and the title is refreshed. callBack runs in
        // every case.
        IMChatHelper.getInstance().getUserInfoByUserId(userId, false, new IMCallBack() {
            @Override
            public void callBack(int action, Object o, Object o2) {
                if (isSuccess(action)) {
                    IMUser user = (IMUser) o;
                    mIMChatParams.updateChatUserIdAndName(userId, user.user_name);
                    // 重置标题
                    initPageTitle();
                    mIMUserList.clear();
                    mIMUserList.add(user);
                }
                if (callBack != null) {
                    callBack.callBack(action, o, o2);
                }
            }
        });
    }

    private List<ChatMessage> formatMessageList(List<ChatMessage> messageList) {
        // Fills avatar and name from the first member whose user_id equals from_id; senders not in
        // the list keep their values. The messages are changed in place, and the same list is
        // returned.
        if (messageList == null || messageList.isEmpty()) {
            return messageList;
        }
        for (int i = 0; i < messageList.size(); i++) {
            ChatMessage chatMessage = messageList.get(i);
            for (int j = 0; j < mIMUserList.size(); j++) {
                IMUser user = mIMUserList.get(j);
                if (TextUtils.equals(chatMessage.from_id, user.user_id)) {
                    chatMessage.from_avatar = user.avatar;
                    chatMessage.from_name = user.user_name;
                    break;
                }
            }
        }
        return messageList;
    }

    @Override
    protected void onPause() {
        IMLogUtils.d("IMChatActivity 退到后台了(onPause)...");
        super.onPause();
        // Reports the newest local msg_id as read on leaving the foreground, passing along the
        // flag from needReConnect; onRestart does the same on return.
        askReadLastMessage(IMUtils.needReConnect());
    }

    @Override
    protected void onRestart() {
        IMLogUtils.d("IMChatActivity 回到前台了(onRestart)...");
        super.onRestart();
        askReadLastMessage(IMUtils.needReConnect());
    }

    private void askReadLastMessage(boolean needReConnectForCallBack) {
        // Uses the local database's last id, which is -1 without a chat id.
        long localLastMsgId = getLastMsgId();
        IMChatHelper.getInstance().askChatMessageReadObserver(mChatId, localLastMsgId, needReConnectForCallBack);
    }

    /**
     * 构建基本聊天消息对象
     */
    private ChatMessage buildChatMessage() {
        ChatMessage chatMessage = new ChatMessage();
        // Every send path starts here, so chat id, sender, recipient, type and time are set the
        // same way for all message kinds.
        chatMessage.req_id = SocketMessageHelper.buildReqId(chatMessage);
        chatMessage.chat_id = mChatId;
        chatMessage.from_id = IMUserManager.getInstance().getUserId();
        chatMessage.from_name = IMUserManager.getInstance().getUserNickName();
        chatMessage.to_id = getToId();
        chatMessage.chat_type = mIMChatParams.chat_type;
        chatMessage.create_time = System.currentTimeMillis();
        // Example: a customer-service chat gets MSG_TYPE_SINGLE_CHAT, with the agent from getToId
        // as to_id.
        if (isChatGroup()) {
            chatMessage.msg_type = IMConstant.MSG_TYPE_GROUP_CHAT;
        } else if (isChatCustomerService()) {
            chatMessage.msg_type = IMConstant.MSG_TYPE_SINGLE_CHAT;
        } else {
            chatMessage.msg_type = IMConstant.MSG_TYPE_CHAT;
        }
        return chatMessage;
    }

    /**
     * 构建文本消息内容实体
     */
    private void sendTextMessage() {
        // Reads the input box; the caller clears it afterwards.
        String content = mIMChatBottomMenuView.getInputText();
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content = content;
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_TEXT;
        sendMessage(chatMessage);
    }

    /**
     * 位置消息: a text message with the address, its position in extra
     */
    private void sendPositionMessage(double lat, double lng, String address) {
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content = address;
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_TEXT;
        chatMessage.positionMessage = new ChatMessage.PositionMessage();
        chatMessage.positionMessage.lat = lat;
        chatMessage.positionMessage.lng = lng;
        chatMessage.positionMessage.address = address;
        chatMessage.extra = IMGsonHelper.getGson().toJson(chatMessage.positionMessage);
        sendMessage(chatMessage);
    }

    /**
     * 构建语音消息实体
     */
    private ChatMessage buildSendVoiceMessageInfo(IMChatSendObj obj, IMChatFileBean chatFileBean) {
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_VOICE;
        // content starts as the local path, and the upload callback replaces it with the remote
        // URL on success. file_info is added only when obj is given.
        chatMessage.content = chatFileBean.localFileUrl;
        if (obj != null) {
            chatMessage.file_info = IMChatBusinessHelper.buildVoiceExtra(obj);
        }
        return chatMessage;
    }

    /**
     * 构建图片消息实体
     */
    private ChatMessage buildSendImageMessageInfo(IMChatFileBean bean) {
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_IMAGE;
        chatMessage.content = bean.localFileUrl;
        return chatMessage;
    }

    /**
     * 构建视频消息实体
     */
    private ChatMessage buildSendVideoMessageInfo(IMChatFileBean imChatFileBean) {
        ChatMessage chatMessage = buildChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_VIDEO;
        chatMessage.content = imChatFileBean.localFileUrl;
        chatMessage.file_info = IMChatBusinessHelper.buildVideoExtra(imChatFileBean);
        return chatMessage;
    }

    /**
     * True for null and for every non-order message.
     */
    private boolean requestQAAfterSendMessage(ChatMessage chatMessage) {
        // 排除订单:发送订单不需要获取QA
        return chatMessage == null
                || !chatMessage.isOrderContentType();
    }

    private void sendMessage(ChatMessage chatMessage) {
        // Routes by chat kind, then appends the message locally as a sent item. In a
        // customer-service chat without an agent, every message except an order also triggers a QA
        // lookup, and the input is cleared.
        if (isChatCustomerService()) {
            IMManager.getInstance().customerServiceSingleChat(chatMessage);
            // 未分配客服时才需要关键词匹配
            if (!IMUserManager.getInstance().hasCustomerService()) {
                if (requestQAAfterSendMessage(chatMessage)) {
                    requestQAList(chatMessage.content);
                }
                clearInputText();
            }
        } else if (isChatGroup()) {
            IMManager.getInstance().groupChat(chatMessage);
        } else {
            IMManager.getInstance().singleChat(chatMessage);
        }
        addChatMessageToList(chatMessage);
    }

    private synchronized void addChatMessageToList(ChatMessage chatMessage) {
        addChatMessageToList(chatMessage, false);
    }

    /**
     * 从用户列表中移除该用户以及user_id为空的用户，防止出现重复的用户
     */
    private void removeUserByUserId(IMUser user) {
        // Drops entries with the given user's id, and also any entry whose user_id is empty. Null
        // users or an empty list are ignored.
        if (user == null) {
            return;
        }
        if (mIMUserList == null || mIMUserList.size() <= 0) {
            return;
        }
        // Walks backward so that removals do not shift the indexes still to be visited.
        for (int i = mIMUserList.size() - 1; i >= 0; i--) {
            IMUser listedUser = mIMUserList.get(i);
            if (listedUser != null) {
                if (TextUtils.isEmpty(listedUser.user_id)) {
                    mIMUserList.remove(i);
                } else if (TextUtils.equals(listedUser.user_id, user.user_id)) {
                    mIMUserList.remove(i);
                }
            }
        }
    }

    /**
     * @param chatMessage       聊天消息对象
     * @param isReceiveMessage  是否是收消息
     */
    private void addChatMessageToList(ChatMessage chatMessage, boolean isReceiveMessage) {
        if (mIMChatMessageListView == null) {
            return;
        }
        // Sent items are appended at once, without any sender lookup.
        if (!isReceiveMessage) {
            mIMChatMessageListView.addLastMessage(chatMessage, false);
            return;
        }
        // Received items take avatar and name from the first matching member. A service sender
        // also gets its user type saved in the database.
        for (int i = 0; i < mIMUserList.size(); i++) {
            IMUser user = mIMUserList.get(i);
            if (!TextUtils.equals(user.user_id, chatMessage.from_id)) {
                continue;
            }
            if (!TextUtils.isEmpty(user.avatar)) {
                chatMessage.from_avatar = user.avatar;
            }
            if (!TextUtils.isEmpty(user.user_name)) {
                chatMessage.from_name = user.user_name;
            }
            if (user.isServiceUser()) {
                updateFromUserTypeToDB(chatMessage);
            }
            break;
        }
        // If either field is still empty, the sender's info is fetched first. The message is
        // appended only when that request ends, on success or failure, and on success the member
        // entry is replaced.
        if (TextUtils.isEmpty(chatMessage.from_avatar) || TextUtils.isEmpty(chatMessage.from_name)) {
            IMManager.getInstance().requestUserInfoByUserId(chatMessage.from_id, false, new IMChatHttpCallBack<IMUser>() {
                @Override
                public void onSuccess(IMUser data, Object o, Object o2) {
                    if (data != null) {
                        // 先移除旧的用户信息，再加入新获取的用户信息
                        removeUserByUserId(data);
                        mIMUserList.add(data);
                        if (!TextUtils.isEmpty(data.avatar)) {
                            chatMessage.from_avatar = data.avatar;
                        }
                        if (!TextUtils.isEmpty(data.user_name)) {
                            chatMessage.from_name = data.user_name;
                        }
                        if (data.isServiceUser()) {
                            updateFromUserTypeToDB(chatMessage);
                        }
                    }
                    if (mIMChatMessageListView != null) {
                        mIMChatMessageListView.addLastMessage(chatMessage, isReceiveMessage);
                    }
                }

                @Override
                public void onFail(IMHttpParams httpParams, int code, String msg) {
                    super.onFail(httpParams, code, msg);
                    if (mIMChatMessageListView != null) {
                        mIMChatMessageListView.addLastMessage(chatMessage, isReceiveMessage);
                    }
                }
            });
        } else {
            if (mIMChatMessageListView != null) {
                mIMChatMessageListView.addLastMessage(chatMessage, isReceiveMessage);
            }
        }
    }

    private void updateFromUserTypeToDB(ChatMessage chatMessage) {
        // Sets the sender type to service on the message and writes it on a worker thread; any
        // exception is printed and dropped.
        IMThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    chatMessage.from_user_type = IMConstant.USER_TYPE_SERVICE;
                    String userId = IMUserManager.getInstance().getUserId();
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().updateFromUserType(userId, chatMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestQAList(String content) {
        // Each non-null answer counts as one more unclicked QA list. Example: with three answers
        // that show QA lists and no item clicked, the contact tip is added with the third list and
        // with every later one. An empty answer resets the count, and clicking an item resets it
        // in the list callback.
        IMManager.getInstance().getQAList(content, IMChatConstant.PAGE_INDEX, IMChatConstant.PAGE_SIZE, new IMChatHttpCallBack<ChatQAResult>() {
            @Override
            public void onSuccess(ChatQAResult data, Object o, Object o2) {
                if (data != null) {
                    // A transfer-to-human answer asks for an agent and loads greetings once one is
                    // assigned.
                    mQAUnClickNum++;
                    // 已经转人工
                    if (data.isContractCustomerService()) {
                        // 获取客服，不需要获取QA数据
                        startRequestOnlineCustomerService(true);
                    } else if (data.answerIsEmpty()) {
                        // 无结果
                        addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS);
                        mQAUnClickNum = 0;
                    } else {
                        // 展示QA List
                        addQAListChatMessage(data.getChatQAData());
                        if (mQAUnClickNum >= 3) {
                            addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS);
                        }
                    }
                } else {
                    addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS);
                }
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                addContactCustomerServiceTipsChatMessage(IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS);
            }
        });
    }

    private void askQAResult(ChatQABean chatQABean, int result) {
        if (chatQABean == null) {
            return;
        }
        // Reports the given result for the item id, with no callback.
        IMManager.getInstance().askQAResult(chatQABean.id, result, null);
    }

    /**
     * Each of the three observers forwards to a handler method. All are added in initLogic and
     * removed in onDestroy.
     */
    private IMChatObserver mIMChatObserver = new IMChatObserver() {
        @Override
        public void receiveChatMessage(ChatMessage msg, Object extra) {
            dealReceiveChatMessage(msg, extra);
        }
    };
    private IMUserInfoObserver mIMUserInfoObserver = new IMUserInfoObserver() {
        @Override
        public void userInfoUpdate(IMUser imUser, Object extra) {
            dealUserInfoChange(imUser, extra);
        }
    };
    private IMBaseObserver mIMBaseObserver = new IMBaseObserver() {
        @Override
        public void observer(int what, Object extra, Object extra2) {
            // -1 closes the screen. 2 pulls offline messages above the oldest shown msg_id and
            // then redraws.
            if (what == -1) {
                finish();
            }
            if (what == 2) {
                // 重新获取离线消息数据
                long offlineMsgIdForInit = mIMChatMessageListView.getFirstMsgId();
                loadOfflineChatMessageForOnNewIntent(offlineMsgIdForInit, 1, OFFLINE_MESSAGE_PAGE_SIZE);
            }
        }
    };

    private void dealReceiveChatMessage(ChatMessage msg, Object extra) {
        // The extra acts as an action code: "1" is ignored and "2" renames the group. Only
        // messages for this chat go further.
        String action = extra != null ? extra.toString() : null;
        if (TextUtils.equals(action, "1")) {
            return;
        }
        if (TextUtils.equals(action, "2")) {
            updateGroupName(msg);
            return;
        }
        if (msg == null || TextUtils.isEmpty(msg.chat_id)) {
            return;
        }
        if (!TextUtils.equals(msg.chat_id, mChatId)) {
            return;
        }
        msg.isSendFail();
        // Queue messages clear the pending agent request and update the queue. Messages not saved
        // to the detail matter only as agent transfers. Saved ones are either withdrawals or new
        // items.
        if (msg.isLineUp()) {
            // 重置排队信息
            resetCalledServiceStatus();
            dealLineUpMessage(msg, msg.getLineUpNum());
        } else if (!msg.isSaveToConversationDetail()) {
            if (msg.isServiceTransfer()) {
                dealServiceTransfer(msg);
            }
        } else {
            if (msg.isWithdrawMessage()) {
                dealMessageForWithdraw(msg);
                return;
            }
            addChatMessageToList(msg, true);
            // 如果是自己发出去的消息，清空输入框
            if (msg.isSendSelf()) {
                // A message that comes back as sent by this user clears the input box.
                clearInputText();
            }
            // 处理会话结束
            if (msg.isHangUp()) {
                resetForServiceHangUp(msg);
            }
            if (msg.isInviteContentType()) {
                // Looks up the first invited user's info; the result is not used here.
                String firstUserId = msg.getChatInviteUserIdAtFirst();
                IMChatHelper.getInstance().getUserInfoByUserId(firstUserId, false, null);
            }
        }
    }

    public void clearInputTextAndCloseKeyboard() {
        mIMChatBottomMenuView.clearInputText();
        closeKeyboard();
    }

    private void clearInputText() {
        mIMChatBottomMenuView.clearInputText();
    }

    private void closeKeyboard() {
        IMKeyboardUtils.closeKeyboard(IMChatActivity.this);
    }

    private void dealUserInfoChange(IMUser imUser, Object extra) {
        // Replaces the member with the same user_id, or appends a new one, then lets the list view
        // redraw. A null user changes no member but is still passed to the list view.
        boolean containUser = false;
        if (imUser != null && mIMUserList.size() > 0) {
            for (int i = 0; i < mIMUserList.size(); i++) {
                IMUser user = mIMUserList.get(i);
                if (TextUtils.equals(imUser.user_id, user.user_id)) {
                    containUser = true;
                    mIMUserList.set(i, imUser);
                    break;
                }
            }
        }
        if (!containUser && imUser != null) {
            mIMUserList.add(imUser);
        }
        mIMChatMessageListView.updateUserInfo(imUser, extra);
    }

    /**
     * 依据选择的数据，发送图片消息给他人
     */
    public void startSendImageMessage(List<IMChatFileBean> imChatFileBeans) {
        // Each image is uploaded on its own, with an upload path and a timestamp-based .jpeg name.
        // The message is built only in the upload callback, and carries the remote URL on success.
        if (imChatFileBeans == null || imChatFileBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < imChatFileBeans.size(); i++) {
            IMChatFileBean bean = imChatFileBeans.get(i);
            bean.path = IMUploadUtils.buildImageUploadPath();
            bean.name = bean.getFileName(System.currentTimeMillis() + ".jpeg");
            IMLogUtils.d("开始上传图片：" + (TextUtils.isEmpty(bean.localFileUrl) ? bean.localFileUri : bean.localFileUrl));
            // The local file URL is logged, or the URI when the URL is empty.
            IMChatHelper.sIMDefaultConfig.mIMUploadModule.uploadImage(this, bean, new IMCallBack() {
                @Override
                public void callBack(int action, Object o, Object o2) {
                    ChatMessage chatMessage = buildSendImageMessageInfo(bean);
                    if (isSuccess(action) && !TextUtils.isEmpty(bean.httpFileUrl)) {
                        chatMessage.content = bean.httpFileUrl;
                        sendMessage(chatMessage);
                        mIMChatMessageListView.addLastMessage(chatMessage);
                    } else {
                        mIMChatMessageListView.removeMessageByReqId(chatMessage);
                        IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_image_upload_fail));
                    }
                }
            });
        }
    }

    private void startSendVoiceMessage(IMChatSendObj obj) {
        // An empty recording path sends nothing.
        if (obj == null || TextUtils.isEmpty(obj.content)) {
            return;
        }

        IMChatFileBean bean = new IMChatFileBean();
        bean.localFileUrl = obj.content;

        bean.path = IMUploadUtils.buildVoiceUploadPath();
        // The file name uses the recorder's default voice format as its extension.
        bean.name = bean.getFileName(System.currentTimeMillis() + IMRecordManager.getDefaultVoiceFormat());
        IMLogUtils.d("开始上传语音文件：" + bean.localFileUrl);
        IMChatHelper.sIMDefaultConfig.mIMUploadModule.updateVoice(this, bean, new IMCallBack() {
            @Override
            public void callBack(int action, Object o, Object o2) {
                ChatMessage chatMessage = buildSendVoiceMessageInfo(obj, bean);
                if (isSuccess(action) && !TextUtils.isEmpty(bean.httpFileUrl)) {
                    chatMessage.content = bean.httpFileUrl;
                    sendMessage(chatMessage);
                    mIMChatMessageListView.addLastMessage(chatMessage);
                } else {
                    mIMChatMessageListView.removeMessageByReqId(chatMessage);
                    IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_voice_upload_fail));
                }
            }
        });
    }

    /**
     * 开始压缩视频
     */
    private void startSendVideoMessage(IMChatFileBean bean) {
        // Compression runs first, behind a loading dialog. If the user dismisses the dialog, this
        // bean is marked cancelled and compression stops without calling back.
        if (bean == null) {
            return;
        }
        if (mIMCompressUtils == null) {
            mIMCompressUtils = new IMCompressUtils(this);
        }
        // Cancellations are cleared for each new video, so only the current one can be marked
        // cancelled.
        mCancelledVideos.clear();
        showLoading(null, new IMLoadingDialog.OnLoadingDialogCallBack() {
            @Override
            public void dismiss(boolean byUser) {
                if (byUser) {
                    mCancelledVideos.put(bean, true);
                    // 停止压缩
                    if (mIMCompressUtils != null) {
                        mIMCompressUtils.cancelNotCallBack();
                    }
                }
            }
        });
        mIMCompressUtils.startCompress(bean, new IMCompressUtils.IMCompressCallBack() {
            @Override
            public void callBack(int action, IMChatFileBean compressBean) {
                // Action 1 from the compressor continues to the upload; any other action only
                // closes the dialog.
                if (action == 1) {
                    updateVideoAndSend(compressBean);
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Video beans the user dismissed, checked in updateVideoAndSend once the upload ends.
     */
    private Map<IMChatFileBean, Boolean> mCancelledVideos = new HashMap<>();

    /**
     * Returns false for null, for an empty map or for a bean never marked; otherwise it returns
     * the stored flag.
     */
    private boolean isCancelSend(IMChatFileBean chatFileBean) {
        if (chatFileBean == null) {
            return false;
        }
        if (mCancelledVideos.isEmpty()) {
            return false;
        }
        return mCancelledVideos.containsKey(chatFileBean) && mCancelledVideos.get(chatFileBean);
    }

    private void updateVideoAndSend(IMChatFileBean imChatFileBean) {
        imChatFileBean.path = IMUploadUtils.buildVideoUploadPath();
        imChatFileBean.name = imChatFileBean.getFileName(System.currentTimeMillis() + ".mp4");
        IMLogUtils.d("开始上传视频文件：" + imChatFileBean.localFileUrl);
        IMChatHelper.sIMDefaultConfig.mIMUploadModule.updateVideo(this, imChatFileBean, new IMCallBack() {
            @Override
            public void callBack(int action, Object o, Object o2) {
                // The dialog is closed first. A cancelled video then sends nothing, even when its
                // upload succeeded.
                dismissLoading();
                if (isCancelSend(imChatFileBean)) {
                    // 用户手动关闭或已经关闭了
                    return;
                }
                ChatMessage chatMessage = buildSendVideoMessageInfo(imChatFileBean);
                if (isSuccess(action) && !TextUtils.isEmpty(imChatFileBean.httpFileUrl)) {
                    chatMessage.content = imChatFileBean.httpFileUrl;
                    sendMessage(chatMessage);
                    mIMChatMessageListView.addLastMessage(chatMessage);
                } else {
                    mIMChatMessageListView.removeMessageByReqId(chatMessage);
                    IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_video_upload_fail));
                }
            }
        });
    }

    private void resetForServiceHangUp(ChatMessage chatMessage) {
        // In customer service, the title is reset, members and peer are cleared, every evaluate
        // item is removed from the list and the database, and the contact button is shown.
        if (isChatCustomerService()) {
            setPageTitle(getString(R.string.im_customer_service_title));
            // 清空客服相关信息
            mIMUserList.clear();
            mIMChatParams.user = null;
            // 移除评价相关项
            removeEvaluateMessage(null);
            // 显示 联系客服
            mIMChatBottomMenuView.showOrHideContractCustomerService(true);
        } else if (isChatGroup()) {
            // In a group, the sender that hung up leaves the members, and the service entry
            // returns to the invite menu.
            removeUserFromUserList(chatMessage.from_id);
            addServiceForMenu();
        }
    }

    private void addServiceForMenu() {
        // The menu is rebuilt only when addServiceToInviteUser returns false.
        if (!mIMChatParams.addServiceToInviteUser()) {
            initJoinMenu(mIMChatParams.invitation_user);
        }
    }

    private void removeServiceFormMenu() {
        // Drops the service entry and rebuilds the invite menu from what remains.
        mIMChatParams.removeServiceFormInviteUser();
        initJoinMenu(mIMChatParams.invitation_user);
    }

    private void removeUserFromUserList(String user_id) {
        if (mIMUserList == null || mIMUserList.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        // The backward walk removes every entry with that id, so duplicates go too.
        for (int i = mIMUserList.size() - 1; i >= 0; i--) {
            IMUser user = mIMUserList.get(i);
            if (TextUtils.equals(user.user_id, user_id)) {
                mIMUserList.remove(i);
            }
        }
    }

    private void dealServiceTransfer(ChatMessage chatMessage) {
        if (chatMessage != null && chatMessage.isServiceTransfer()) {
            // Loads the new agent's info. Outside groups that makes the agent the peer; in groups
            // the agent is appended to the members.
            getCustomerServiceInfo(chatMessage.cs_user_id, new IMCallBack<IMUser>() {
                @Override
                public void callBack(int action, IMUser user, Object extra) {
                    if (user != null) {
                        isChatGroup();
                    }
                }
            });
        }
    }

    private void translateChatMessageContent(ChatMessage chatMessage, int position) {
        // Messages with nothing to show are skipped. The translation is saved on the message for
        // the current language, and the item at the given position is redrawn.
        String content = chatMessage.getShowMessageContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String targetLang = IMManager.getInstance().getCurrentLang();
        IMManager.getInstance().translate(content, targetLang, new IMChatHttpCallBack<IMTranslateResult>() {
            @Override
            public void onSuccess(IMTranslateResult translateResult, Object o, Object o2) {
                if (translateResult == null) {
                    IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_translate_fail));
                    return;
                }
                String translateContent = translateResult.getTranslateText();
                TextUtils.equals(content, translateContent);
                chatMessage.saveTranslateValue(targetLang, translateContent);

                // The list scrolls down only when the redrawn item is the last one.
                if (mIMChatMessageListView.updateItemContent(chatMessage, position) == mIMChatMessageListView.getItemCount() - 1) {
                    mIMChatMessageListView.scrollBottom(300);
                }
                // The translated record is stored on a worker thread.
                IMThreadPoolManager.getInstance().execute(() -> {
                    // 本地更新
                    String userId = IMUserManager.getInstance().getUserId();
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager().insertOrUpdateChatConversationRecord(userId, chatMessage);
                });
            }

            @Override
            public void onFail(IMHttpParams httpParams, int code, String msg) {
                super.onFail(httpParams, code, msg);
                IMChatUtils.showMessageToast(IMChatActivity.this, getString(R.string.im_translate_fail));
            }
        });
    }

    private void withdrawMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // Playback of a voice message stops before the server is asked to withdraw it.
        if (chatMessage.isVoiceContentType()) {
            stopVoicePlay(chatMessage);
        }
        // The list is changed only in dealMessageForWithdraw, when a withdraw message is received.
        IMManager.getInstance().withdrawMessage(chatMessage, new IMCallBack() {
            @Override
            public void callBack(int action, Object o, Object o2) {

            }
        });
    }

    private void dealMessageForWithdraw(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        IMChatMessageListView messageListView = mIMChatMessageListView;
        if (messageListView == null) {
            return;
        }
        messageListView.dealMessageForWithdraw(chatMessage);
    }

    private void updateGroupName(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        // Only this chat, and only when it is a group, is renamed.
        if (!TextUtils.equals(mChatId, chatMessage.chat_id)) {
            return;
        }
        if (!isChatGroup()) {
            return;
        }
        // The new group name arrives in from_name.
        mIMChatParams.group_name = chatMessage.from_name;
        initPageTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An order result needs both the order number and the order type before the detail is
        // requested.
        if (resultCode == RESULT_OK && requestCode == IMChatConstant.REQUEST_CODE_ORDER) {
            String orderNo = data.getStringExtra("im_order_no");
            String orderType = data.getStringExtra("im_order_type");
            if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(orderType)) {
                requestOrderDetailAndSend(orderNo, orderType, null);
            }
            return;
        }
        // Request 276 returns the picked position: lat, lng and address.
        if (requestCode == 276) {
            List<String> position = (List<String>) IMManager.sAdapterImpl.dealOnActivityResult(this, requestCode, resultCode, data);
            // Expects exactly three strings; lat and lng are parsed as doubles, and the address is
            // used as text.
            if (position != null && position.size() == 3) {
                sendPositionMessage(Double.parseDouble(position.get(0)), Double.parseDouble(position.get(1)), position.get(2));
            }
            return;
        }
        // Every other request is handed to the adapter, and its result is treated as picked media.
        List<IMChatFileBean> list = (List<IMChatFileBean>) IMManager.sAdapterImpl.dealOnActivityResult(this, requestCode, resultCode, data);
        sendMediaData(list);
    }

    public void sendMediaData(List<IMChatFileBean> fileBeanList) {
        if (fileBeanList != null && fileBeanList.size() > 0) {
            // Only the first item decides. A video sends that item alone; otherwise every item is
            // sent as an image.
            boolean isVideo = fileBeanList.get(0).isVideo();
            if (isVideo) {
                startSendVideoMessage(fileBeanList.get(0));
            } else {
                startSendImageMessage(fileBeanList);
            }
        }
    }

    private void executeCallBack(IMCallBack callBack, int action, Object uid, Object extra) {
        if (callBack == null) {
            return;
        }
        callBack.callBack(action, uid, extra);
    }

    private void evaluate(ChatMessage chatMessage, int evaluate, String content) {
        // On success the evaluated message leaves the list and the database.
        IMManager.getInstance().evaluate(chatMessage, mChatId, evaluate, content, new IMChatHttpCallBack<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult defaultResult, Object o, Object o2) {
                IMChatUtils.showMessageToast(IMChatActivity.this, R.string.im_evaluate_success);
                // 移除评价消息
                removeEvaluateMessage(chatMessage);
            }
        });
    }

    /**
     * @param chatMessage 要移除的评价消息；为空时移除全部评价消息
     */
    private void removeEvaluateMessage(ChatMessage chatMessage) {
        // 移除评价的消息
        if (mIMChatMessageListView != null) {
            // A given message removes only that one; null removes every evaluate item. The removed
            // messages are then deleted from the database.
            List<ChatMessage> list = new ArrayList<>();
            if (chatMessage != null) {
                ChatMessage indexMessage = mIMChatMessageListView.removeMessageByMsgId(chatMessage);
                if (indexMessage != null) {
                    list.add(indexMessage);
                }
            } else {
                list = mIMChatMessageListView.removeEvaluateMessage();
            }
            // 删除数据库相关
            IMManager.getInstance().deleteChatRecord(list);
        }
    }

    private void dealLineUpMessage(ChatMessage chatMessage, int lineUpNum) {
        // The queue view is updated for every position.
        updateLineUpNum(lineUpNum);
        // At queue position 0 the agent in cs_user_id is taken on. A group adds that agent as a
        // service member; other chats store the agent with cs_type "CS" and make them the peer
        // without loading greetings.
        if (lineUpNum == 0) {
            String cs_user_id = chatMessage.cs_user_id;
            if (isChatGroup()) {
                List<IMUser> userList = new ArrayList<>();
                IMUser user = new IMUser();
                user.user_id = cs_user_id;
                user.user_type = IMConstant.USER_TYPE_SERVICE;
                userList.add(user);
                joinGroupChat(userList);
            } else {
                CustomerServiceBean data = new CustomerServiceBean();
                data.cs_type = "CS";
                data.chat_id = mChatId;
                data.user_id = cs_user_id;
                IMUserManager.getInstance().initCustomerService(data);
                updateCustomerServiceUserId(cs_user_id, false);
            }
        }
    }

    private void updateLineUpNum(int lineUpNum) {
        mIMChatLineUpView.update(lineUpNum);
    }
}
