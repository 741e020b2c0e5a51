/*
 * Binds ChatConversationBean rows to the conversation item layout and keeps the list current as
 * events arrive. Rows are found by chat_id through indexOf, a linear scan. The update methods
 * change the bean in place, move it within getData() and notify the adapter themselves. A tap
 * builds IMChatParams from the tapped bean and the phone number from setServicePhone, then starts
 * IMChatActivity. That number is passed only if setServicePhone was called before the tap.
 */
package com.dorlalio.im.conversation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.IMChatBusinessHelper;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.conversation.IMConversationHelper;
import com.dorlalio.im.utils.IMChatUtils;
import com.dorlalio.im.utils.IMDateUtils;

import java.util.Objects;

/**
 * The conversations, newest first: peer, last message, time and unread count. A tap opens the
 * chat.
 */
public class IMConversationListAdapter extends BaseQuickAdapter<ChatConversationBean, BaseViewHolder> {

    /**
     * Copied into every chat opened from the list; null until set.
     */
    private String mServicePhone;

    public IMConversationListAdapter() {
        super(R.layout.im_item_recycler_conversation);
        setOnItemClickListener((adapter, view, position) -> {
            ChatConversationBean bean = getItem(position);
            IMChatParams params = new IMChatParams();
            params.chat_id = bean.chat_id;
            params.chat_type = bean.chat_type;
            params.service_phone = mServicePhone;
            // A missing offline_count is passed as 0.
            params.offline_count = bean.offline_count == null ? 0 : bean.offline_count;
            // Group chats pass the peer as group_id and group_name; one-to-one chats set the user
            // through updateChatUserIdAndName.
            if (bean.isGroupChat()) {
                params.group_id = bean.to_id;
                params.group_name = bean.to_name;
            } else {
                params.updateChatUserIdAndName(bean.to_id, bean.to_name);
            }
            IMChatActivity.start(getContext(), params, IMChatActivity.FROM_CONVERSATION_LIST);
        });
    }

    public void setServicePhone(String servicePhone) {
        mServicePhone = servicePhone;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatConversationBean item) {
        holder.setText(R.id.imConversationItemTitle, item.to_name);
        holder.setText(R.id.imConversationItemContent, IMChatBusinessHelper.getShowContent(item, getContext()));
        // Without last_time the time cell is left blank.
        holder.setText(R.id.imConversationItemTime, item.last_time == null ? ""
                : IMDateUtils.formatTimeForChatRecord(getContext(), item.last_time, false));
        int unread = item.unread_count == null ? 0 : item.unread_count;
        TextView tvUnread = holder.getView(R.id.imConversationItemUnread);
        // Counts above 99 are capped for display, so 150 shows "99+" and 7 shows "7"; a count of 0
        // or null hides the badge.
        tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        ImageView ivHead = holder.getView(R.id.imConversationItemHead);
        IMChatUtils.displayHead(ivHead, item.to_avatar);
    }

    private int indexOf(String chatId) {
        for (int i = 0; i < getData().size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null chatId matches a bean whose
            // chat_id is also null.
            if (TextUtils.equals(getData().get(i).chat_id, chatId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts the message into its conversation as the last one and moves it to the top; false
     * when the chat is not in the list.
     */
    public boolean updateReceiveMessage(ChatMessage chatMessage, Object extra) {
        // A message for a chat that is not listed returns false and changes nothing.
        int index = indexOf(chatMessage.chat_id);
        if (index < 0) {
            return false;
        }
        ChatConversationBean bean = getData().get(index);
        // A withdraw notice changes the row only when its msg_id equals the row's last_msg_id. It
        // never moves the row or touches the unread count, and it returns true either way.
        if (chatMessage.isWithdrawMessage()) {
            if (Objects.equals(bean.last_msg_id, chatMessage.msg_id)) {
                bean.last_msg_type = chatMessage.msg_type;
                bean.extra = chatMessage.extra;
                notifyItemChanged(index);
            }
            return true;
        }
        // IMConversationHelper.change turns the message into a conversation summary. Only its
        // last-message fields are copied, so the row keeps its name, avatar and ids.
        ChatConversationBean last = IMConversationHelper.change(chatMessage);
        bean.last_content = last.last_content;
        bean.last_content_type = last.last_content_type;
        bean.last_msg_type = last.last_msg_type;
        bean.last_time = last.last_time;
        bean.extra = last.extra;
        // A null msg_id keeps the previous last_msg_id, so a later withdraw check still has an id
        // to compare against.
        if (last.last_msg_id != null) {
            bean.last_msg_id = last.last_msg_id;
        }
        // Only messages from others raise the unread count, and a null count starts from 0, so
        // null becomes 1.
        if (!chatMessage.isSendSelf()) {
            bean.unread_count = (bean.unread_count == null ? 0 : bean.unread_count) + 1;
        }
        // Removing and then inserting at 0 moves the row to the top; a full refresh is used
        // because two positions change.
        getData().remove(index);
        getData().add(0, bean);
        notifyDataSetChanged();
        return true;
    }

    public void updateNameAndHead(ChatMessage chatMessage) {
        int index = indexOf(chatMessage.chat_id);
        if (index >= 0) {
            ChatConversationBean bean = getData().get(index);
            // An empty sender name or avatar leaves the current value in place.
            if (!TextUtils.isEmpty(chatMessage.from_name)) {
                bean.to_name = chatMessage.from_name;
            }
            if (!TextUtils.isEmpty(chatMessage.from_avatar)) {
                bean.to_avatar = chatMessage.from_avatar;
            }
            notifyItemChanged(index);
        }
    }

    public void updateConversationRead(String chatId) {
        // Unknown chat ids are ignored.
        int index = indexOf(chatId);
        if (index >= 0) {
            getData().get(index).unread_count = 0;
            notifyItemChanged(index);
        }
    }

    /** Replaces the conversation, or adds it on top. */
    public void updateConversation(ChatConversationBean bean, boolean moveToTop) {
        if (bean == null) {
            return;
        }
        int index = indexOf(bean.chat_id);
        if (index >= 0) {
            getData().remove(index);
        }
        // An existing row is removed first, so it is replaced rather than duplicated. It returns
        // to its old index unless moveToTop is set, and a new chat always goes on top; a row found
        // at 5 with moveToTop false is reinserted at 5.
        getData().add(moveToTop || index < 0 ? 0 : index, bean);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the time cells are formatted again from last_time, while the data
     * itself stays the same.
     */
    public void notifyTime() {
        notifyDataSetChanged();
    }
}
