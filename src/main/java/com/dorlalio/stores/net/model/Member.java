/*
 * Serializable member identity: uid, face, nickname and mobile strings.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class Member implements Serializable {
    public String uid;
    public String face;
    public String nickname;
    public String mobile;

}
