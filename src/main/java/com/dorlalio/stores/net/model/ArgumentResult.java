package com.dorlalio.stores.net.model;

/** Reply of biz/agreements/checked. */
public class ArgumentResult extends BaseResponse<Object> {
}
