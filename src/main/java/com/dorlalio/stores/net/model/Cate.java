package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Category tree node. childrens holds Childrens, not Cate.
 */
public class Cate implements Serializable {
    public String cate_id;
    public String parent_id;
    public String title;
    public String icon;
    public String dateline;
    public String orderby;
    public List<Childrens> childrens;
}
