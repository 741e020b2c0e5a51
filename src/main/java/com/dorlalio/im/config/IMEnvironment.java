/*
 * Lists three environment constants, with no fields or behavior of their own.
 */
package com.dorlalio.im.config;

public enum IMEnvironment {
    RELEASE, DEV, HK
}
