package com.dorlalio.im.base;

import com.dorlalio.im.bean.IMUser;

/**
 * Told when a user's information has been loaded or changed.
 */
public interface IMUserInfoObserver {
    void userInfoUpdate(IMUser imUser, Object extra);
}
