/*
 * Maps a chat message to the adapter view type that picks the bubble layout used to render it. For
 * side-dependent types, messages the current user sent get the RIGHT value and all others get the
 * LEFT value. Order cards, Q&A cards and tips ignore the sender. Any content type or notice
 * subtype the switch doesn't handle becomes UNKNOWN.
 */
package com.dorlalio.im.chat;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;

/**
 * 聊天内容ViewType
 */

public class IMChatContentViewType {
    /**
     * Returned for a null content_type, a notice matching no subtype, a failed withdraw check and
     * any content type the switch does not list.
     */
    public static final int UNKNOWN = 999;
    /**
     * 默认文字类型  系统提醒 时间 邀请 拉去 退出
     */
    public static final int DEFAULT_TIPS = 104;
    /**
     * 默认提示 - 联系客服
     */
    public static final int DEFAULT_TIPS_FOR_CONTACT_CUSTOMER_SERVICE = 108;
    /**
     * 评价
     */
    public static final int EVALUATE = 109;

    /**
     * 右侧 文本类型
     */
    public static final int RIGHT_TEXT = 101;
    /**
     * 左侧 文本类型
     */
    public static final int LEFT_TEXT = 100;
    /**
     * 左侧图片类型
     */
    public static final int LEFT_IMAGE = 102;
    /**
     * 右侧图片类型
     */
    public static final int RIGHT_IMAGE = 103;
    /**
     * 左侧视频类型
     */
    public static final int LEFT_VIDEO = 110;
    /**
     * 右侧视频类型
     */
    public static final int RIGHT_VIDEO = 111;
    /**
     * 左侧语音类型
     */
    public static final int LEFT_VOICE = 112;
    /**
     * 右侧语音类型
     */
    public static final int RIGHT_VOICE = 113;
    /**
     * 左侧图文类型
     */
    public static final int LEFT_RICH_TEXT = 114;
    /**
     * 右侧图文类型
     */
    public static final int RIGHT_RICH_TEXT = 115;
    /**
     * Q&A样式
     */
    public static final int QA_CARD = 106;
    /**
     * 提示类型 只有文本
     */
    public static final int TIPS_CARD = 105;
    /**
     * 订单信息
     */
    public static final int ORDER_CARD = 107;

    /**
     * isSendSelf is called before the null check, so chatMessage itself must be non-null, while
     * chatConversation may be null. The switch is on content_type, and sendSelf only chooses
     * between the paired RIGHT and LEFT values.
     */
    public static int getContentViewType(ChatMessage chatMessage, ChatConversationBean chatConversation) {
        // 消息类型 1 文本, 3 图片 , 4 视频, 5 音频, 7 订单, 9 撤回, 10 图文, 11 事件
        boolean sendSelf = chatMessage.isSendSelf();
        // Switching on a null Integer would throw while unboxing, so null maps to UNKNOWN first.
        if (chatMessage.content_type == null) {
            return UNKNOWN;
        }
        switch (chatMessage.content_type) {
            // 文本 与 系统欢迎语
            case IMConstant.MSG_CONTENT_TYPE_TEXT:
            // Greetings share the text bubble, so a local greeting built by the helper renders
            // like an ordinary text message.
            case IMConstant.MSG_CONTENT_TYPE_GREETINGS: {
                return sendSelf ? RIGHT_TEXT : LEFT_TEXT;
            }
            case IMConstant.MSG_CONTENT_TYPE_IMAGE: {
                return sendSelf ? RIGHT_IMAGE : LEFT_IMAGE;
            }
            case IMConstant.MSG_CONTENT_TYPE_VIDEO: {
                return sendSelf ? RIGHT_VIDEO : LEFT_VIDEO;
            }
            case IMConstant.MSG_CONTENT_TYPE_VOICE: {
                return sendSelf ? RIGHT_VOICE : LEFT_VOICE;
            }
            case IMConstant.MSG_CONTENT_TYPE_RICH_TEXT: {
                // 自己发送的图文使用右侧文本气泡
                return sendSelf ? RIGHT_TEXT : LEFT_RICH_TEXT;
            }
            case IMConstant.MSG_CONTENT_TYPE_ORDER: {
                // Order cards ignore the sender, so both sides use the same layout.
                return ORDER_CARD;
            }
            case IMConstant.MSG_CONTENT_TYPE_WITHDRAW :{
                // The content type alone is not enough; isWithdrawMessage must also hold,
                // otherwise UNKNOWN is returned.
                if (chatMessage.isWithdrawMessage()) {
                    return DEFAULT_TIPS;
                } else {
                    return UNKNOWN;
                }
            }
            // Notice subtypes are tested in the order evaluate, invite, service tip, hang-up. The
            // first match wins, and a notice matching none leaves the block and returns UNKNOWN.
            case IMConstant.MSG_CONTENT_TYPE_NOTICE: {
                if (chatMessage.isEvaluate()) {
                    return EVALUATE;
                }
                if (chatMessage.isInviteContentType() ){
                    return DEFAULT_TIPS;
                }
                if (chatMessage.isServiceTipsType()){
                    // 通用提示语 只有文本
                    return DEFAULT_TIPS;
                }
                if (chatMessage.isHangUp()) {
                    // 判断是与客服聊天
                    boolean isChatCustomerSerice = chatConversation==null || chatConversation.isChatCustomerService();
                    // A null conversation counts as a customer-service chat, so a hang-up with no
                    // conversation gets the contact-service tip. In a known non-service
                    // conversation it becomes a plain tip.
                    return isChatCustomerSerice ? DEFAULT_TIPS_FOR_CONTACT_CUSTOMER_SERVICE : DEFAULT_TIPS;
                }
            } return UNKNOWN;
            // 默认提醒类型 文本类型
            case IMConstant.MSG_CONTENT_TYPE_DEFAULT_TIPS: {
                return DEFAULT_TIPS;
            }
            // 联系客服提示
            case IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS:
            // Both customer-service tip content types share one view type.
            case IMConstant.MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2: {
                return DEFAULT_TIPS_FOR_CONTACT_CUSTOMER_SERVICE;
            }
            // 问答列表
            case IMConstant.MSG_CONTENT_TYPE_QA_CARD: {
                return QA_CARD;
            }
            // 问答答案
            case IMConstant.MSG_CONTENT_TYPE_QA_CARD_ANSWER : {
                // A Q&A answer uses the text-only tips card, not the Q&A list layout.
                return TIPS_CARD;
            }
            default: {
                return UNKNOWN;
            }
        }
    }
}
