/*
 * Reads the device's OS brand and version through reflection, so no vendor or hidden platform
 * class is needed at compile time. Any failure gives false or null.
 */
package com.dorlalio.im.utils;

import java.lang.reflect.Method;

public class IMOsUtils {

    public static boolean isHarmonyOs() {
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Method method = cls.getMethod("getOsBrand");
            return "harmony".equals(method.invoke(cls));
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getHarmonyVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver argument is ignored.
            return (String) method.invoke(cls, "hw_sc.build.platform.version");
        } catch (Throwable e) {
            return null;
        }
    }
}
