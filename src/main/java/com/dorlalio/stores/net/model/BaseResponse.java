package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * Typed reply of the old endpoint: error "0" is success, "101" asks for login, message explains.
 */
public class BaseResponse<T> extends NewResponse<T> implements Serializable {
    public String getError() { return error; }
    public String getMessage() { return message; }
    public T getData() { return data; }
}
