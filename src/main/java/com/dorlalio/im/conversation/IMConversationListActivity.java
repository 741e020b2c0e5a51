/*
 * Shows the current user's chat conversations by joining a local cache with paged server results.
 * initLogic sets up the views and registers a chat observer and a base observer with IMChatHelper,
 * and onDestroy removes both. Once a connection callback confirms a user id, the cached list is
 * shown and server pages are fetched until nothing newer remains; the cache is then shown again
 * without another fetch. Incoming messages either update an existing row or fetch that
 * conversation's details, which adds or updates the row and scrolls to the top. A launch parameter
 * that has a chat id opens the chat screen straight away.
 */
package com.dorlalio.im.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.base.IMAppManager;
import com.dorlalio.im.base.IMBaseObserver;
import com.dorlalio.im.base.IMChatBaseActivity;
import com.dorlalio.im.base.IMChatConstant;
import com.dorlalio.im.base.IMChatObserver;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatConversationResult;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.conversation.adapter.IMConversationListAdapter;
import com.dorlalio.im.conversation.view.IMConversationEmptyView;
import com.dorlalio.im.conversation.view.IMConversationFooterView;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.interfaces.IMChatHttpCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IMConversationListActivity extends IMChatBaseActivity {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private IMConversationListAdapter mIMConversationListAdapter;
    private IMConversationFooterView mIMConversationFooterView;

    /**
     * Read from the "im_data" extra, and null when startChat was given no params, so every use
     * checks it first.
     */
    private IMChatParams mIMChatParams;
    /**
     * 是否执行过初始化
     */
    private boolean mIsHasInit = false;

    private IMChatObserver mIMChatObserver = new IMChatObserver() {
        @Override
        public void receiveChatMessage(ChatMessage chatMessage, Object obj) {
            dealReceiveChatMessage(chatMessage, obj);
        }
    };

    /**
     * Action codes: 1 with a chat id marks that conversation read, -1 closes the screen, 2 reloads
     * from the server, and other codes do nothing.
     */
    private IMBaseObserver mIMBaseObserver = new IMBaseObserver() {
        @Override
        public void observer(int action, Object obj, Object extra) {
            if (action == 1 && obj != null) {
                String chat_id = obj.toString();
                dealChatMessageRead(chat_id);
            }
            if (action == -1) {
                finish();
            }
            if (action == 2) {
                refreshData();
            }
        }
    };

    public static void startChat(Context context, IMChatParams chatParams) {
        Intent intent = new Intent(context, IMConversationListActivity.class);
        if (chatParams != null) {
            // When chatParams is null the extra is left out, so initLogic reads null and neither
            // sets a service phone nor opens a chat.
            intent.putExtra("im_data", chatParams);
        }
        context.startActivity(intent);
    }

    public static void finishAndOut() {
        IMAppManager.finish(IMConversationListActivity.class);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.im_activity_conversation_list;
    }

    /**
     * Removes the observers registered in initLogic, so that the helper no longer calls back into
     * a destroyed activity.
     */
    protected void onDestroy() {
        IMChatHelper.getInstance().removeChatObserver(this.mIMChatObserver);
        IMChatHelper.getInstance().removeBaseObserver(this.mIMBaseObserver);
        super.onDestroy();
    }

    /**
     * The order matters: the views must be found before the refresh layout and list are set up,
     * and mIMChatParams must be read before initRecyclerView and dealNextStep use it.
     */
    public void initLogic() {
        mIMChatParams = getIntent().getParcelableExtra("im_data");
        setToolbarTitle(R.string.im_chat_conversation_title);
        initView();
        initRefreshLayout();
        initRecyclerView();
        monitorConnectStatus();
        dealNextStep();
        IMChatHelper.getInstance().addChatObserver(mIMChatObserver);
        IMChatHelper.getInstance().addBaseObserver(mIMBaseObserver);
    }

    /**
     * 通过初始化加载数据
     */
    private void loadDataByInit() {
        // Without a non-empty user id nothing loads and the flag stays false, so a later call can
        // still start the load.
        if (!mIsHasInit && !TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            mIsHasInit = true;
            loadCacheData(true);
        }
    }

    /**
     * 建立链接之后
     */
    protected void callBackAfterBuildConnect(int code) {
        // With no user id after connecting, conversations cannot be fetched, so a failure toast is
        // shown and the screen closes.
        if (TextUtils.isEmpty(IMUserManager.getInstance().getUserId())) {
            IMChatUtils.showMessageToast(this, getString(R.string.im_socket_connect_fail));
            finish();
            return;
        }
        loadDataByInit();
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.imChatConversationRefresh);
        mRecyclerView = findViewById(R.id.imChatConversationRvContent);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are both turned off, so the empty listener never runs and
        // data only reloads through code.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mIMConversationListAdapter = new IMConversationListAdapter();
        mIMConversationListAdapter.setEmptyView(new IMConversationEmptyView(this));
        mIMConversationFooterView = new IMConversationFooterView(this);
        mRecyclerView.setAdapter(mIMConversationListAdapter);
        // Removing the item animator means rows updated in place change without animation.
        mRecyclerView.setItemAnimator(null);
        // A service phone is passed to the adapter only when the launch params carry a non-empty
        // one.
        if (mIMChatParams != null && !TextUtils.isEmpty(mIMChatParams.service_phone)) {
            mIMConversationListAdapter.setServicePhone(mIMChatParams.service_phone);
        }
    }

    /**
     * 进入下一页面
     */
    private void dealNextStep() {
        if (mIMChatParams == null) {
            //不需要处理
            return;
        }
        // Without a chat id the user stays on the list; with one, the chat screen opens on top of
        // the list.
        if (TextUtils.isEmpty(mIMChatParams.chat_id)) {
            //跳转到会话列表中
            return;
        }
        //直接进入聊天界面中
        IMChatActivity.start(this, mIMChatParams);
    }

    /**
     * 加载会话列表数据
     *
     * @param isNeedRefresh 数据 用户感知刷新 进入界面或者刷新界面时需要
     */
    private void loadCacheData(boolean isNeedRefresh) {
        IMManager.getInstance().getChatConversationListByCache(new IMCallBack() {
            @Override
            public void callBack(int code, Object obj, Object extra) {
                if (mRecyclerView == null) {
                    //释放了 不需要处理
                    return;
                }
                List<ChatConversationBean> chatConversationList = (List<ChatConversationBean>) obj;
                // The first cached row's id is taken as the newest cached key. An empty cache or a
                // null id leaves 0, so any server page whose top id is positive counts as newer.
                Long lastCacheMsgId = 0L;
                // The footer is removed before it is possibly added again, so it is never added
                // twice and an empty list shows only the empty view.
                mIMConversationListAdapter.removeAllFooterView();
                if (chatConversationList != null && !chatConversationList.isEmpty()) {
                    if (chatConversationList.get(0).last_msg_id != null) {
                        lastCacheMsgId = chatConversationList.get(0).last_msg_id;
                    }
                    mIMConversationListAdapter.setFooterView(mIMConversationFooterView);
                }
                mIMConversationListAdapter.setList(chatConversationList);
                // Passing false here is what ends the cycle: loadChatConversation calls
                // loadCacheData(false) once paging stops, and that does not fetch again.
                if (isNeedRefresh) {
                    loadChatConversation(1, lastCacheMsgId);
                }
            }
        });
    }

    /**
     * 加载会话列表
     *
     * @param lastCacheMsgId 当前数据库中最大的key
     */
    private void loadChatConversation(int pageNum, long lastCacheMsgId) {
        // Pages hold 100 items; the check below compares against this size to decide whether more
        // pages may follow.
        IMManager.getInstance().getChatConversationList(this, pageNum, 100, new IMChatHttpCallBack<ChatConversationResult>() {

            @Override
            public void onSuccess(ChatConversationResult chatConversationResult, Object extra, Object extra1) {
                finishRefresh();
                int size = 0;
                long maxMsgId = 0L;
                if (chatConversationResult != null) {
                    // After sorting newest first, records[0] holds the largest last_msg_id of this
                    // page.
                    chatConversationResult.sortByLastMsgIdDesc();
                    List<ChatConversationBean> chatConversationList = chatConversationResult.records;
                    if (chatConversationList != null && chatConversationList.size() > 0) {
                        // The count comes from the extra value parsed as an int, not from
                        // records.size(), and it stays 0 when records are empty.
                        size = extra != null ? IMChatUtils.stringToInt(extra.toString()) : 0;
                        maxMsgId = chatConversationList.get(0).last_msg_id != null ? chatConversationList.get(0).last_msg_id : 0L;
                    }
                }
                // Example: count 100, cached key 500 and page top 800 lead to fetching the next
                // page. A count of 40, or a page top of 500 or less, stops paging and shows the
                // cache again.
                if (size >= 100 && lastCacheMsgId < maxMsgId) {
                    //加载下一页数据
                    loadChatConversation(pageNum + 1, lastCacheMsgId);
                } else {
                    loadCacheData(false);
                }
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int code, String msg) {
                super.onFail(imHttpParams, code, msg);
                // On failure paging stops and the list keeps whatever the cache last showed.
                finishRefresh();
            }
        });
    }


    private void refreshData() {
        Long maxkey = 0L;
        // The top adapter row serves as the newest known key; an empty list or a null id gives 0,
        // so the first server page is treated as newer.
        if(mIMConversationListAdapter.getItemCount() > 0){
            ChatConversationBean bean = mIMConversationListAdapter.getItem(0);
            maxkey = bean.last_msg_id != null ? bean.last_msg_id : 0L;
        }
        loadChatConversation(IMChatConstant.PAGE_INDEX, maxkey);
    }

    /**
     * 完成 刷新
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 处理聊天信息
     *
     * @param errorCode   "1" 更新会话详情 "2" 更新名称和头像
     */
    private void dealReceiveChatMessage(ChatMessage chatMessage, Object errorCode) {
        if (chatMessage == null || TextUtils.isEmpty(chatMessage.chat_id)) {
            return;
        }
        // Codes "1" and "2" are handled here and return. Any other non-null value falls through
        // and is passed on to updateReceiveMessage.
        if (errorCode != null) {
            String code = errorCode.toString();
            if (TextUtils.equals(code, "1")) {
                updateConversationDetail(chatMessage.chat_id);
                return;
            }
            if (TextUtils.equals(code, "2")) {
                if (mIMConversationListAdapter != null) {
                    mIMConversationListAdapter.updateNameAndHead(chatMessage);
                }
                return;
            }
        }
        // Messages not meant for the conversation list are dropped before the adapter is touched.
        if (!chatMessage.isSaveToConversationList()) {
            return;
        }
        //直接更新聊天列表 如果更新失败 则表示列表中不存在呢 需要到服务器中获取
        if (mIMConversationListAdapter.updateReceiveMessage(chatMessage, errorCode)) {
            return;
        }
        //撤回消息 则不需要操作
        if (chatMessage.isWithdrawMessage()) {
            return;
        }
        //需要根据会话信息来执行 更新并且刷新
        updateConversationDetail(chatMessage.chat_id);
    }

    /**
     * 处理会话已读
     */
    private void dealChatMessageRead(String chat_id) {
        if (TextUtils.isEmpty(chat_id)) {
            return;
        }
        // The adapter finds the row by chat id and updates its read state.
        mIMConversationListAdapter.updateConversationRead(chat_id);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onRestart() {
        super.onRestart();
        // notifyTime is called each time the user comes back to this screen; a server reload
        // follows only when IMDataManager.isStoreClient() is true.
        this.mIMConversationListAdapter.notifyTime();
        if (IMDataManager.isStoreClient()) {
            refreshData();
        }
    }

    /**
     * 更新会话列表
     */
    private void updateConversationDetail(String chat_id) {
        if (TextUtils.isEmpty(chat_id)) {
            return;
        }
        // Details are requested for the current user id. Only a success with a non-null result
        // changes the list.
        String user_id = IMUserManager.getInstance().getUserId();
        IMManager.getInstance().getChatConversationDetail(user_id, chat_id, new IMChatHttpCallBack<ChatConversationDetailResult>() {
            @Override
            public void onSuccess(ChatConversationDetailResult chatConversationDetailResult, Object extra, Object extra1) {
                if (chatConversationDetailResult != null) {
                    updateOrAddConversation(chatConversationDetailResult.chat_dto);
                }
            }
        });
    }

    /**
     * 更新或者新增会话 并滑动至顶部
     */
    private void updateOrAddConversation(ChatConversationBean data) {
        if (data == null) {
            return;
        }
        //如果开关关闭 还是返回客服信息 则需要直接过滤调
        if (!ChatMessage.sShowCustomerServiceChatInConversationList && data.isChatCustomerService()) {
            return;
        }
        // Passing true with the bean, the adapter updates or inserts the row, and the view then
        // scrolls to the top so the changed conversation is visible.
        this.mIMConversationListAdapter.updateConversation(data, true);
        scrollTop();
    }

    private void scrollTop() {
        if (mRecyclerView == null) {
            return;
        }
        // The scroll runs 100 ms later instead of at once, which gives the just-updated list time
        // to lay out before it moves to position 0.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }, 100);
    }

}
