package com.dorlalio.stores;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric's own shadow takes every name that resolves as a numeric address; with the hosts file pointing the
 * app's host names at the stand-in, the OSS client then refuses its endpoint as "https://ip". As on a device, only
 * a literal address is numeric here (registered in robolectric.properties).
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("\\d{1,3}(\\.\\d{1,3}){3}|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?")) return null;
        try {
            return InetAddress.getByName(address); // a literal: no look-up
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
