package com.dorlalio.stores.net.model;

import java.io.Serializable;

public class RefundInfo implements Serializable {
    /**
     * reflect is a string code, so compare it with "0", "1" or "2" as text.
     */
    public String reflect;//状态 0待处理 1同意 2拒绝
    public String dateline;
}
