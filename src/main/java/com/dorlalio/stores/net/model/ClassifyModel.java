/*
 * Category model carrying a selection flag, a check flag stored as the string is_check, display
 * settings and an optional child list. isChecked and setChecked map between a boolean and the
 * strings "1" and "0", getDispalySettingStr turns show_type and settime into label text, and clone
 * makes a shallow copy.
 */
package com.dorlalio.stores.net.model;

import android.content.Context;

import com.dorlalio.stores.R;

import java.io.Serializable;
import java.util.List;

public class ClassifyModel implements Cloneable, Serializable {

    /**
     * Private, so it changes only through setSelected; clone copies its value along with the other
     * fields.
     */
    private boolean selected;
    public String cate_id;
    public String parent_id;
    public String title;
    public String orderby;
    public String show_type;
    public SettingTimeModel settime;
    /**
     * Any value other than "1", including null, reads as unchecked in isChecked.
     */
    public String is_check;
    private List<ClassifyModel> childrens;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public boolean isChecked() {
        // The constant comes first in equals, so a null is_check returns false instead of
        // throwing.
        return "1".equals(is_check);
    }

    public void setChecked(boolean checked) {
        // Writes only "1" or "0", so after this call is_check is never null.
        if (checked) {
            is_check = "1";
        } else {
            is_check = "0";
        }
    }
    public String getDispalySettingStr(Context context){
        StringBuilder sb = new StringBuilder();
        // show_type "0" and "-1" map to fixed string resources; "1" formats settime as start~end,
        // e.g. stime 09:00 and ltime 18:00 give "09:00~18:00".
        if("0".equals(show_type)){
            return context.getString(R.string.全天展示);
        } else if("-1".equals(show_type)){
            return context.getString(R.string.不展示);
        } else if("1".equals(show_type)){
            // With show_type "1" but no settime, control falls through to the empty-string return
            // below.
            if(settime != null){
                return sb.append(settime.getStime()).append("~").append(settime.getLtime()).toString();
            }
        }
        // Also reached for a null or any unrecognised show_type.
        return "";
    }

    @Override
    public ClassifyModel clone(){
        ClassifyModel clone;
        try {
            // Object.clone copies field by field, so the clone shares the same settime object and
            // childrens list; changing those nested objects affects both copies.
            clone = (ClassifyModel)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Cloneable is implemented, so super.clone does not throw here; rewrapping lets
            // clone() omit the checked exception from its signature.
            throw new RuntimeException(e.getMessage());
        }
        return clone;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public SettingTimeModel getSettime() {
        return settime;
    }

    public void setSettime(SettingTimeModel settime) {
        this.settime = settime;
    }

    @Override
    public String toString() {
        // Leaves out childrens, so nested categories do not appear in the string.
        return "ClassifyModel{" +
                "selected=" + selected +
                ", cate_id='" + cate_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", title='" + title + '\'' +
                ", orderby='" + orderby + '\'' +
                ", show_type='" + show_type + '\'' +
                ", settime=" + settime +
                ", is_check='" + is_check + '\'' +
                '}';
    }

    public List<ClassifyModel> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<ClassifyModel> childrens) {
        this.childrens = childrens;
    }
}
