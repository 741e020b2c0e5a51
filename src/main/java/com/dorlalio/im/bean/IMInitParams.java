/*
 * The values needed to connect as the app's user. Everything is set in the constructor and only
 * read through getters afterwards.
 */
package com.dorlalio.im.bean;

import com.dorlalio.im.base.IMConstant;

/**
 * Who connects: the app's uid, user type, client type (STORE/CLIENT/RIDER) and profile.
 */
public class IMInitParams {
    private String uid;
    /**
     * No constructor argument or setter touches userType, so it stays USER_TYPE_NORMAL.
     */
    private int userType = IMConstant.USER_TYPE_NORMAL;
    /**
     * The "CLIENT" default is overwritten by whatever the constructor receives, even null.
     */
    private String clientType = "CLIENT";
    private String avatar;
    private String userName;
    private String countryCode;
    private String phone;

    public IMInitParams(String uid, String clientType, String userName, String avatar, String countryCode, String phone) {
        this.uid = uid;
        this.clientType = clientType;
        this.userName = userName;
        this.avatar = avatar;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public String getClientType() {
        return clientType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }
}
