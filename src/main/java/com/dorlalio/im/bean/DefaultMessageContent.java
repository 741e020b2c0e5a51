/*
 * Pairs a numeric code with a msg text; isSuccess tests the code.
 */
package com.dorlalio.im.bean;

// code == 0 表示成功
public class DefaultMessageContent{
    public int code;
    public String msg;

    public boolean isSuccess(){
        return code == 0;
    }
}
