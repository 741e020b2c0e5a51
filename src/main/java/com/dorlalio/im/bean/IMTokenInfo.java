/*
 * A token and the refresh token that goes with it.
 */
package com.dorlalio.im.bean;

public class IMTokenInfo {
    public String token;
    public String refresh_token;
}
