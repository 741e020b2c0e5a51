package com.dorlalio.stores.transfer;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * Starts Hawk without encryption. In Java, since Hawk's Encryption type is package-private: Kotlin
 * casts the argument to it, which the JVM refuses from another package.
 */
final class HawkInit {
    private HawkInit() {
    }

    static void init(Context context) {
        Hawk.init(context).setEncryption(new NoEncryption()).build();
    }
}
