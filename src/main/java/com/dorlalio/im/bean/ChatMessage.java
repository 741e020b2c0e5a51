/*
 * Models one chat message, keeping the fields sent over the wire next to local-only state such as
 * send status, selection and translations; those are marked transient, so Java serialization skips
 * them. Many small predicates classify the message by content_type and msg_type, and
 * isSaveToConversationList and isSaveToConversationDetail combine them to decide where the message
 * is kept. JSON strings held in extra, file_info and translate_text are parsed on demand: Gson
 * handles position, invite and order data, and org.json handles the rest. buildSendMessageStr and
 * buildReceiveMessageStr turn the message back into JSON in two different layouts, and identity
 * rests on req_id alone.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.user.IMUserManager;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage implements Serializable {
    public Long im_id;
    public transient String im_owner;
    public String req_id;
    public transient String from_avatar;
    // 发送时间
    public transient long sendTime = 0;
    // 重发次数
    public transient int reSendNum = 0;
    // 发送状态
    public transient int sendStatus = IMConstant.MSG_SEND_STATUS_UN;
    // 是否选中
    public transient boolean check = false;
    // 是否可选中
    public transient boolean is_can_check = true;
    // 翻译内容 (JSONObject格式 key:语言标识 value:消息)
    public transient String translate_text;


    public String chat_id;
    public Integer chat_type;
    public String content;
    public Integer content_type;
    public String conversation_id;
    public Long create_time;
    public String extra;
    public String file_info;
    public String from_id;
    public String from_name;
    public Long hang_up_time;
    public Long msg_id;
    public Long revoke_msg_id;
    public Integer msg_type;
    public Integer req_msg_type;
    public String service_note;
    public Integer service_result;
    public String to_id;
    public String to_name;
    public String user_id;
    public String cs_user_id;
    public String push_id;
    public transient Integer from_user_type;
    /**
     * Position in a waiting line as read by getLineUpNum, where a null index reads as 0.
     */
    public Integer index;
    /**
     * Lazily filled cache of the parsed position; being transient, it is empty after
     * deserialization and getPositionMessage rebuilds it.
     */
    public transient PositionMessage positionMessage;

    public static class PositionMessage {
        public double lat;
        public double lng;
        public String address;
    }

    /**
     * A text message sent as a position carries it in extra; it is kept in positionMessage.
     */
    public PositionMessage getPositionMessage() {
        // The contains check is a cheap text probe for a lat key before a full parse; a failed
        // parse leaves the cache null, so the next call tries again.
        if (positionMessage == null && content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_TEXT && extra != null && extra.contains("\"lat\"")) {
            try {
                positionMessage = IMGsonHelper.getGson().fromJson(extra, PositionMessage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return positionMessage;
    }
    public static boolean sShowCustomerServiceChatInConversationList = false;

    public boolean isChatCustomerService() {
        return chat_type != null && chat_type == IMConstant.CHAT_TYPE_SERVICE;
    }

    public boolean isSendFromService() {
        return from_user_type != null && from_user_type == IMConstant.USER_TYPE_SERVICE;
    }

    public boolean isNotNotifyMessageForBar() {
        return false;
    }

    public boolean isEvaluate() {
        return isNoticeMsg() && msg_type != null && msg_type == IMConstant.MSG_TYPE_MESSAGE_EVALUATE;
    }

    /**
     * Notices are kept out of the list unless they are service tips, and hang-up, transfer,
     * invite, group-change and line-up messages are dropped whatever their content type, so a
     * hang-up with a text content type still returns false.
     */
    public boolean isSaveToConversationList() {
        boolean isSave = true;
        // 除了特殊消息，其他都是需要展示到聊天列表
        if (isNoticeMsg() && !isServiceTipsType()) {
            isSave = false;
        }
        if (isHangUp()) {
            isSave = false;
        }
        if (isServiceTransfer()) {
            isSave = false;
        }
        if (isInviteContentType()) {
            isSave = false;
        }
        if (isGroupChange()) {
            isSave = false;
        }
        if (isLineUp()) {
            isSave = false;
        }
        return isSave;
    }

    /**
     * Looser than the list rule: only transfer, group-change and line-up messages are dropped, so
     * notices and hang-ups are still kept in the detail.
     */
    public boolean isSaveToConversationDetail() {
        boolean isSave = true;
        if (isServiceTransfer()) {
            isSave = false;
        }
        if (isGroupChange()) {
            isSave = false;
        }
        if (isLineUp()) {
            isSave = false;
        }
        return isSave;
    }

    public boolean isServiceTipsType() {
        return isNoticeMsg() && msg_type != null && msg_type == IMConstant.MSG_TYPE_SERVICE_TIPS;
    }

    /**
     * Unlike isServiceTipsType or isEvaluate, these msg_type checks do not require the notice
     * content type.
     */
    public boolean isHangUp() {
        return isAutoHangUp() || isManualHangUp();
    }

    public boolean isAutoHangUp() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_AUTO_HANG_UP;
    }

    public boolean isManualHangUp() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_HANG_UP;
    }

    public boolean isGroupChange() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_GROUP_CHANGE;
    }

    public boolean isServiceTransfer() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_SERVICE_TRANSFER;
    }

    public boolean isLineUp() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_LINE_UP;
    }

    /**
     * Builds the outgoing payload by msg_type. Each branch swallows its exception, so a failure
     * returns null, as does a null msg_type. Otherwise the result is always a JSONObject.
     */
    public Object buildSendMessageStr() {
        JSONObject ret_obj = null;
        if (msg_type == null) return null;
        switch (msg_type) {
            case IMConstant.MSG_TYPE_RECEIVE_PUSH:
                // 上报pushid到服务器
                try {
                    ret_obj = new JSONObject();
                    ret_obj.put("code", 0);
                    ret_obj.put("msg", content);
                    ret_obj.put("push_id", push_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case IMConstant.MSG_TYPE_MESSAGE_WITHDRAW:
                // 撤销消息
                try {
                    ret_obj = new JSONObject();
                    ret_obj.put("req_id", req_id);
                    ret_obj.put("chat_id", chat_id);
                    ret_obj.put("chat_type", chat_type);
                    // The id sent as revoke_msg_id is this object's msg_id, not its revoke_msg_id
                    // field, and content_type is forced to the withdraw type whatever this message
                    // holds.
                    ret_obj.put("revoke_msg_id", msg_id);
                    ret_obj.put("content_type", IMConstant.MSG_CONTENT_TYPE_WITHDRAW);
                    ret_obj.put("from_id", from_id);
                    ret_obj.put("to_id", to_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case IMConstant.MSG_TYPE_DELETE_OFFLINE_MSG:
                // content 本身就是要发送的json
                try {
                    // A content that is not a JSON object leaves ret_obj null.
                    ret_obj = new JSONObject(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Serializes the object through the shared Gson instance, then parses that text as
                // a JSONObject so single keys can be replaced.
                String str = IMGsonHelper.getGson().toJson(this);
                try {
                    ret_obj = new JSONObject(str);
                    // For order messages getOrderContent parses extra into IMOrderContent, and the
                    // extra key then takes whatever buildSendMessage returns in place of the raw
                    // string; if that parse fails, the serialized extra is sent unchanged.
                    if (isOrderContentType()) {
                        IMOrderContent orderContent = getOrderContent();
                        if (orderContent != null) {
                            // 完全替换变成自己类型的json
                            ret_obj.put("extra", orderContent.buildSendMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return ret_obj;
    }

    /**
     * Applies no per-type layout, unlike buildSendMessageStr, and lets a JSONException reach the
     * caller.
     */
    public JSONObject buildSendMessageObject() throws JSONException {
        String str = IMGsonHelper.getGson().toJson(this);
        return new JSONObject(str);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatMessage message = (ChatMessage) o;
        // Two messages with the same req_id are equal however their other fields differ, and two
        // with a null req_id are equal too, so they collapse into one entry in sets and map keys.
        return Objects.equals(req_id, message.req_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(req_id);
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a message with no from_id counts as sent by
     * self while no user id is set.
     */
    public boolean isSendSelf() {
        String myId = IMUserManager.getInstance().getUserId();
        return TextUtils.equals(from_id, myId);
    }

    /**
     * Invite and order payloads are held in extra, so those types show extra and every other type
     * shows content.
     */
    public String getShowMessageContent() {
        if (isInviteContentType()) {
            return extra;
        }
        if (isOrderContentType()) {
            return extra;
        }
        return content;
    }

    public boolean isInviteContentType() {
        return isNoticeMsg() && msg_type != null && msg_type == IMConstant.MSG_TYPE_INVITATION;
    }

    /**
     * Returns null for a non-invite message or when extra fails to parse as an invite.
     */
    public IMChatInviteMessage getIMChatInviteMessage() {
        if (isInviteContentType()) {
            return formatInviteMessage(getShowMessageContent());
        }
        return null;
    }

    public String getToNameForInviteContentType() {
        IMChatInviteMessage inviteMessage = getIMChatInviteMessage();
        if (inviteMessage == null) {
            return null;
        }
        return inviteMessage.buildGroupName();
    }

    public boolean isOrderContentType() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_ORDER;
    }

    public boolean isVoiceContentType() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_VOICE;
    }

    public boolean isVideoContentType() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_VIDEO;
    }

    public boolean isGreetingsType() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_GREETINGS;
    }

    public boolean isWithdrawMessage() {
        return msg_type != null && msg_type == IMConstant.MSG_TYPE_MESSAGE_WITHDRAW;
    }

    /**
     * Tests req_msg_type rather than msg_type, so it matches a message whose request type was a
     * withdraw.
     */
    public boolean isWithdrawBack() {
        return req_msg_type != null && req_msg_type == IMConstant.MSG_TYPE_MESSAGE_WITHDRAW;
    }

    public boolean isImageContent() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_IMAGE;
    }

    public boolean isRichTextContentType() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_RICH_TEXT;
    }

    public IMOrderContent getOrderContent() {
        if (isOrderContentType()) {
            return formatOrderContent(getShowMessageContent());
        }
        return null;
    }

    public boolean isBeInvite() {
        IMChatInviteMessage inviteMessage = getIMChatInviteMessage();
        if (inviteMessage == null) {
            return false;
        }

        return inviteMessage.beInviteContains(IMUserManager.getInstance().getUserId());
    }

    /**
     * True only when the current user is invited and is the sole entry in be_invite_list; because
     * isBeInvite already parsed the same extra successfully, the second parse here is not null.
     */
    public boolean isAddToGroupLater() {
        if (isBeInvite()) {
            IMChatInviteMessage inviteMessage = getIMChatInviteMessage();
            if (inviteMessage.be_invite_list != null && inviteMessage.be_invite_list.size() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the id of the first invited entry, or null when there is no parsable invite or the
     * list is empty.
     */
    public String getChatInviteUserIdAtFirst() {
        IMChatInviteMessage inviteMessage = getIMChatInviteMessage();
        if (inviteMessage != null && inviteMessage.be_invite_list != null && inviteMessage.be_invite_list.size() > 0) {
            return inviteMessage.be_invite_list.get(0).be_invite_id;
        }
        return null;
    }

    public boolean isSendFail() {
        return sendStatus == IMConstant.MSG_SEND_STATUS_FAIL;
    }

    public boolean isSendSuccess() {
        return sendStatus == IMConstant.MSG_SEND_STATUS_SUCCESS;
    }

    /**
     * Compares against the device clock, where 120000 ms is two minutes; a missing create_time
     * reads as 0 and so falls far outside the window, and a create_time in the future returns
     * false.
     */
    public boolean isInTwoMinute() {
        long currentTime = System.currentTimeMillis();
        if (currentTime > getCreateTime()) {
            return (currentTime - getCreateTime()) < 120000;
        }
        return false;
    }

    public boolean isNoticeMsg() {
        return content_type != null && content_type == IMConstant.MSG_CONTENT_TYPE_NOTICE;
    }

    /**
     * file_info holds a duration in milliseconds, rounded to whole seconds with exact halves
     * rounding down, so 2600 gives 3 and 2500 gives 2; other content types, or a file_info that
     * fails to parse, give 0.
     */
    public int getVideoOrVideoDuration() {
        int duration = 0;
        if (isVoiceContentType() || isVideoContentType()) {
            try {
                JSONObject object = new JSONObject(file_info);
                duration = object.optInt("duration", 0);
                int seconds = duration / 1000;
                if (duration % 1000 > 500) {
                    duration = seconds + 1;
                } else {
                    duration = seconds;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Any other keys already in extra are kept; if extra does not parse as a JSON object it is
     * replaced by one holding only read_user_id.
     */
    public void setReadForVoice() {
        JSONObject object = null;
        try {
            object = new JSONObject(extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object == null) {
            object = new JSONObject();
        }
        try {
            object.put("read_user_id", IMUserManager.getInstance().getUserId());
            extra = object.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a non-voice message and for an extra that is empty or exactly two quote
     * characters; otherwise returns whether read_user_id in extra equals the current user id, and
     * true when extra cannot be parsed.
     */
    public boolean voiceIsNoPlay() {
        if (!isVoiceContentType()) {
            return false;
        }
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        if (TextUtils.equals("\"\"", extra)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(extra);
            String read_user_id = object.optString("read_user_id");
            String myId = IMUserManager.getInstance().getUserId();

            return TextUtils.equals(read_user_id, myId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Never returns null: an empty or unparsable translate_text yields a fresh empty object.
     */
    private JSONObject getTranslateObject() {
        if (TextUtils.isEmpty(translate_text)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(translate_text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Removing before putting moves the language key to the end of Android's insertion-ordered
     * JSONObject, which getTranslateTextByLang relies on to return the most recently saved
     * translation.
     */
    public void saveTranslateValue(String langType, String value) {
        JSONObject object = getTranslateObject();
        try {
            object.remove(langType);
            object.put(langType, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        translate_text = object.toString();
    }

    public String getTranslateTextByLang() {

        JSONObject object = getTranslateObject();
        if (object.length() > 0) {
            // The last key in names() is the language saved most recently, so no language is
            // chosen here; an empty object gives null.
            String lang = object.names().optString(object.length() - 1);
            return object.optString(lang);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "im_id=" + im_id +
                ", im_owner='" + im_owner + '\'' +
                ", req_id='" + req_id + '\'' +
                ", from_avatar='" + from_avatar + '\'' +
                ", sendTime=" + sendTime +
                ", reSendNum=" + reSendNum +
                ", sendStatus=" + sendStatus +
                ", check=" + check +
                ", is_can_check=" + is_can_check +
                ", translate_text='" + translate_text + '\'' +
                ", chat_id='" + chat_id + '\'' +
                ", chat_type=" + chat_type +
                ", content='" + content + '\'' +
                ", content_type=" + content_type +
                ", conversation_id='" + conversation_id + '\'' +
                ", create_time=" + create_time +
                ", extra='" + extra + '\'' +
                ", file_info='" + file_info + '\'' +
                ", from_id='" + from_id + '\'' +
                ", from_name='" + from_name + '\'' +
                ", hang_up_time=" + hang_up_time +
                ", msg_id=" + msg_id +
                ", revoke_msg_id=" + revoke_msg_id +
                ", msg_type=" + msg_type +
                ", req_msg_type=" + req_msg_type +
                ", service_note='" + service_note + '\'' +
                ", service_result=" + service_result +
                ", to_id='" + to_id + '\'' +
                ", to_name='" + to_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", cs_user_id='" + cs_user_id + '\'' +
                ", push_id='" + push_id + '\'' +
                ", index='" + index + '\'' +
                '}';
    }

    public int getLineUpNum(){
        if (index == null){
            return 0;
        }
        return index;
    }

    /**
     * Only service-tip messages yield a name, read from user_name in extra; a missing key or an
     * unparsable extra gives null.
     */
    public String getCustomerNameForService(){
        if (!isServiceTipsType()){
            return null;
        }
        try {
            JSONObject object = new JSONObject(extra);
            return object.optString("user_name",null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the wire fields by hand, leaving out im_id, req_id and every transient field; since
     * org.json's put with a null value removes the key, null fields are absent from the result
     * rather than written as null.
     */
    public String buildReceiveMessageStr() {
        JSONObject object = new JSONObject();
        try {
            object.put("chat_id", chat_id);
            object.put("chat_type", chat_type);
            object.put("content", content);
            object.put("content_type", content_type);
            object.put("conversation_id", conversation_id);
            object.put("create_time", create_time);
            object.put("extra", extra);
            object.put("file_info", file_info);
            object.put("from_id", from_id);
            object.put("from_name", from_name);
            object.put("hang_up_time", hang_up_time);
            object.put("msg_id", msg_id);
            object.put("revoke_msg_id", revoke_msg_id);
            object.put("msg_type", msg_type);
            object.put("req_msg_type", req_msg_type);
            object.put("service_note", service_note);
            object.put("service_result", service_result);
            object.put("to_id", to_id);
            object.put("to_name", to_name);
            object.put("user_id", user_id);
            object.put("cs_user_id", cs_user_id);
            object.put("push_id", push_id);
            object.put("index", index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public long getCreateTime(){
        return create_time == null ? 0 : create_time;
    }

    /**
     * Parse failures are caught and returned as null, which getIMChatInviteMessage passes on to
     * its callers.
     */
    public static IMChatInviteMessage formatInviteMessage(String extra) {
        try {
            return IMGsonHelper.getGson().fromJson(extra, IMChatInviteMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as formatInviteMessage for order payloads, which getOrderContent passes on.
     */
    public static IMOrderContent formatOrderContent(String extra) {
        try {
            return IMGsonHelper.getGson().fromJson(extra, IMOrderContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
