/*
 * Static handlers that turn socket events into connection-state changes and parsed messages.
 * connectResult maps numeric status codes to actions: 2 starts verification, 8 and 9 mark the
 * client disconnected and stop the heartbeat (8 also reconnects when needed), and 10 completes a
 * successful verification. dealMessage classifies each raw frame and sends verification replies
 * through verificationCallBack back into connectResult. It forwards chat-type frames to the
 * manager and send acknowledgements to the message queue. It then restarts the heartbeat for most
 * frame types.
 */
package com.dorlalio.im.socket;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatMessageResult;
import com.dorlalio.im.bean.DefaultMessageContent;
import com.dorlalio.im.bean.MessageResult;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.log.IMLogUtils;
import com.dorlalio.im.socket.heartbeat.HeartBeatHelper;
import com.dorlalio.im.socket.interfaces.ISocketClient;
import com.dorlalio.im.socket.queue.SocketMessageQueue;
import com.dorlalio.im.utils.IMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收消息、收包处理
 */

public class SocketCallBackHelper {

    //连接结果
    public static void connectResult(ISocketClient socketClient, int status) {
        // Read once before the switch, so code 10 reports and resends based on the state at entry
        // even though updateReConnectState(false) clears it partway through.
        boolean isReConnect = socketClient.isReConnect();
        switch (status) {
            case 1:
                IMLogUtils.d("连接中");
                break;
            case 2:
                IMLogUtils.d("连接成功,开始验证...");
                socketClient.verification();
                break;
            case 3:
                IMLogUtils.d("已连上，正在验证...");
                break;
            case 4:
                IMLogUtils.d("已连上，但验证失败...");
                // Reached from verificationCallBack both for a rejected result and for one with no
                // data; the status callback receives -4.
                socketClient.statusCallBack(-4, null, null);
                break;
            case 5:
                IMLogUtils.d("连接失败，正在重连...");
                break;
            case 8:
                socketClient.updateConnectState(false);
                HeartBeatHelper.getInstance().stop();
                // Also reconnects when the client was already reconnecting, so a drop during a
                // reconnect keeps retrying until SocketManager's attempt cap stops it.
                if (IMUtils.needReConnect() || isReConnect) {
                    SocketManager.getInstance().reconnect();
                }
                break;
            case 9:
                socketClient.updateConnectState(false);
                HeartBeatHelper.getInstance().stop();
                break;
            case 10:
                IMLogUtils.d("连接验证成功...");
                // The connected flag, reconnect count and queue task are reset before the status
                // callback fires, so listeners see a connected client; pending resends go out only
                // after listeners have been told.
                socketClient.updateConnectState(true);
                SocketManager.getInstance().resetReConnectNum();
                socketClient.updateReConnectState(false);
                SocketMessageQueue.getInstance().resetTask();
                // 1 tells listeners this was a reconnect, 0 a first connect.
                socketClient.statusCallBack(isReConnect ? 1 : 0, null, null);
                if (isReConnect) {
                    SocketReSendMessageHelper.getInstance().reSend();
                }
                break;
        }
    }

    //收包处理
    public static void dealMessage(ISocketClient socketClient, String string) {
        // Only the type is read first, so each case can pick its own parser.
        int msgType = SocketMessageHelper.getMessageType(string);
        switch (msgType) {
            case IMConstant.MSG_TYPE_VERIFICATION_SERVICE:
                MessageResult<DefaultMessageContent> verificationResult = SocketMessageHelper.analysisDefaultMessage(string);
                verificationCallBack(socketClient, verificationResult);
                break;
            case IMConstant.MSG_TYPE_INVITATION:
            case IMConstant.MSG_TYPE_SERVICE_TIPS:
            case IMConstant.MSG_TYPE_LINE_UP:
            case IMConstant.MSG_TYPE_AUTO_HANG_UP:
            case IMConstant.MSG_TYPE_HANG_UP:
            case IMConstant.MSG_TYPE_MESSAGE_WITHDRAW:
            case IMConstant.MSG_TYPE_MESSAGE_EVALUATE:
            case IMConstant.MSG_TYPE_GROUP_CHANGE:
            case IMConstant.MSG_TYPE_SERVICE_TRANSFER:
            case IMConstant.MSG_TYPE_CHAT:
            case IMConstant.MSG_TYPE_GROUP_CHAT:
            case IMConstant.MSG_TYPE_SINGLE_CHAT:
                // A null parse result drops the frame, but the heartbeat below is still restarted
                // for these types.
                ChatMessage chatMessage = SocketMessageHelper.dealChatMessage(string);
                if (chatMessage != null) {
                    chatMessage.msg_type = msgType;
                    // Only single-chat frames get this fallback; other types keep whatever
                    // chat_type was parsed.
                    if (msgType == IMConstant.MSG_TYPE_SINGLE_CHAT) {
                        //chat_type为空时使用消息类型
                        if (chatMessage.chat_type == null) {
                            chatMessage.chat_type = msgType;
                        }
                    }
                    IMManager.getInstance().sendMessageCallBack(chatMessage, "收到消息(type = " + msgType + ")");
                }
                break;
            case IMConstant.MSG_TYPE_SINGLE_CHAT_SERVICE:
                MessageResult<ChatMessageResult> chatMessageResult = SocketMessageHelper.analysisChatMessage(string);
                if (chatMessageResult != null && chatMessageResult.data != null) {
                    // Only identifying fields and send status are copied from the acknowledgement;
                    // req_id carries the server's ack_id.
                    ChatMessage resultMessage = new ChatMessage();
                    resultMessage.msg_id = chatMessageResult.data.msg_id;
                    resultMessage.req_id = chatMessageResult.data.ack_id;
                    resultMessage.req_msg_type = chatMessageResult.data.req_msg_type;
                    resultMessage.chat_id = chatMessageResult.data.chat_id;
                    if (chatMessageResult.data.isSuccess()) {
                        resultMessage.sendStatus = IMConstant.MSG_SEND_STATUS_SUCCESS;
                    } else {
                        resultMessage.sendStatus = IMConstant.MSG_SEND_STATUS_FAIL;
                    }
                    SocketMessageQueue.getInstance().receiveChatMessage(resultMessage);
                }
                break;
        }

        // The exclusion list is rebuilt for every frame: heartbeat replies, send acknowledgements
        // and read receipts do not restart the heartbeat.
        List<Integer> outMessageTypeList = new ArrayList<>();
        outMessageTypeList.add(IMConstant.MSG_TYPE_HEART_BEAT_SERVICE);
        outMessageTypeList.add(IMConstant.MSG_TYPE_SINGLE_CHAT_SERVICE);
        outMessageTypeList.add(IMConstant.MSG_TYPE_MSG_READ);
        boolean outMessageType = outMessageTypeList.contains(msgType);
        if (!outMessageType) {//列表外的消息类型都需要重置心跳
            // Verification replies still restart the heartbeat but skip this log line.
            if (msgType != IMConstant.MSG_TYPE_VERIFICATION_SERVICE) {
                IMLogUtils.d("收到消息，重置心跳...");
            }
            // This also covers frame types that no case above handles; an unrecognised type still
            // restarts the heartbeat.
            HeartBeatHelper.getInstance().start();
        }
    }

    //验证返回后的处理
    public static void verificationCallBack(ISocketClient socketClient, MessageResult<DefaultMessageContent> messageResult) {
        // messageResult itself must be non-null; a result with null data is treated the same as a
        // rejection, status 4.
        if (messageResult.data != null) {
            if (messageResult.data.isSuccess()) {
                // The client is marked verified before connectResult(10) runs, so it is verified
                // by the time listeners hear of the connection.
                socketClient.verificationResult(true);
                connectResult(socketClient, 10);
            } else {
                connectResult(socketClient, 4);
            }
        } else {
            connectResult(socketClient, 4);
        }
    }

}
