package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Recursive node; childrens can nest to any depth and may be null at a leaf.
 */
public class Childrens implements Serializable {
    public String cate_id;
    public String parent_id;
    public String title;
    public String icon;
    public String dateline;
    public String orderby;
    public List<Childrens> childrens;
}
