/*
 * The text that a translation request returned.
 */
package com.dorlalio.im.bean;

public class IMTranslateResult {
    public String text;

    public String getTranslateText() {
        return text;
    }
}
