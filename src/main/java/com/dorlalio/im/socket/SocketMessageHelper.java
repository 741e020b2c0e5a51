/*
 * Builds JSON text frames for SocketManager from chat messages, and parses incoming frames with
 * the shared Gson. chat fills in missing fields, queues the message in SocketMessageQueue and then
 * sends it. The other builders return ChatMessage or JSONArray values that callers send or embed.
 * getMessageType and dealChatMessage give -1 or null on unparsable text, while the two analysis
 * methods let Gson's parse errors propagate.
 */
package com.dorlalio.im.socket;

import android.text.TextUtils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatMessageResult;
import com.dorlalio.im.bean.DefaultMessageContent;
import com.dorlalio.im.bean.IMSendBean;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.bean.MessageResult;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.socket.queue.SocketMessageQueue;
import com.dorlalio.im.user.IMUserManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the socket's outgoing frames and reads the incoming ones. Every frame is a JSON object
 * with msg_type; replies of the server carry their content in data.
 */
public class SocketMessageHelper {

    /**
     * A random UUID with its dashes removed, giving 32 hex characters; the message argument is not
     * used.
     */
    public static String buildReqId(ChatMessage chatMessage) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String buildHeartBeat() {
        return "{\"msg_type\":1001}";
    }

    /**
     * Returns null only if building the JSON fails.
     */
    public static String buildVerification(String token) {
        try {
            return new JSONObject().put("msg_type", IMConstant.MSG_TYPE_VERIFICATION).put("token", token).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a chat message of the given type (1101, 1102, 1103) and waits for its acknowledgement.
     */
    public static void chat(int msgType, ChatMessage chatMessage) {
        // msg_type is always overwritten, but the other fields are filled only when missing.
        // chat_type defaults to msgType, and req_id, sender and create time are generated, so
        // resending the same object keeps its req_id.
        chatMessage.msg_type = msgType;
        if (chatMessage.chat_type == null) {
            chatMessage.chat_type = msgType;
        }
        if (TextUtils.isEmpty(chatMessage.req_id)) {
            chatMessage.req_id = buildReqId(chatMessage);
        }
        if (TextUtils.isEmpty(chatMessage.from_id)) {
            chatMessage.from_id = IMUserManager.getInstance().getUserId();
        }
        if (chatMessage.create_time == null) {
            chatMessage.create_time = System.currentTimeMillis();
        }
        // The message is marked as sending and queued before the send, so it is tracked even if
        // the send fails. The true argument asks for a reconnect on failure.
        chatMessage.sendStatus = IMConstant.MSG_SEND_STATUS_ING;
        SocketMessageQueue.getInstance().addChatMessage(chatMessage);
        sendMessage(chatMessage, true);
    }

    /**
     * Returns false for a null message or when it builds no body; otherwise returns the result of
     * SocketManager.send.
     */
    public static boolean sendMessage(ChatMessage chatMessage, boolean reConnectWhenSendFail) {
        if (chatMessage == null) {
            return false;
        }
        // The body is cast to JSONObject below. Any other non-null type makes the cast throw, and
        // the catch prints the error and leaves msg_type unset.
        Object message = chatMessage.buildSendMessageStr();
        if (message == null) {
            return false;
        }
        try {
            // the server tells frames apart by msg_type, which the bodies of 1118 and 1201 leave out
            ((JSONObject) message).put("msg_type", chatMessage.msg_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // chat queues ordinary messages itself before calling here; withdraw messages are queued
        // here, and only when reconnect-on-fail is requested.
        if (reConnectWhenSendFail && chatMessage.isWithdrawMessage()) {
            SocketMessageQueue.getInstance().addChatMessage(chatMessage);
        }
        return SocketManager.getInstance().send(IMSendBean.build(message.toString(), reConnectWhenSendFail));
    }

    public static ChatMessage buildDeleteOfflineMsg(String userId, String chatId, long msgId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.msg_type = IMConstant.MSG_TYPE_DELETE_OFFLINE_MSG;
        try {
            // The whole frame, msg_type included, goes into content; a JSON error leaves content
            // null.
            chatMessage.content = new JSONObject().put("msg_type", IMConstant.MSG_TYPE_DELETE_OFFLINE_MSG).put("user_id", userId)
                    .put("chat_id", chatId).put("msg_id", msgId).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatMessage;
    }

    public static ChatMessage buildAskReceivePush(String pushId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.msg_type = IMConstant.MSG_TYPE_RECEIVE_PUSH;
        chatMessage.push_id = pushId;
        return chatMessage;
    }

    /**
     * Tells the server the chat has been read up to lastMsgId (1107); with needCheck, nothing
     * goes out without a message id.
     */
    public static void updateConversationRead(String userId, String chatId, Long lastMsgId, boolean needCheck) {
        // With needCheck false, a null message id is sent as it is.
        if (needCheck && lastMsgId == null) {
            return;
        }
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.msg_type = IMConstant.MSG_TYPE_MSG_READ;
        chatMessage.user_id = userId;
        chatMessage.chat_id = chatId;
        chatMessage.msg_id = lastMsgId;
        sendMessage(chatMessage, false);
    }

    /**
     * Uses the same type as the chat read frame, but is told apart by the voice content type and
     * by having no chat id.
     */
    public static void updateVoiceMessageRead(String userId, Long msgId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.msg_type = IMConstant.MSG_TYPE_MSG_READ;
        chatMessage.user_id = userId;
        chatMessage.msg_id = msgId;
        chatMessage.content_type = IMConstant.MSG_CONTENT_TYPE_VOICE;
        sendMessage(chatMessage, false);
    }

    /**
     * Each user becomes an object of uid, client type, name, avatar and type; a user whose object
     * fails to build is skipped. A null list gives an empty array.
     */
    public static JSONArray buildChangeImUserInfo(List<IMUser> imUserList) {
        JSONArray array = new JSONArray();
        if (imUserList != null) {
            for (IMUser imUser : imUserList) {
                try {
                    array.put(new JSONObject().put("uid", imUser.uid).put("client_type", imUser.client_type)
                            .put("user_name", imUser.user_name).put("avatar", imUser.avatar).put("user_type", imUser.user_type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * Users a (type 1) and b (type 2) give
     * [{"user_id":"a","user_type":1},{"user_id":"b","user_type":2}].
     */
    public static JSONArray buildCreateGroupChatStr(List<IMUser> userBeanList) {
        JSONArray array = new JSONArray();
        if (userBeanList != null) {
            for (IMUser imUser : userBeanList) {
                try {
                    array.put(new JSONObject().put("user_id", imUser.user_id).put("user_type", imUser.user_type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * Same result as buildChatUserIdArray: a plain array of user ids such as ["a","b"].
     */
    public static JSONArray buildCreateGroupChatStr2(List<IMUser> userBeanList) {
        return buildChatUserIdArray(userBeanList);
    }

    public static JSONArray buildChatUserIdArray(List<IMUser> userBeanList) {
        JSONArray array = new JSONArray();
        if (userBeanList != null) {
            for (IMUser imUser : userBeanList) {
                // A null user id is added as a JSON null, but a null user in the list throws
                // NullPointerException.
                array.put(imUser.user_id);
            }
        }
        return array;
    }

    /**
     * Messages whose object fails to build are left out, so the array can be shorter than the
     * list.
     */
    public static JSONArray buildSendMessageList(List<ChatMessage> chatMessageList) {
        JSONArray array = new JSONArray();
        if (chatMessageList != null) {
            for (ChatMessage chatMessage : chatMessageList) {
                try {
                    array.put(chatMessage.buildSendMessageObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * {"msg_type":1001} gives 1001. Unparsable text, or a frame without an int-convertible
     * msg_type, gives -1.
     */
    public static int getMessageType(String text) {
        try {
            return new JSONObject(text).optInt("msg_type", -1);
        } catch (Exception e) {
            IMLogUtils.d("无法解析的消息: " + text);
            return -1;
        }
    }

    public static MessageResult<DefaultMessageContent> analysisDefaultMessage(String text) {
        // The TypeToken keeps the generic content type, so data is parsed into
        // DefaultMessageContent rather than a plain map.
        return IMGsonHelper.getGson().fromJson(text, new TypeToken<MessageResult<DefaultMessageContent>>() {
        }.getType());
    }

    public static MessageResult<ChatMessageResult> analysisChatMessage(String text) {
        return IMGsonHelper.getGson().fromJson(text, new TypeToken<MessageResult<ChatMessageResult>>() {
        }.getType());
    }

    /**
     * A chat message of the server: its data, or the frame itself when it has no data.
     */
    public static ChatMessage dealChatMessage(String text) {
        try {
            // {"msg_type":1101,"data":{...}} is parsed from its data object, and a frame without a
            // data object is parsed whole. Bad JSON gives null.
            JSONObject object = new JSONObject(text);
            JSONObject data = object.optJSONObject("data");
            return IMGsonHelper.getGson().fromJson(data != null ? data.toString() : text, ChatMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
