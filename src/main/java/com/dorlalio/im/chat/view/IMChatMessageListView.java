/*
 * Wraps IMChatContentAdapter in a vertical RecyclerView and gives chat screens list operations
 * over its data. These cover replacing the whole list, appending new messages, inserting older
 * pages at the top, updating and removing items in place, and querying the multi-selection. Items
 * are found in two ways: by ChatMessage equality through indexOf, or by an explicit msg_id scan in
 * indexOfMsgId, and each method uses one or the other. Every read goes through data(), so an index
 * is valid only until the next change. Scrolls to the end are posted rather than run at once.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.chat.adapter.IMChatContentAdapter;
import com.dorlalio.im.chat.view.chat_content.IMChatContentBaseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The messages of a chat, oldest first. A message is the same item as another with the same
 * req_id (ChatMessage.equals), so a sent message is replaced in place when its
 * acknowledgement comes back.
 */
public class IMChatMessageListView extends RecyclerView {

    private final IMChatContentAdapter mAdapter = new IMChatContentAdapter();
    private final LinearLayoutManager mLayoutManager;

    public IMChatMessageListView(Context context) {
        this(context, null);
    }

    public IMChatMessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        // Without an item animator, replacing an item in place does not play a change animation.
        setItemAnimator(null);
        setAdapter(mAdapter);
    }

    /**
     * Every lookup below goes through here, so each one sees whichever list the adapter currently
     * holds.
     */
    private List<ChatMessage> data() {
        return mAdapter.getData();
    }

    public void setIMChatContentItemOnClickCallBack(IMChatContentBaseItem.IMChatContentItemOnClickCallBack callBack) {
        mAdapter.setIMChatContentItemOnClickCallBack(callBack);
    }

    public void reset() {
        mAdapter.setList(new ArrayList<>());
    }

    public void setData(List<ChatMessage> list, boolean scrollBottom) {
        // Copies the caller's list, so later adds and removes here do not change it; a null list
        // becomes an empty one.
        mAdapter.setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        if (scrollBottom) {
            scrollBottom(0);
        }
    }

    public void addLastData(List<ChatMessage> list, boolean scrollBottom) {
        // When there is nothing to append, there is no scroll either.
        if (list == null || list.isEmpty()) {
            return;
        }
        mAdapter.addData(list);
        if (scrollBottom) {
            scrollBottom(0);
        }
    }

    /** Older messages go before the first one. */
    public void addMoreData(List<ChatMessage> list) {
        addMoreData(0, list);
    }

    public void addMoreData(int index, List<ChatMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The index is clamped into 0..size. With 10 items, an index of 15 inserts at 10 (the end)
        // and an index of -3 inserts at 0.
        mAdapter.addData(Math.max(0, Math.min(index, data().size())), list);
    }

    public void addLastMessage(ChatMessage chatMessage) {
        addLastMessage(chatMessage, false);
    }

    /**
     * Replaces the item with the same req_id, else appends the message and scrolls to it.
     */
    public void addLastMessage(ChatMessage chatMessage, boolean isReceiveMessage) {
        if (chatMessage == null) {
            return;
        }
        // A message without req_id never matches and is always appended; one with a req_id is
        // looked up through ChatMessage.equals.
        int index = TextUtils.isEmpty(chatMessage.req_id) ? -1 : data().indexOf(chatMessage);
        if (index >= 0) {
            // Replacing an item does not scroll, so an update does not move the user's reading
            // position.
            mAdapter.setData(index, chatMessage);
            return;
        }
        mAdapter.addData(chatMessage);
        scrollBottom(0);
    }

    public void scrollBottom(long delay) {
        // Posted with a delay; the item count is read when the scroll runs, not when it is
        // scheduled.
        postDelayed(() -> {
            // Guards the empty list, which would otherwise give position -1.
            if (mAdapter.getItemCount() > 0) {
                scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }, delay);
    }

    /**
     * Schedules two separate scrolls, both timed from this call rather than chained. For example,
     * (0, 300) scrolls at once and again 300 ms later.
     */
    public void scrollBottom(long delay, long secondDelay) {
        scrollBottom(delay);
        scrollBottom(secondDelay);
    }

    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    public List<ChatMessage> getAllChatMessage() {
        // A copy, so callers can iterate over it or change it without touching the adapter.
        return new ArrayList<>(data());
    }

    public ChatMessage getChatMessageByPosition(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < data().size() ? data().get(position) : null;
    }

    /** The smallest server id shown, -1 without one. */
    public long getFirstMsgId() {
        // Walks from the top and returns the first non-null msg_id, skipping items without one. An
        // empty list, or one where no item has an id, gives -1.
        for (ChatMessage chatMessage : data()) {
            if (chatMessage.msg_id != null) {
                return chatMessage.msg_id;
            }
        }
        return -1;
    }

    public Long getFirstMsgCreateTime() {
        // The same walk for create_time, giving null when no item has one.
        for (ChatMessage chatMessage : data()) {
            if (chatMessage.create_time != null) {
                return chatMessage.create_time;
            }
        }
        return null;
    }

    public int getFirstInviteChatMessage() {
        for (int i = 0; i < data().size(); i++) {
            if (data().get(i).isInviteContentType()) {
                return i;
            }
        }
        return -1;
    }

    public int updateItemContent(ChatMessage chatMessage, int position) {
        if (position >= 0 && position < data().size()) {
            // Writes straight into the adapter's list and passes the "Content" payload to
            // notifyItemChanged for a partial bind. An out-of-range position changes nothing but
            // is still returned.
            data().set(position, chatMessage);
            mAdapter.notifyItemChanged(position, "Content");
        }
        return position;
    }

    public void updateItemContentByMsgId(ChatMessage chatMessage) {
        int position = indexOfMsgId(chatMessage);
        if (position >= 0) {
            updateItemContent(chatMessage, position);
        }
    }

    /**
     * Unlike indexOf, this matches on msg_id alone. A null message or a null msg_id never matches,
     * and the first of any duplicates wins.
     */
    private int indexOfMsgId(ChatMessage chatMessage) {
        if (chatMessage == null || chatMessage.msg_id == null) {
            return -1;
        }
        for (int i = 0; i < data().size(); i++) {
            if (Objects.equals(data().get(i).msg_id, chatMessage.msg_id)) {
                return i;
            }
        }
        return -1;
    }

    public void removeMessageByReqId(ChatMessage chatMessage) {
        // Uses ChatMessage.equals, so the argument only needs the fields equals compares, not the
        // same instance.
        int index = data().indexOf(chatMessage);
        if (index >= 0) {
            mAdapter.removeAt(index);
        }
    }

    public ChatMessage removeMessageByMsgId(ChatMessage chatMessage) {
        int index = indexOfMsgId(chatMessage);
        if (index < 0) {
            return null;
        }
        // Read before removing, since removeAt shifts the later items down.
        ChatMessage removed = data().get(index);
        mAdapter.removeAt(index);
        return removed;
    }

    public void removeAllMessageBeforeMsgId(ChatMessage chatMessage) {
        int index = indexOfMsgId(chatMessage);
        // Removes from the end toward the start so each index stays valid. With the match at 4,
        // items 3, 2, 1 and 0 go and the match ends up at 0. No match (-1) removes nothing.
        for (int i = index - 1; i >= 0; i--) {
            mAdapter.removeAt(i);
        }
    }

    public List<ChatMessage> removeEvaluateMessage() {
        return mAdapter.removeEvaluateMessage();
    }

    /** A withdrawn message stays as its notice in place of the original. */
    public void dealMessageForWithdraw(ChatMessage chatMessage) {
        ChatMessage original = new ChatMessage();
        // When revoke_msg_id is set it names the withdrawn message; otherwise the notice's own
        // msg_id is used for the lookup.
        original.msg_id = chatMessage.revoke_msg_id != null ? chatMessage.revoke_msg_id : chatMessage.msg_id;
        int index = indexOfMsgId(original);
        if (index >= 0) {
            // Replaces the item at its index, so the notice keeps the original's position.
            updateItemContent(chatMessage, index);
        }
    }

    public void updateUserInfo(IMUser imUser, Object extra) {
        mAdapter.notifyDataSetChanged();
    }

    public void stopVoicePlay(ChatMessage chatMessage) {
        mAdapter.stopVoicePlay(chatMessage);
    }

    public List<ChatMessage> getSelectChatMessageList(boolean endSelect) {
        List<ChatMessage> list = mAdapter.getSelectChatMessage();
        if (endSelect) {
            endSelectShareMessage();
        }
        return list;
    }

    public void endSelectShareMessage() {
        // Clears the selection first, then leaves check mode.
        mAdapter.clearSelectChatMessageList();
        mAdapter.updateCheckMode(false);
    }

    /** The senders of the chosen messages, for a new group. */
    public List<IMUser> getCreateUserList() {
        // Keeps one user per sender, in selection order; messages sent by the current user or
        // without a from_id are left out.
        List<IMUser> users = new ArrayList<>();
        // Mirrors the ids already in users for the duplicate check. Chosen messages from A, B and
        // A give users [A, B].
        List<String> ids = new ArrayList<>();
        for (ChatMessage chatMessage : mAdapter.getSelectChatMessage()) {
            if (chatMessage.from_id != null && !ids.contains(chatMessage.from_id) && !chatMessage.isSendSelf()) {
                ids.add(chatMessage.from_id);
                IMUser user = new IMUser();
                user.user_id = chatMessage.from_id;
                user.user_name = chatMessage.from_name;
                users.add(user);
            }
        }
        return users;
    }
}
