/*
 * Mutable holder for a shop's registration review: verification code, last edit, apply and verify
 * times, refusal reason, edit percentage, and appeal content and phone. Every field is private and
 * reached only through a getter and setter that return or assign it with no checks or conversion,
 * so interpreting the string codes and times is left to callers.
 */
package com.dorlalio.stores.net.model;

public class RegisterStatus {

    /**
     * is_verify : 2
     * last_edit_time : 1520403480
     * last_apply_time : 1520403480
     * last_verify_time : 1520403480
     * refuse :
     * edit_percent : 100
     * applying_content :
     * applying_service_phone : 0
     */

    private String is_verify;//is_verify 审核信息   1： 审核通过，去正常接单         2:审核中，请稍等       3:驳回 可再次申请             4：永久拉黑不通过
    /**
     * The three times are raw strings, and nothing here parses or orders them, so convert them to
     * numbers before comparing.
     */
    private String last_edit_time;//last_edit_time  最后编辑时间
    private String last_apply_time;//last_apply_time  最后申请时间
    private String last_verify_time;//last_verify_time  最后审核时间
    private String refuse;//审核被拒原因
    /**
     * The only int field: if never set it reads 0, while each String field reads null.
     */
    private int edit_percent;
    private String applying_content;//审核申诉内容
    /**
     * Kept as a string even though the sample value is 0, so test it with equals, not numerically.
     */
    private String applying_service_phone;//审核申诉电话

    public String getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(String is_verify) {
        this.is_verify = is_verify;
    }

    public String getLast_edit_time() {
        return last_edit_time;
    }

    public void setLast_edit_time(String last_edit_time) {
        this.last_edit_time = last_edit_time;
    }

    public String getLast_apply_time() {
        return last_apply_time;
    }

    public void setLast_apply_time(String last_apply_time) {
        this.last_apply_time = last_apply_time;
    }

    public String getLast_verify_time() {
        return last_verify_time;
    }

    public void setLast_verify_time(String last_verify_time) {
        this.last_verify_time = last_verify_time;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public int getEdit_percent() {
        return edit_percent;
    }

    public void setEdit_percent(int edit_percent) {
        this.edit_percent = edit_percent;
    }

    public String getApplying_content() {
        return applying_content;
    }

    public void setApplying_content(String applying_content) {
        this.applying_content = applying_content;
    }

    public String getApplying_service_phone() {
        return applying_service_phone;
    }

    public void setApplying_service_phone(String applying_service_phone) {
        this.applying_service_phone = applying_service_phone;
    }
}
