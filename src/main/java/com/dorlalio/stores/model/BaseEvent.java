/*
 * Generic event carrying a payload of type T, together with a type tag and a message string.
 */
package com.dorlalio.stores.model;

public class BaseEvent<T> {

   public T obj;
   public String type;
   public String msg;

    public BaseEvent(T obj, String type, String msg) {
        this.obj = obj;
        this.type = type;
        this.msg = msg;
    }
}
