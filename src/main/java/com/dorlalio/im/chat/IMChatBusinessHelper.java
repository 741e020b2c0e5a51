/*
 * Static helpers for chat screens. They build local ChatMessage bubbles (order card, greeting,
 * tips, Q&A), each stamped with the current time, and turn messages and conversations into display
 * text. They also filter, match and sort message lists. Order data and Q&A items are serialized
 * with the shared Gson instance, while withdraw and media extras use org.json. Display text comes
 * from string resources and the current user comes from IMUserManager, so those calls need a
 * Context and a known user. The current chat id lives in IMSPUtils under one fixed key shared by
 * saveCurrentChatId, getCurrentChatId and removeCurrentChatId.
 */
package com.dorlalio.im.chat;

import android.content.Context;
import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatQABean;
import com.dorlalio.im.bean.IMChatFileBean;
import com.dorlalio.im.bean.IMChatInviteMessage;
import com.dorlalio.im.bean.IMChatSendObj;
import com.dorlalio.im.bean.IMGreetings;
import com.dorlalio.im.bean.IMOrderContent;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.common.IMDataManager;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.sp.IMSPUtils;
import com.dorlalio.im.user.IMUserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 聊天辅助类
 */

public class IMChatBusinessHelper {
    /**
     * 发送订单视图
     * @param imOrderContent 订单信息
     * @return 视图
     */
    static ChatMessage buildOrderMessage(String shopId, IMOrderContent imOrderContent) {
        // The shop id goes in content and the whole order object as JSON in extra. msg_id and
        // chat_id are not set here.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_ORDER; // 订单
        chatMessage.content = shopId;
        chatMessage.extra = IMGsonHelper.getGson().toJson(imOrderContent);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建欢迎对象
     * @param imGreetings 欢迎对象
     * @return Message
     */
    static ChatMessage buildGreetingsChatMessage(IMGreetings imGreetings) {
        // A null greeting yields null rather than an empty bubble, so callers must check the
        // result.
        if (imGreetings==null) {
            return null;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_GREETINGS; // 系统欢迎语
        // Among these builders only greetings set is_can_check, and always to false.
        chatMessage.is_can_check = false;
        chatMessage.content = imGreetings.content;
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建翻译开启气泡视图
     * @param context context
     * @return Message
     */
    static ChatMessage buildTranslateChatMessage(Context context) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_DEFAULT_TIPS; // 默认提示文本
        // Text comes from a string resource, so it follows the app's current locale.
        chatMessage.content = context.getString(R.string.im_translate_tips);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建客服分配成功后 提示语
     * @param context context
     * @return Message
     */
    static ChatMessage buildCustomerServiceTipsChatMessage(Context context) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_DEFAULT_TIPS;
        // The service name from IMUserManager is wrapped by the im_invited_join_group_item format
        // first, then placed into im_customer_service_tips. getMessageContent uses the same
        // two-step formatting for service tips.
        String name = context.getString(R.string.im_invited_join_group_item, IMUserManager.getInstance().getCustomerServiceName());
        chatMessage.content = context.getString(R.string.im_customer_service_tips, name);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * Tip bubble with fixed resource text; nothing in it depends on the current user.
     */
    static ChatMessage buildGetCustomerServiceChatMessage(Context context) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_DEFAULT_TIPS;
        chatMessage.content = context.getString(R.string.im_get_customer_service_tips);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    // 构建其他类型的提示语
    static ChatMessage buildContactCustomerServiceTipsChatMessage(int contentType) {
        // Only content_type and create_time are set; content keeps ChatMessage's default.
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = contentType;
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建问答的聊天气泡
     * @param dataList 数据
     * @return Message
     */
    static ChatMessage buildQAListChatMessage(List<ChatQABean> dataList) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_QA_CARD; // 问答列表
        // The whole list is stored as one JSON array string in content, so an empty list becomes
        // [].
        chatMessage.content = IMGsonHelper.getGson().toJson(dataList);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建问答的聊天气泡之答案
     * @param chatQABean 数据
     * @return Message
     */
    static ChatMessage buildQAAnswerChatMessage(ChatQABean chatQABean) {
        // A null item yields null, so callers must check the result.
        if (chatQABean==null) {
            return null;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_QA_CARD_ANSWER; // 问答答案
        chatMessage.content = IMGsonHelper.getGson().toJson(chatQABean);
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * 构建语音消息体
     * @param imChatSendObj 消息体
     * @return extra
     */
    public static String buildVoiceExtra(IMChatSendObj imChatSendObj){
        // Delegates to buildMediaExtra; imChatSendObj itself must be non-null, since its duration
        // is read directly.
        return buildMediaExtra(imChatSendObj.duration);
    }

    /**
     * 构建视频消息体
     * @param imChatFileBean 消息体
     * @return extra
     */
    public static String buildVideoExtra(IMChatFileBean imChatFileBean){
        return buildMediaExtra(imChatFileBean.duration);
    }

    /**
     * Produces a JSON object with a single duration key. A null duration is written as 0: a
     * duration of 3000 gives {"duration":3000} and a missing one gives {"duration":0}.
     */
    private static String buildMediaExtra(Long duration){
        if (duration==null) {duration = 0L;}
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("duration",duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Chooses display text by priority. A withdrawn message returns recall text. A service tip
     * with a customer name returns the assigned-service text. Otherwise the message's own show
     * content is used, replaced by invite text for invite messages and then by break-off text for
     * a hang-up. If recall formatting throws, the error is logged and the normal path continues.
     */
    public static String getMessageContent(Context context,ChatMessage myChatMessage, List<IMUser> chatUserList) {
        if (myChatMessage.isWithdrawMessage()) {
            try {
                return formatWithdrawMessageContent(context,myChatMessage.extra,chatUserList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // is service tips
        if (myChatMessage.isServiceTipsType()) {
           // An empty customer name falls through to the generic content instead of showing a
           // blank name.
           String customerName = myChatMessage.getCustomerNameForService();
            if (!TextUtils.isEmpty(customerName)) {
                String nameFormat = context.getString(R.string.im_invited_join_group_item, customerName);
                return context.getString(R.string.im_customer_service_tips, nameFormat);
            }

        }
        String msgContent = myChatMessage.getShowMessageContent();
        // buildJoinChatTipsChatMessage returns null when there are no invitees, and then the show
        // content is kept.
        if (myChatMessage.isInviteContentType()) {
            ChatMessage joinChatMessage = buildJoinChatTipsChatMessage(context,myChatMessage.getIMChatInviteMessage());
            if (joinChatMessage!=null) {
                msgContent = joinChatMessage.content;
            }
        }
        // Checked last, so a hang-up overrides the invite text chosen just above.
        if (myChatMessage.isHangUp()) {
            msgContent = context.getString(R.string.im_default_break_off_tips);
        }
        return msgContent;
    }

    /**
     * Returns null when there is no invite or no invitee. There are three wordings. When isInvite
     * is true, all invitee names are listed. Otherwise, if the current user is among the invitees,
     * only the inviter is named. In every other case both the inviter and all invitees are named.
     */
    public static ChatMessage buildJoinChatTipsChatMessage(Context context, IMChatInviteMessage inviteMessage) {
        if (inviteMessage==null || inviteMessage.be_invite_list==null || inviteMessage.be_invite_list.size()<=0) {
            return null;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_DEFAULT_TIPS;

        StringBuilder inviteNamesBuilder = new StringBuilder();

        String myUserId = IMUserManager.getInstance().getUserId();
        // 被邀请加入群聊
        if (inviteMessage.isInvite()) {
            // Each name is wrapped by the item format, then joined with the Chinese enumeration
            // comma: invitees A and B become the wrapped A, then 、, then the wrapped B.
            for (int i = 0; i <inviteMessage.be_invite_list.size(); i++) {
                String nickName = buildNameForInvite(context,inviteMessage.be_invite_list.get(i).be_invite_name);
                if (inviteNamesBuilder.length()>0) {
                    inviteNamesBuilder.append("、");
                }
                inviteNamesBuilder.append(nickName);
            }
            chatMessage.content = context.getString(R.string.im_invite_join_group_chat,inviteNamesBuilder);

        } else {
            // 邀请对方进群或者被邀请
            if (inviteMessage.beInviteContains(myUserId)) {
                // The current user is one of the invitees, so the text names only who invited
                // them.
                String inviteName = buildNameForInvite(context,inviteMessage.invite_name);
                chatMessage.content = context.getString(R.string.im_invited_join_group_chat,inviteName);
            } else {
                for (int i = 0; i <inviteMessage.be_invite_list.size(); i++) {
                    String nickName = buildNameForInvite(context,inviteMessage.be_invite_list.get(i).be_invite_name);
                    if (inviteNamesBuilder.length()>0) {
                        inviteNamesBuilder.append("、");
                    }
                    inviteNamesBuilder.append(nickName);
                }
                String inviteName = buildNameForInvite(context,inviteMessage.invite_name);
                chatMessage.content = context.getString(R.string.im_invite_join_group_chat2,inviteName,inviteNamesBuilder);
            }
        }
        chatMessage.create_time = System.currentTimeMillis();
        return chatMessage;
    }

    /**
     * Wraps a single name in the same item format used for every name in invite and service tips.
     */
    private static String buildNameForInvite(Context context,String inviterName) {
        return context.getString(R.string.im_invited_join_group_item,inviterName);
    }

    /**
     * 移除拉人或被拉入人员
     * @param allUserList 所有
     * @param removeList 排除
     */
    static void removeInvitationUser(List<IMUser> allUserList,List<IMUser> removeList) {
        // Edits allUserList in place and removes at most one entry per user in removeList. An
        // entry matches if its user_id is non-empty and equal, or if both it and the user to
        // remove are service users. With two service users in allUserList and one in removeList,
        // only one of them is removed.
        if (allUserList ==null || removeList==null || removeList.size()<=0) {
            return;
        }
        for (int i = 0; i < removeList.size(); i++) {
            IMUser removeUser = removeList.get(i);

            // The backward scan means the entry removed is the last match in the list, and break
            // stops after that single removal.
            for (int j = allUserList.size()-1; j >=0 ; j--) {
                IMUser allUser = allUserList.get(j);
                if (!(TextUtils.isEmpty(allUser.user_id)) && TextUtils.equals(allUser.user_id,removeUser.user_id)) {
                    allUserList.remove(j);
                    break;
                }
                // 客服用户不比较id，视为同一人
                if (allUser.isServiceUser() && removeUser.isServiceUser()) {
                    allUserList.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Returns the external messages that have no chat_id and msg_id match in dbMessageList, in
     * their original order. A null or empty input gives null. An empty db list returns the same
     * input list object, and null entries are dropped only when a db list is present.
     */
    public static List<ChatMessage> filter(List<ChatMessage> externalMessages, List<ChatMessage> dbMessageList) {
        if (externalMessages==null || externalMessages.size()<=0) {
            return null;
        }
        if (dbMessageList==null || dbMessageList.size()<=0) {
            return externalMessages;
        }
        List<ChatMessage> list = new ArrayList<>();
        for (int i = 0; i < externalMessages.size(); i++) {
            ChatMessage externalMessage = externalMessages.get(i);
            if (externalMessage==null) {
                continue;
            }
            ChatMessage dbMessage = indexOf(externalMessage, dbMessageList);
            if (dbMessage == null) {
                list.add(externalMessage);
            }
        }
        return list;
    }

    /**
     * Linear search for the first entry with the same chat_id and an equal msg_id.
     * TextUtils.equals treats two null chat_ids as equal, but a searched message with a null
     * msg_id never matches.
     */
    public static ChatMessage indexOf(ChatMessage myChatMessage, List<ChatMessage> dataList) {
        if (dataList == null || dataList.size() <= 0) {
            return null;
        }
        if (myChatMessage == null) {
            return null;
        }
        for (int i = 0; i < dataList.size(); i++) {
            ChatMessage dataMessage = dataList.get(i);
            if (dataMessage==null) {
                continue;
            }
            if (TextUtils.equals(myChatMessage.chat_id, dataMessage.chat_id)) {
                // 同一条数据的msgId是相同
                if (myChatMessage.msg_id != null && myChatMessage.msg_id.equals(dataMessage.msg_id)) {
                    return dataMessage;
                }
            }
        }
        return null;
    }

    /**
     * True when at least one non-null user is a service user; null or empty lists give false.
     */
    public static boolean containService(List<IMUser> users) {
        boolean containService = false;
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                IMUser user = users.get(i);
                if (user != null && user.isServiceUser()) {
                    containService = true;
                }
            }
        }
        return containService;
    }

    /**
     * 客户端排序 MsgId 需要客户端排序
     * @param compareList 数据
     */
    public static void sortByMsgIdDesc(List<ChatMessage> compareList){
        if (compareList==null || compareList.size()<=0) {
            return;
        }
        // Sorts in place with the largest msg_id first, so ids 5, 9, 7 become 9, 7, 5. msg_id is
        // unboxed for the comparison, so every entry needs a non-null msg_id. Collections.sort is
        // stable, so equal ids keep their relative order.
        Collections.sort(compareList, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage o1, ChatMessage o2) {
                if (o2.msg_id > o1.msg_id)
                    return 1;
                if (o2.msg_id < o1.msg_id)
                    return -1;
                return 0;
            }
        });
    }

    /**
     * Same comparison as sortByMsgIdDesc with the results swapped, so ids 5, 9, 7 become 5, 7, 9;
     * the same non-null msg_id rule applies.
     */
    public static void sortByMsgIdAes(List<ChatMessage> compareList){
        if (compareList==null || compareList.size()<=0) {
            return;
        }
        Collections.sort(compareList, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage o1, ChatMessage o2) {
                if (o2.msg_id > o1.msg_id)
                    return -1;
                if (o2.msg_id < o1.msg_id)
                    return 1;
                return 0;
            }
        });
    }

    /**
     * Only checks whether the URL text contains either of two fixed host substrings; a null or
     * empty url gives false.
     */
    public static boolean isOssImage(String url){
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("e-gets.io") || url.contains("e-gets.com");
    }

    // 保存订单
    public static void saveSendOrderStatus(String chatID,String orderID) {
        if (TextUtils.isEmpty(chatID) || TextUtils.isEmpty(orderID)) {
            return;
        }
        // The key joins the chat id with the current user's id, and the stored value is the save
        // time in milliseconds. orderID only gates the call and is not part of the key.
        String key = "IM_O_" + chatID + "_" + IMUserManager.getInstance().getUserId();
        IMSPUtils.getInstance().put(key, System.currentTimeMillis());
    }

    // 是否同一天内 同个会话 是否回复过同一个订单，当前始终返回false
    public static boolean getSendOrderStatusInToday(String chatID,String orderID) {
        return false;
    }


    public static boolean isUserClient() {
        return "CLIENT" == IMDataManager.getClientType();
    }

    /**
     * 保存当前的chatId
     * @param chatID chatID
     */
    public static void saveCurrentChatId(String chatID) {
        // Overwrites any earlier id under the fixed key shared with getCurrentChatId and
        // removeCurrentChatId.
        IMSPUtils.getInstance().put("Current_Chat_ID", chatID);
    }

    /**
     * 获取保存的chatID
     * @return String
     */
    public static String getCurrentChatId() {
        // Returns null when nothing was saved or after removeCurrentChatId.
        return IMSPUtils.getInstance().getString("Current_Chat_ID", null);
    }

    /**
     * 移除chatId
     */
    public static void removeCurrentChatId() {
        IMSPUtils.getInstance().remove("Current_Chat_ID");
    }

    /**
     * Picks preview text for a conversation. A null conversation gives an empty string, and a
     * withdrawn last message gives recall text, formatted without a user list. Image, order, voice
     * and video types return tag text from IMChatHelper, and anything else returns last_content as
     * stored. If recall formatting throws, the error is logged and the type checks continue.
     */
    public static String getShowContent(ChatConversationBean chatConversation, Context context) {
        if (chatConversation==null) {return "";}

        if (chatConversation.isWithdrawMessage()) {
            try {
                return formatWithdrawMessageContent(context,chatConversation.extra,null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chatConversation.isImageContentType()) {
            return IMChatHelper.getInstance().getImageTag(context);
        }
        if (chatConversation.isOrderContentType()) {
            return IMChatHelper.getInstance().getOrderDetailTag(context);
        }
        if (chatConversation.isVoiceContentType()) {
            return IMChatHelper.getInstance().getVoiceTag(context);
        }
        if (chatConversation.isVideoContentType()) {
            return IMChatHelper.getInstance().getVideoTag(context);
        }
        if (chatConversation.last_content_type != null && chatConversation.last_content_type == IMConstant.MSG_CONTENT_TYPE_NOTICE) {
            chatConversation.last_msg_type.intValue();
        }
        return chatConversation.last_content;
    }

    /**
     * Fills in the current user's id from IMUserManager so that the user's own recalls can be told
     * apart from other people's.
     */
    public static String formatWithdrawMessageContent(Context context,String json, List<IMUser> usersNameList) throws Exception {
        return formatWithdrawMessageContent(context,json, IMUserManager.getInstance().getUserId(), usersNameList);
    }

    /**
     * 格式化 withdraw message 的内容
     * @return String
     */
    public static String formatWithdrawMessageContent(Context context,String json, String selfImUserID,List<IMUser> usersNameList) throws Exception {
        // Malformed json makes the constructor throw; both callers in this class catch and log the
        // exception.
        JSONObject jsonObject = new JSONObject(json);
        // 可以通过id判断是否是撤回的自己的 消息
        String revokeUserID = jsonObject.optString("revoke_user_id");
        // Matching ids mean the current user did the recall, which gives the you-recalled wording.
        if (TextUtils.equals(revokeUserID,selfImUserID)) {
            return context.getString(R.string.im_you_recall_message);
        } else {
            String revokeUserName = jsonObject.optString("revoke_user_name");
            // revoke_user_type defaults to 1 when absent; only the value 2 replaces the recaller's
            // name with the customer-service label.
            if (jsonObject.optInt("revoke_user_type",1) == 2) {
                revokeUserName = context.getString(R.string.im_customer_service2); // 客服
            }
            return context.getString(R.string.im_x_recall_message,revokeUserName);
        }
    }

    /**
     * 获取userTag
     * @param conversationBean conversationBean
     * @param context context
     * @return String
     */
    public static String toUserTag(Context context, ChatConversationBean conversationBean){
        // A null context gives null, but conversationBean must be non-null. Service chats and
        // group chats get fixed tags before the peer user's type is looked at.
        if (context==null) {return null;}
        if (conversationBean.isChatCustomerService()) {
            return context.getString(R.string.im_tag_service);
        } else if (conversationBean.isGroupChat()) {
            return context.getString(R.string.im_tag_group);
        } else {
            return toUserTag(context,conversationBean.to_user_info);
        }
    }

    /**
     * 获取userTag
     * @param imUser imUser
     * @param context context
     * @return String
     */
    public static String toUserTag(Context context,IMUser imUser){
        // Order matters. Service is checked first, so a service user whose client_type is STORE
        // still gets the service tag. Any other client_type gives null.
        if (context==null || imUser ==null) {return null;}
        if (imUser.isServiceUser()) {
            return context.getString(R.string.im_tag_service);
        } else if (imUser.isClientUser()) {
            return context.getString(R.string.im_tag_user);
        } else if (imUser.isClientStore()) {
            return context.getString(R.string.im_tag_store);
        } else if (imUser.isClientRider()) {
            return context.getString(R.string.im_tag_rider);
        }
        return null;
    }

    /**
     * 格式化Url
     * @param sourceUrl sourceUrl
     * @return String
     */
    public static String formatHeadUrl(String sourceUrl) {
        return sourceUrl;
    }
}
