package com.dorlalio.stores.net.model;

/**
 * A buyer tag: its id and display text, both strings.
 */
public class BuyerLabelBean {

    public String remark_tag_id;
    public String content;
}
