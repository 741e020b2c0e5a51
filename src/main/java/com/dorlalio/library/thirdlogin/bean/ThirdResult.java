package com.dorlalio.library.thirdlogin.bean;

/**
 * The outcome of a third-party login or share: status 0 success, -1 cancelled, -2 failed; type 1
 * login, 2 share; channel 1 Facebook, 2 WeChat, 3 QQ; the login token and a message.
 */
public class ThirdResult {
    public int status;
    public int type;
    public int channel;
    public String token;
    public String message;

    public boolean isSuccess() {
        return status == 0;
    }
}
