/*
 * Holds a single theme constant, ORANGE, with no fields or behavior.
 */
package com.dorlalio.im.config;

public enum IMThemeStyle {
    ORANGE
}
