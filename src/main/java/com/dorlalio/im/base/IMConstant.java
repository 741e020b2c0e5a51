/*
 * Shared constants for the chat client: reconnect and token-check timings, intent keys, client,
 * platform and language codes, protocol message types, send states, content types, user and chat
 * types, connection states and resend delays. Most are plain int or String codes. The connection
 * states and resend delays are chained from a base constant, so changing that base shifts every
 * later value in its chain.
 */
package com.dorlalio.im.base;

public class IMConstant {

    public static final boolean RECONNECTION_WHEN_FAIL_FOR_STORE = false; // 断开连接后，是否允许重连
    /**
     * 4 * 1000 gives 4000 ms between reconnect attempts.
     */
    public static final long RE_CONNECT_TIME = 4 * 1000; // 断开连接后，重连的时间间隔 4s
    /**
     * 5000 ms window for the token check after the socket is up.
     */
    public static final long SOCKET_TOKEN_VERIFICATION_TIMEOUT = 5 * 1000; //socket 建立成功后，校验token 超时时间 5s
    public static final String TAG = "DorlaLio_IM";
    public static final String INTENT_USER = "im_user";
    public static final String INTENT_TYPE = "im_type";
    public static final String INTENT_VALUE = "im_value";
    public static final String INTENT_DATA = "im_data";
    public static final String INTENT_FROM = "im_from";
    /**
     * Role codes for the client side: user, rider or store.
     */
    public static final String CLIENT_TYPE_USER = "CLIENT";
    public static final String CLIENT_TYPE_RIDER = "RIDER";
    public static final String CLIENT_TYPE_STORE = "STORE";
    public static final String PLATFORM_TYPE_EXPRESS = "TAKEAWAY";
    public static final String PLATFORM_TYPE_TAKEAWAY = "TAKEAWAY"; //外卖平台code
    public static final String PLATFORM_TYPE_RECHARGE = "RECHARGE"; //充值平台code
    public static final String PLATFORM_TYPE_TOPUP = "TOPUP";
    public static final int CODE_NO_CUSTOMER_SERVICE = 4000; // 没有客服code


    /**
     * Upper limit on reconnect attempts: 3.
     */
    public static final int MAX_RECONNECT_NUM = 3; // 最大重连次数
    /**
     * Language codes use lowercase language_region form with an underscore.
     */
    public static final String LANG_ZH = "zh_cn"; // 中文
    public static final String LANG_EN = "en_us"; // 英文
    public static final String LANG_VI = "vi_vn"; // 越南
    public static final String LANG_LO = "lo_la";// 老挝
    public static final String LANG_KH = "km_kh";// 柬埔寨


    //消息类型
    public static final int MSG_TYPE_UN_KNOWN = -1; // 未知
    /**
     * 10xx codes cover heartbeat and token checks, 11xx chat and call control, and 12xx server
     * pushes. Several come in pairs where the next number is the customer-service form, for
     * example 1003 for the token check and 1004 for its service form.
     */
    public static final int MSG_TYPE_HEART_BEAT = 1001; /* 心跳检测 */
    public static final int MSG_TYPE_HEART_BEAT_SERVICE = 1002; /* 心跳检测（客服） */
    public static final int MSG_TYPE_VERIFICATION = 1003;/* 验证token */
    public static final int MSG_TYPE_VERIFICATION_SERVICE = 1004;/* 验证token（客服） */
    public static final int MSG_TYPE_CHAT = 1101;/* 普通聊天 */
    public static final int MSG_TYPE_GROUP_CHAT = 1102;/* 群聊 */
    public static final int MSG_TYPE_SINGLE_CHAT = 1103;/* 点对点聊天 */
    public static final int MSG_TYPE_SINGLE_CHAT_SERVICE = 1104;/* 点对点聊天（客服） */
    public static final int MSG_TYPE_DELETE_OFFLINE_MSG = 1105;/* 清除离线消息 */
    public static final int MSG_TYPE_DELETE_OFFLINE_MSG_SERVICE = 1106;/* 清除离线消息（客服） */
    public static final int MSG_TYPE_MSG_READ = 1107;/* 消息已读 */
    public static final int MSG_TYPE_INVITATION = 1112;/* 邀约 */
    public static final int MSG_TYPE_AUTO_HANG_UP = 1114;/* 自动挂断 */
    public static final int MSG_TYPE_HANG_UP = 1115;/* 挂断 */
    public static final int MSG_TYPE_MESSAGE_WITHDRAW = 1118;/* 消息撤回 */
    public static final int MSG_TYPE_MESSAGE_EVALUATE = 1119;/* 聊天结束评价 */
    public static final int MSG_TYPE_VOICE_ASK = 1120;/* 语音询问 */
    public static final int MSG_TYPE_SERVICE_TIPS = 1121;/* 客服消息提示 */
    public static final int MSG_TYPE_RECEIVE_PUSH = 1201;/* 接收服务端推送 */
    public static final int MSG_TYPE_GROUP_CHANGE = 1202;/* 群聊变动 */
    public static final int MSG_TYPE_SERVICE_TRANSFER = 1203;/* 客服转接 */
    public static final int MSG_TYPE_CHAT_END = 1204;/* 聊天结束通知 */
    public static final int MSG_TYPE_LINE_UP = 1207;/* 排队 */
    //发送消息
    public static final int MSG_SEND_STATUS_UN = 1;
    /**
     * Send states run 1 to 4: not sent, sending, succeeded, failed.
     */
    public static final int MSG_SEND_STATUS_ING = 2;
    public static final int MSG_SEND_STATUS_SUCCESS = 3;
    public static final int MSG_SEND_STATUS_FAIL = 4;


    // 内容体类型
    public static final int MSG_CONTENT_TYPE_TEXT = 1;
    /**
     * Codes 1 to 11 mark the body kind of an ordinary message.
     */
    public static final int MSG_CONTENT_TYPE_FILE = 2;
    public static final int MSG_CONTENT_TYPE_IMAGE = 3;
    public static final int MSG_CONTENT_TYPE_VIDEO = 4;
    public static final int MSG_CONTENT_TYPE_VOICE = 5;
    public static final int MSG_CONTENT_TYPE_LINK = 6;
    public static final int MSG_CONTENT_TYPE_ORDER = 7;
    public static final int MSG_CONTENT_TYPE_EVALUATE = 8;
    public static final int MSG_CONTENT_TYPE_WITHDRAW = 9;
    public static final int MSG_CONTENT_TYPE_RICH_TEXT = 10; // 富文本类型
    public static final int MSG_CONTENT_TYPE_NOTICE = 11;// 通知
    /**
     * The 100-range codes cover tip, QA card and greeting bodies, kept apart from the 1 to 11
     * message kinds.
     */
    public static final int MSG_CONTENT_TYPE_DEFAULT_TIPS = 100;
    public static final int MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS = 101;
    public static final int MSG_CONTENT_TYPE_CUSTOMER_SERVICE_TIPS2 = 102;
    public static final int MSG_CONTENT_TYPE_QA_CARD = 104;
    public static final int MSG_CONTENT_TYPE_QA_CARD_ANSWER = 105;
    public static final int MSG_CONTENT_TYPE_GREETINGS = 106;


    public static final String LOAD_SHARE_MESSAGE = "0";

    // 用户类型
    public static final int USER_TYPE_NORMAL = 1;
    /**
     * 1 marks an ordinary user and 2 a customer-service user.
     */
    public static final int USER_TYPE_SERVICE = 2;


    //聊天类型
    /**
     * 单聊(点对点)
     */
    public static final int CHAT_TYPE_SINGLE = 1101;

    /**
     * 群聊
     */
    public static final int CHAT_TYPE_GROUP = 1102;

    /**
     * 客服
     */
    public static final int CHAT_TYPE_SERVICE = 1103;


    // 通道连接状态
    public static final int CONNECTION_ING = 1;
    /**
     * Each state adds 1 to the one before it: SUCCESS 2, VERIFICATION_ING 3, VERIFICATION_FAIL 4,
     * RETRY 5, FAIL 6, CLOSE 7, COMPLETE 8. Inserting a state in the middle shifts every later
     * value.
     */
    public static final int CONNECTION_SUCCESS = CONNECTION_ING + 1;
    public static final int CONNECTION_VERIFICATION_ING = CONNECTION_SUCCESS + 1; // 连接成功后 等待服务端验证结果中
    public static final int CONNECTION_VERIFICATION_FAIL = CONNECTION_VERIFICATION_ING + 1;// 连接成功后 token 验证失败
    public static final int CONNECTION_RETRY = CONNECTION_VERIFICATION_FAIL + 1;
    public static final int CONNECTION_FAIL = CONNECTION_RETRY + 1; // 连接失败
    public static final int CONNECTION_CLOSE = CONNECTION_FAIL + 1; // 连接关闭
    public static final int CONNECTION_COMPLETE = CONNECTION_CLOSE + 1; // 连接完成

    // 消息重发定义
    //三次重发时间
    public static final long FIRST_RETRY_SEND = 1500;
    /**
     * The three resend delays work out to 1500, 2000 and 3000 ms.
     */
    public static final long TWO_RETRY_SEND = FIRST_RETRY_SEND + 500;
    public static final long THREE_RETRY_SEND = TWO_RETRY_SEND + 1000;


    public static final int OS = 2;// OS: 2（android）
    public static final int QA_TYPE_CUSTOMER_SERVICE = 1;


    // 快捷回复状态
    public static final int QA_STATUS_READ = 1; // 已读
    public static final int QA_STATUS_VALID = 2; // 有效
    public static final int QA_STATUS_INVALID = 3; // 无效

    /**
     * Greeting scene codes: 0 for a normal chat, 1 for a chat tied to an order.
     */
    public static final int GREETINGS_SCENE_NORMAL = 0;
    public static final int GREETINGS_SCENE_ORDER = 1;


}
