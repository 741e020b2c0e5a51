/*
 * Generic envelope with error and message strings and a typed data payload.
 */
package com.dorlalio.stores.net.model;

public class NewResponse<T> {

    public String error;
    public String message;

    public T data;
}
