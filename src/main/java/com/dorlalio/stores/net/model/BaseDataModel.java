package com.dorlalio.stores.net.model;

import java.util.List;

/** A page of items inside a BaseResponse. */
public class BaseDataModel<T> {
    public List<T> items;

    public List<T> getItems() { return items; }
}
