package com.dorlalio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatConversationResult;
import com.dorlalio.im.bean.ChatRecordResult;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.bean.IMInitParams;
import com.dorlalio.im.bean.IMTokenInfo;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.view.IMChatMessageListView;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.conversation.IMConversationListActivity;
import com.dorlalio.im.conversation.adapter.IMConversationListAdapter;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.stores.Screens;
import com.dorlalio.stores.standin.BackendStandIn;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The chat library against the chat server's stand-in: connect, send, receive, list, history, pages.
 * The library's state (socket, database) lives in singletons, so the jobs run in one test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMChatTest {

    private static final String STORE_UID = "u-1001";
    private static final String CHAT_ID = "chat-1";
    private static final String CUSTOMER = "c-2001";

    @BeforeClass
    public static void standIn() {
        BackendStandIn.ensureStarted();
    }

    @Test
    public void chatGoesOutComesInAndLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IMManager.getInstance().init(context, null, "store-app", false, 10000, 30000);
        IMManager.getInstance().initCallBack(IMChatHelper.getInstance());
        AtomicReference<Object> token = new AtomicReference<>();
        IMManager.getInstance().getHttpsToken(context, STORE_UID, "store-app", (action, data, other) -> token.set(data));
        assertTrue(Screens.await(() -> token.get() != null));
        assertTrue(String.valueOf(token.get()), token.get() instanceof IMTokenInfo);

        AtomicInteger connect = new AtomicInteger(99);
        IMChatHelper.getInstance().addInintObserver((action, data, other) -> connect.set(action));
        List<ChatMessage> seen = new CopyOnWriteArrayList<>();
        IMChatHelper.getInstance().addChatObserver((chatMessage, extra) -> seen.add(chatMessage));
        IMChatHelper.getInstance().startConnect(new IMInitParams(STORE_UID, "STORE", "Lotus Kitchen", null, "855", "12345678"), (IMTokenInfo) token.get());
        assertTrue(Screens.await(() -> connect.get() == 0));
        assertTrue(IMManager.getInstance().isConnect());
        String me = IMUserManager.getInstance().getUserId();

        // A text goes out, is acknowledged (sendStatus 3, server msg_id) and is stored.
        ChatMessage text = new ChatMessage();
        text.chat_id = CHAT_ID;
        text.to_id = CUSTOMER;
        text.content = "Your order is on its way";
        text.content_type = 1;
        IMManager.getInstance().singleChat(text);
        assertTrue(Screens.await(() -> text.isSendSuccess() && seen.contains(text)));
        assertTrue(text.msg_id != null);
        assertTrue(Screens.await(() -> stored(me, text.msg_id)));

        // The customer's message is relayed over the socket, shown to observers and stored.
        String json = "{\"from_id\":\"" + CUSTOMER + "\",\"chat_id\":\"" + CHAT_ID + "\",\"content\":\"Thanks!\",\"content_type\":1}";
        new OkHttpClient().newCall(new Request.Builder().url(IMDataManager.getBaseUrl() + "/standin/chat/send")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().close();
        assertTrue(Screens.await(() -> find(seen, "Thanks!") != null));
        ChatMessage received = find(seen, "Thanks!");
        assertEquals(CUSTOMER, received.from_id);
        assertTrue(Screens.await(() -> stored(me, received.msg_id)));

        // The conversation list and the chat's history load from the server.
        AtomicReference<ChatConversationResult> list = new AtomicReference<>();
        IMManager.getInstance().getChatConversationList(null, 1, 20, new IMDefaultHttpCallBack<ChatConversationResult>() {
            @Override
            public void onSuccess(ChatConversationResult data, Object result, Object other) {
                list.set(data);
            }
        });
        assertTrue(Screens.await(() -> list.get() != null));
        assertEquals(CHAT_ID, list.get().records.get(0).chat_id);
        assertEquals("Thanks!", list.get().records.get(0).last_content);
        AtomicReference<Object> history = new AtomicReference<>();
        IMManager.getInstance().getHistoryChatRecordList(CHAT_ID, 0L, 20, true, (action, data, other) -> history.set(data));
        assertTrue(Screens.await(() -> history.get() != null));
        List<ChatMessage> messages = ((ChatRecordResult) history.get()).message_list;
        assertTrue(messages.size() >= 3);
        assertTrue(find(messages, "Your order is on its way") != null);

        // The chat page shows the conversation's messages.
        IMChatParams params = new IMChatParams();
        params.chat_id = CHAT_ID;
        params.chat_type = 1101;
        params.updateChatUserIdAndName(CUSTOMER, "Sokha");
        IMChatActivity page = Robolectric.buildActivity(IMChatActivity.class, IMChatActivity.build(context, params)).setup().get();
        IMChatMessageListView listView = page.findViewById(R.id.imChatContentList);
        assertTrue(Screens.await(() -> find(listView.getAllChatMessage(), "Thanks!") != null));

        // So does the conversation list page.
        IMConversationListActivity conversations = Robolectric.buildActivity(IMConversationListActivity.class).setup().get();
        RecyclerView rv = conversations.findViewById(R.id.imChatConversationRvContent);
        assertTrue(Screens.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                && CHAT_ID.equals(((IMConversationListAdapter) rv.getAdapter()).getItem(0).chat_id)));
    }

    private static boolean stored(String owner, Long msgId) {
        return !IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                .queryChatConversationRecordByMsgId(owner, CHAT_ID, msgId).isEmpty();
    }

    private static ChatMessage find(List<ChatMessage> list, String content) {
        for (ChatMessage chatMessage : list) {
            if (content.equals(chatMessage.content)) {
                return chatMessage;
            }
        }
        return null;
    }
}
