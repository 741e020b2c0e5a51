/*
 * Server result codes, and the check that treats either token error code as a reason to refresh; a
 * null code is not one.
 */
package com.dorlalio.im.http;

/**
 * Http状态码
 */
public class IMHttpResultCode {

    public static final int CODE_SUCCESS = 0; //成功

    public static final int TOKEN_INVALID = 1014; // token 无效
    public static final int TOKEN_VERIFY_ERR = 1013; // token 校验失败


    public static boolean tokenIsInValid(Integer code) {
        if (code == null) {
            return false;
        }

        return (code == TOKEN_INVALID) || (code == TOKEN_VERIFY_ERR);
    }

}
