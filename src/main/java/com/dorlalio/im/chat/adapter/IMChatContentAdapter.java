/*
 * Turns a list of chat messages into RecyclerView rows whose layout is chosen per message by
 * IMChatContentViewType, using both the message and the current conversation taken from the click
 * callback. Binding is handed to the row view when it is an IMChatContentBaseItem: a full bind
 * passes the callback, the check mode, the message and the message above it, while a payload bind
 * only refills content or check state. The check mode flag is shared by all rows and is set
 * through updateCheckMode, which rebinds everything. Selection lives in each ChatMessage's check
 * flag, which the selection helpers read and reset.
 */
package com.dorlalio.im.chat.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.IMChatContentViewType;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.view.chat_content.IMChatContentBaseItem;

import java.util.ArrayList;
import java.util.List;

public class IMChatContentAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    /**
     * 视图类型 -> 条目布局
     */
    private SparseArray<Integer> layouts = new SparseArray<>();
    /**
     * Read on every bind, so changing it only reaches visible rows after a rebind.
     */
    private boolean mIsCheckMode = false;
    private IMChatContentBaseItem.IMChatContentItemOnClickCallBack mIMChatContentItemOnClickCallBack;

    /**
     * One controller per adapter; stopVoicePlay forwards to it, and the adapter itself is handed
     * to each row in updateData.
     */
    public PlayVoiceForAdapterController mPlayVoiceForAdapterController = new PlayVoiceForAdapterController();

    public IMChatContentAdapter() {
        // Passes 0 as the base layout because each row's layout comes from the layouts map in
        // onCreateDefViewHolder.
        super(0);
        layouts.put(IMChatContentViewType.LEFT_TEXT, R.layout.im_item_recycler_chat_content_text_left);
        layouts.put(IMChatContentViewType.RIGHT_TEXT, R.layout.im_item_recycler_chat_content_text_right);

        layouts.put(IMChatContentViewType.LEFT_IMAGE, R.layout.im_item_recycler_chat_content_image_left);
        layouts.put(IMChatContentViewType.RIGHT_IMAGE, R.layout.im_item_recycler_chat_content_image_right);

        layouts.put(IMChatContentViewType.DEFAULT_TIPS, R.layout.im_item_recycler_chat_content_default_tips);
        layouts.put(IMChatContentViewType.TIPS_CARD, R.layout.im_item_recycler_chat_content_tips_card);
        layouts.put(IMChatContentViewType.QA_CARD, R.layout.im_item_recycler_chat_content_qa_card);
        layouts.put(IMChatContentViewType.ORDER_CARD, R.layout.im_item_recycler_chat_content_order_card2);
        layouts.put(IMChatContentViewType.UNKNOWN, R.layout.im_item_recycler_chat_content_unknown);
        layouts.put(IMChatContentViewType.DEFAULT_TIPS_FOR_CONTACT_CUSTOMER_SERVICE, R.layout.im_item_recycler_chat_content_customer_service_tips);
        layouts.put(IMChatContentViewType.EVALUATE, R.layout.im_item_recycler_chat_content_evaluate);

        layouts.put(IMChatContentViewType.LEFT_VOICE, R.layout.im_item_recycler_chat_content_voice_left);
        layouts.put(IMChatContentViewType.RIGHT_VOICE, R.layout.im_item_recycler_chat_content_voice_right);

        layouts.put(IMChatContentViewType.LEFT_VIDEO, R.layout.im_item_recycler_chat_content_video_left);
        layouts.put(IMChatContentViewType.RIGHT_VIDEO, R.layout.im_item_recycler_chat_content_video_right);
        layouts.put(IMChatContentViewType.LEFT_RICH_TEXT, R.layout.im_item_recycler_chat_content_webview_left);
        layouts.put(IMChatContentViewType.RIGHT_RICH_TEXT, R.layout.im_item_recycler_chat_content_webview_right);

    }

    /**
     * Returns null when no callback has been set, and the view type is then computed with a null
     * conversation.
     */
    private ChatConversationBean getChatConversation() {
        if (mIMChatContentItemOnClickCallBack != null) {
            return mIMChatContentItemOnClickCallBack.getCurrentConversationDetail();
        }
        return null;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Recomputed for each position, so a message's row type can change when the current
        // conversation changes.
        return IMChatContentViewType.getContentViewType(getData().get(position), getChatConversation());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatMessage item) {
        View itemView = baseViewHolder.itemView;
        // Used both to find the previous message and to tell the row where it sits in the list.
        final int adapterPosition = baseViewHolder.getAdapterPosition();

        ChatMessage prevChatMessage = null;
        // The first row, or any position not above 0, gets a null previous message.
        if (adapterPosition > 0) {
            prevChatMessage = getItem(adapterPosition - 1);
        }

        // Rows whose view is not an IMChatContentBaseItem are inflated but never bound; the
        // callback and check state are set before updateData runs.
        if (itemView instanceof IMChatContentBaseItem) {
            ((IMChatContentBaseItem) itemView).setIMChatContentItemOnClickCallBack(mIMChatContentItemOnClickCallBack);
            ((IMChatContentBaseItem) itemView).updateCheck(mIsCheckMode);
            ((IMChatContentBaseItem) itemView).updateData(this, baseViewHolder, item,
                    prevChatMessage, getItemCount(), adapterPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatMessage item, List<?> payloads) {
        super.convert(baseViewHolder, item, payloads);
        View itemView = baseViewHolder.itemView;
        if (itemView instanceof IMChatContentBaseItem) {
            IMChatContentBaseItem imItem = (IMChatContentBaseItem) itemView;
            final int adapterPosition = baseViewHolder.getAdapterPosition();
            // Each payload is matched by its toString text and handled in order; "Content" refills
            // the row without the previous message, "check" reapplies the check mode, and any
            // other string is ignored.
            if (payloads != null && payloads.size() > 0) {
                for (int i = 0; i < payloads.size(); i++) {
                    String fillType = payloads.get(i).toString();
                    switch (fillType) {
                        case "Content":
                            imItem.fillData(baseViewHolder, item, getItemCount(), adapterPosition);
                            break;
                        case "check":
                            imItem.updateCheck(mIsCheckMode);
                            break;
                    }
                }
            }
        }
    }

    public void updateCheckMode(boolean checkMode) {
        mIsCheckMode = checkMode;
        // No payload is sent, so every visible row goes through the full convert again and picks
        // up the new mode.
        notifyDataSetChanged();
    }

    /**
     * 返回被选中的聊天消息列表
     */
    public List<ChatMessage> getSelectChatMessage() {
        // Result keeps list order, for example data [A(check), B, C(check)] gives [A, C].
        List<ChatMessage> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            ChatMessage chatMessage = getData().get(i);
            if (chatMessage.check) {
                list.add(chatMessage);
            }
        }
        return list;
    }

    /**
     * 清空被选中的聊天信息内容
     */
    public void clearSelectChatMessageList() {
        // Only the flags are reset; nothing is notified, so rows on screen keep showing their old
        // check state until they are rebound.
        for (int i = 0; i < getData().size(); i++) {
            ChatMessage chatMessage = getData().get(i);
            chatMessage.check = false;
        }
    }

    /**
     * 删除评价类型的消息
     */
    public List<ChatMessage> removeEvaluateMessage() {
        List<ChatMessage> list = new ArrayList<>();
        // Walks from the end so that removeAt does not shift the indexes still to be visited.
        for (int i = getData().size() - 1; i >= 0; i--) {
            ChatMessage chatMessage = getData().get(i);
            if (chatMessage.isEvaluate()) {
                removeAt(i);
                // The returned list is in reverse list order: data [A, E1, B, E2] removes E2 at
                // index 3, then E1 at index 1, and returns [E2, E1].
                list.add(chatMessage);
            }
        }
        return list;
    }

    public void setIMChatContentItemOnClickCallBack(IMChatContentBaseItem.IMChatContentItemOnClickCallBack listener) {
        // Stored for later binds; rows already bound keep the callback they were given until they
        // are rebound.
        mIMChatContentItemOnClickCallBack = listener;
    }

    public void stopVoicePlay(ChatMessage message) {
        mPlayVoiceForAdapterController.stop(message);
    }
}
