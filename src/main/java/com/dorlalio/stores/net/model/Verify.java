package com.dorlalio.stores.net.model;

import java.io.Serializable;

/**
 * verify holds "0", "1" or "-1" as strings, so compare them as text, not numbers.
 */
public class Verify implements Serializable{
    public String verify;//0审核 1通过 -1失败
    public String id_name;//返回数据 返回数据中文名
    public String id_number;//身份证号
    public String id_photo;//成功 身份证图片
    public String company_name;//营业信息
    public String cy_number;//丛业证号
    public String cy_photo;//丛业证图片
    public String yz_number;//营业证号
    public String yz_photo;//营业证图片
    public String shop_photo;//门店环境图
    /**
     * Three separate review statuses kept apart from the overall verify.
     */
    public String verify_cy;//审核status
    public String verify_dianzhu;//审核status
    public String verify_yyzz;//审核status
}
