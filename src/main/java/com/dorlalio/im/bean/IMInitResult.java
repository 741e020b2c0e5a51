package com.dorlalio.im.bean;

import com.dorlalio.im.base.IMConstant;

/**
 * The reply of POST /app/1.0/user/client: the chat user and the socket token.
 */
public class IMInitResult {
    public String user_id;
    public String access_token;
    public String avatar;
    public String user_name;
    public int user_type = IMConstant.USER_TYPE_NORMAL;
}
