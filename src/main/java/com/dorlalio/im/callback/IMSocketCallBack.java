package com.dorlalio.im.callback;

/**
 * 链接处理回调
 *
 */

public interface IMSocketCallBack {
    /**
     * 连接服务器失败
     */
    int CODE_CONNECT_FAIL = -1;
    /**
     * 连接服务器成功
     */
    int CODE_CONNECT_SUCCESS = 0;
    /**
     * 重连失败
     */
    int CODE_RE_CONNECT_FAIL = -2;
    /**
     * 重连成功
     */
    int CODE_RE_CONNECT_SUCCESS = 1;
    /**
     * 已连接
     */
    int CODE_CONNECTED = 2;
    /**
     * webSocket鉴权失败
     */
    int CODE_VERIFICATION_FAIL = -4;
    /**
     * webSocket鉴权 无权限 - token错误时回调
     */
    int CODE_SOCKET_TOKEN_INVALID = -3;
    /**
     * httpToken 异常 - 一般提示用户需要重新登陆
     */
    int CODE_HTTPS_TOKEN_INVALID = -5;


    /**
     * @param statusCode 状态code 成功回调-连接IM code:0 重连code:1  失败回调 code = -1 -2
     * @param data       状态数据或者链接失败的提示信息
     * @param otherData  other
     */
    void callBack(int statusCode, Object data, Object otherData);
}
