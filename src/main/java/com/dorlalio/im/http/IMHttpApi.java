/*
 * Holds the server hosts and the relative endpoint paths as string constants. Paths containing
 * {name} placeholders are meant for the pathBy* methods of IMHttpManager, which replace each
 * "{key}" with the matching entry of the params' paths map before sending. Paths without
 * placeholders can go straight to get, post, put or delete. REFRESH_TOKEN is also used directly by
 * IMTokenInterceptor, which appends a refresh_token query to it.
 */
package com.dorlalio.im.http;

/**
 * Some paths are identical, such as DELETE_GROUP and GROUP_USER_LIST, so the HTTP method the
 * caller picks is what separates those endpoints.
 */
public class IMHttpApi {

    /**
     * Hosts end without a slash and every path below starts with one, so joining a host and a path
     * by plain concatenation yields exactly one separator.
     */
    public final static String BASE_URL_DEV = "https://dev-api.chat-service.example";

    // 香港
    public final static String BASE_URL_HK = "https://hk-api.chat-service.example";

    // 默认环境
    public static final String BASE_URL = "https://api.chat-service.example";


    // 获取服务配置
    public static final String PLATFORM_RESOURCE = "/app/1.0/platform/resource";

    // 获取token
    public static final String GET_TOKEN = "/app/1.0/auth/token";
    // 刷新token
    public static final String REFRESH_TOKEN = "/app/1.0/auth/refresh/token";

    // User 初始化用户
    public static final String INIT = "/app/1.0/user/client";
    // 修改用户信息
    public static final String CHANGE_USER_INFO = "/app/1.0/user";
    // 修改用户信息
    public static final String UPDATE_USER_INFO = "/app/1.0/user/change/{user_id}";
    // 获取用户信息
    public static final String GET_USER_INFO = "/app/1.0/user/{user_id}";

    // 创建群聊
    public static final String CREATE_GROUP = "/app/1.0/group";
    // 解散群聊
    public static final String DELETE_GROUP = "/app/1.0/group/{group_id}";
    // 群用户列表
    public static final String GROUP_USER_LIST = "/app/1.0/group/{group_id}";
    // 退出群聊
    public static final String QUIT_GROUP = "/app/1.0/group/{group_id}/{user_id}/quit";
    // 群聊添加新的成员
    public static final String ADD_TO_GROUP = "/app/1.0/group/{group_id}/user";

    // 获取单聊id
    public static final String SINGLE_CHAT_ID = "/app/1.0/user/single-chat";

    // 会话列表
    public static final String CHAT_CONVERSATION_LIST = "/app/1.0/chat/page";
    // 会话详情
    public static final String CHAT_CONVERSATION_DETAIL = "/app/1.0/chat/{user_id}/{chat_id}";
    // 聊天记录
    public static final String CHAT_RECORD_LIST = "/app/1.0/chat/history/{chat_id}";
    // 聊天记录分享
    public static final String CHAT_RECORD_SHARE = "/app/1.0/chat/shared";
    // 获取分享聊天记录
    public static final String GET_SHARE_CHAT_RECORD = "/app/1.0/chat/shared/{user_id}/{chat_id}/{group_id}";
    // 获取客服聊天id
    public static final String CUSTOMER_SERVICE_CHAT_ID = "/app/1.0/chat/{user_id}/cs/id";
    // 获取所有聊天未读数量
    public static final String GET_UNREAD_MESSAGE_NUM = "/app/1.0/chat/unread/total/{user_id}";
    // 获取聊天离线消息列表
    public static final String CHAT_OFFLINE_RECORD_LIST = "/app/1.0/chat/{user_id}/{chat_id}/message/offline";

    // 客服是否在线
    public static final String CUSTOMER_SERVICE_ONLINE_FOR_CHAT = "/app/1.0/cs/conversation/online";
    // 获取客服热线
    public static final String HOT_LINE = "/app/1.0/cs/hotline";
    // 客服在线状态
    public static final String CUSTOMER_SERVICE_ONLINE = "/app/1.0/cs/online";

    // 评价
    public static final String EVALUATE = "/app/1.0/cs/conversation/evaluate";

    // 翻译
    public static final String TRANSLATE = "/app/1.0/translation";

    // 打招呼语列表
    public static final String GREETINGS = "/app/1.0/quick-reply/greetings";
    // 猜你想问列表
    public static final String CHAT_QA_LIST = "/app/1.0/qa/page";
    // 猜你想问，提交
    public static final String CHAT_QA_ASK = "/app/1.0/qa/opinion/{qa_id}/{status}";
    // 聊天举报
    public static final String CHAT_REPORT_SERVICE = "/app/1.0/chat/report/{id}";

}
