/*
 * Receives a request's outcome: a status and message on failure, or typed data on success.
 */
package com.dorlalio.stores.net.listener;

public interface NewRequestCallback<T> {
    void onFailure(int status, String message);
    void onSuccess(T data);
}
