/*
 * Just a hotline value, as one string.
 */
package com.dorlalio.im.bean;

public class IMHotLine {
    public String hotline;
}
