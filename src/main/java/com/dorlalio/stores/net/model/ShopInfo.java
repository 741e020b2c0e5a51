/*
 * Serializable profile of one shop: localized titles and addresses, category ids, delivery
 * distance and time, payment and self-pickup flags, coordinates, reservation days and time slots,
 * notice text and environment photos. Each private field is reached only through a plain getter
 * and setter pair that assigns or returns it with no validation or conversion. Almost every value
 * is a String, flags, scores and coordinates included, so callers parse numbers and compare codes
 * with equals. Nested data lives in lists of EnvBean and PeiTime, both Serializable, while
 * freight_stage is an untyped List<?>.
 */
package com.dorlalio.stores.net.model;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {
    /**
     * shop_id : FG
     * city_id : TGE
     * cate_id : QG
     * title : DR
     * logo : UJ
     * phone : UH
     * addr : YG
     * is_daofu : 1
     * online_pay : 0
     * is_verify : 2
     * is_ziti : 0
     * lat : LL
     * lng : TK
     * score : 0.0
     */

    private String shop_id;//上架 商店id
    /**
     * Each element is an EnvBean photo record; getEnv and setEnv hand over the same list reference
     * without copying it.
     */
    private List<EnvBean> env;//门店环境封面

    private String city_id;//城市ID
    /**
     * cate_id and cate_ids have separate setters and nothing here derives one from the other, so a
     * caller changing cate_ids must update cate_id to match.
     */
    private String cate_id;//主分类cate_ids的第一个id
    private String cate_ids;//主分类id

    /**
     * Titles and addresses each come in cn, ca and en variants plus plain title and addr. No
     * accessor falls back from one to another, so the caller picks the variant for the current
     * language and handles a null one.
     */
    private String cn_title;//中文名
    private String ca_title;//加拿大名
    private String en_title;//英文名
    private String cn_addr;//中文地址
    private String ca_addr;//加拿大地址
    private String en_addr;//英文地址
         private String banner;//商店详情 banner
    private String logo;//logo
    private String phone;//电话
    private String main_pic;//主图
    /**
     * Kept as text such as 0.0 in the sample above. Parse it before sorting or comparing, because
     * string order puts 10.0 before 9.0.
     */
    private String score;//评分
    /**
     * Distance, type and total time are raw strings with no units or parsing applied here, so
     * callers convert them before arithmetic.
     */
    private String pei_distance;//配送距离
    private String pei_type;//未知 字符串 2
    private String pei_time;//总时长 字符串

    private String is_new;//是否新店

    /**
     * The payment and pickup switches online_pay, admin_pay_type, is_daofu, is_ziti, zero_ziti,
     * ziti_opendaofu and open_daofu are independent strings. This class never checks that they
     * agree, so any rule combining them belongs to the code that reads them.
     */
    private String online_pay;//设置商店支持支付类型
    //admin_pay_type     支持2：在线   0:不支持
    private String admin_pay_type;


    //支付类型0为未设置，1为支持现金，2为在线支付，3为都支持
    private String is_daofu;//是否货到付款0:否 1：是

    //到店自提 1:支持0：不支持
    private String is_ziti;
    //自提零支出 0/1
    private String zero_ziti;
    //自提时候开关 0/1
    private String ziti_opendaofu;
    /**
     * Latitude and longitude are strings. Double.parseDouble throws NullPointerException on null
     * and NumberFormatException on an empty string, so check the value before parsing it for map
     * or distance use.
     */
    private String lat;//纬度
    private String lng;//经度
    private String yuyue_day;//是否可预约（是：具体预约天（--周拼接的字符串；例如：周一 周二））
    private String tmpl_type;//? 誊抄类型 /模板类型
    /**
     * Each PeiTime carries stime and ltime as strings, for instance 12:00 and 10 in its sample.
     * Entries keep the order they were set in, with no sorting or overlap checks.
     */
    private List<PeiTime> yy_peitime;//预约 预约时间
    /**
     * Typed List<?>, so readers must cast each element to whatever type the filler used, and the
     * setter accepts a list of anything.
     */
    private List<?> freight_stage;//运费
    private String addr;//详细地址
    private String delcare;//商店公告
    private String cate_str;//商店类别名 美食餐厅 亚洲菜

    private String open_daofu;//商店是否开放 贷到付款用  0/1
    /**
     * Has the same name as is_verify in RegisterStatus, but the two are separate fields on
     * separate objects, so updating one never changes the other.
     */
    private String is_verify;//审核状态

    /**
     * The plain title sits alongside the three localized titles, and setting one leaves the others
     * unchanged.
     */
    private String title;//商店名称

    private String city_name;//城市名
    private String area_name;//区域名 新加拿大 蒙特婁 曼尼托巴省
    private String contact;//联系人

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCn_title() {
        return cn_title;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public String getCn_addr() {
        return cn_addr;
    }

    public void setCn_addr(String cn_addr) {
        this.cn_addr = cn_addr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPei_distance() {
        return pei_distance;
    }

    public void setPei_distance(String pei_distance) {
        this.pei_distance = pei_distance;
    }

    public String getPei_type() {
        return pei_type;
    }

    public void setPei_type(String pei_type) {
        this.pei_type = pei_type;
    }

    public String getPei_time() {
        return pei_time;
    }

    public void setPei_time(String pei_time) {
        this.pei_time = pei_time;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getOnline_pay() {
        return online_pay;
    }

    public void setOnline_pay(String online_pay) {
        this.online_pay = online_pay;
    }

    public String getTmpl_type() {
        return tmpl_type;
    }

    public void setTmpl_type(String tmpl_type) {
        this.tmpl_type = tmpl_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_daofu() {
        return is_daofu;
    }

    public void setIs_daofu(String is_daofu) {
        this.is_daofu = is_daofu;
    }

    public String getIs_ziti() {
        return is_ziti;
    }

    public void setIs_ziti(String is_ziti) {
        this.is_ziti = is_ziti;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getYuyue_day() {
        return yuyue_day;
    }

    public void setYuyue_day(String yuyue_day) {
        this.yuyue_day = yuyue_day;
    }

    public String getZero_ziti() {
        return zero_ziti;
    }

    public void setZero_ziti(String zero_ziti) {
        this.zero_ziti = zero_ziti;
    }

    public String getEn_title() {
        return en_title;
    }

    public void setEn_title(String en_title) {
        this.en_title = en_title;
    }

    public String getCa_title() {
        return ca_title;
    }

    public void setCa_title(String ca_title) {
        this.ca_title = ca_title;
    }

    public String getEn_addr() {
        return en_addr;
    }

    public void setEn_addr(String en_addr) {
        this.en_addr = en_addr;
    }

    public String getCa_addr() {
        return ca_addr;
    }

    public void setCa_addr(String ca_addr) {
        this.ca_addr = ca_addr;
    }

    public String getAdmin_pay_type() {
        return admin_pay_type;
    }

    public void setAdmin_pay_type(String admin_pay_type) {
        this.admin_pay_type = admin_pay_type;
    }

    public String getZiti_opendaofu() {
        return ziti_opendaofu;
    }

    public void setZiti_opendaofu(String ziti_opendaofu) {
        this.ziti_opendaofu = ziti_opendaofu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDelcare() {
        return delcare;
    }

    public void setDelcare(String delcare) {
        this.delcare = delcare;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCate_str() {
        return cate_str;
    }

    public void setCate_str(String cate_str) {
        this.cate_str = cate_str;
    }

    public String getOpen_daofu() {
        return open_daofu;
    }

    public void setOpen_daofu(String open_daofu) {
        this.open_daofu = open_daofu;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public List<?> getFreight_stage() {
        return freight_stage;
    }

    public void setFreight_stage(List<?> freight_stage) {
        this.freight_stage = freight_stage;
    }

    public List<PeiTime> getYy_peitime() {
        return yy_peitime;
    }

    public void setYy_peitime(List<PeiTime> yy_peitime) {
        this.yy_peitime = yy_peitime;
    }

    public List<EnvBean> getEnv() {
        return env;
    }

    public void setEnv(List<EnvBean> env) {
        this.env = env;
    }

    public String getLat_lng_addr() {
        return lat_lng_addr;
    }

    public void setLat_lng_addr(String lat_lng_addr) {
        this.lat_lng_addr = lat_lng_addr;
    }

    /**
     * Declared after its accessors, which Java field order does not affect; like the other fields
     * it starts null until set.
     */
    private String lat_lng_addr;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCate_ids() {
        return cate_ids;
    }

    public void setCate_ids(String cate_ids) {
        this.cate_ids = cate_ids;
    }

    /**
     * One environment photo: photo_id, owning shop_id, dateline and photo address, all strings
     * behind plain getters and setters.
     */
    public static class EnvBean implements Serializable{
        /**
         * shop_id : 9PW4ZAKFD
         * dateline : 1479962387
         * photo : https://cdn.example/uploads/common/photo.jpg
         */

        private String photo_id;
        /**
         * Repeats the owning shop's id; nothing checks that it matches the enclosing ShopInfo's
         * shop_id.
         */
        private String shop_id;
        /**
         * Held as a raw digit string, so parse it before comparing or formatting.
         */
        private String dateline;
        private String photo;

        public String getPhoto_id() {
            return photo_id;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
