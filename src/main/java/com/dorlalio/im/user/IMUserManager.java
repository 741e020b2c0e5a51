/*
 * Holds in one shared instance the current chat user, copied out of the init reply, and the
 * customer-service seat for the open service chat. The getters return null while either one is
 * unset.
 */
package com.dorlalio.im.user;

import android.text.TextUtils;

import com.dorlalio.im.bean.CustomerServiceBean;
import com.dorlalio.im.bean.IMInitResult;
import com.dorlalio.im.bean.IMUser;

/**
 * The logged-in chat user (from the init reply) and the customer-service seat of the current
 * customer-service chat.
 */
public class IMUserManager {

    private static final IMUserManager sInstance = new IMUserManager();

    private IMUser mImUser;
    private CustomerServiceBean mCustomerService;

    public static IMUserManager getInstance() {
        return sInstance;
    }

    public void initUser(IMInitResult result) {
        // A null reply clears the user, so getUserId and the other getters return null afterwards.
        if (result == null) {
            mImUser = null;
            return;
        }
        // Copies four fields into a fresh IMUser, so later changes to the reply object don't reach
        // the stored user.
        IMUser user = new IMUser();
        user.user_id = result.user_id;
        user.avatar = result.avatar;
        user.user_name = result.user_name;
        user.user_type = result.user_type;
        mImUser = user;
    }

    public IMUser getImUser() {
        return mImUser;
    }

    public String getUserId() {
        return mImUser == null ? null : mImUser.user_id;
    }

    public String getUserNickName() {
        return mImUser == null ? null : mImUser.user_name;
    }

    public String getUserAvatar() {
        return mImUser == null ? null : mImUser.avatar;
    }

    public void initCustomerService(CustomerServiceBean customerService) {
        mCustomerService = customerService;
    }

    public boolean hasCustomerService() {
        // A seat with an empty user_id counts as no seat here, even though getCustomerServiceUid
        // still returns that empty value.
        return mCustomerService != null && !TextUtils.isEmpty(mCustomerService.user_id);
    }

    public String getCustomerServiceUid() {
        return mCustomerService == null ? null : mCustomerService.user_id;
    }

    public String getCustomerServiceName() {
        return mCustomerService == null ? null : mCustomerService.user_name;
    }

    public void updateCustomerServiceUidAndName(String uid, String name) {
        // Creates the seat when none is set, so this works even before initCustomerService.
        if (mCustomerService == null) {
            mCustomerService = new CustomerServiceBean();
        }
        mCustomerService.user_id = uid;
        mCustomerService.user_name = name;
    }
}
