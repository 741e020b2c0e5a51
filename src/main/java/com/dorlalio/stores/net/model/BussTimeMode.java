/*
 * Plain bean of getters and setters that groups time settings: several strings, a list of week
 * strings, and two lists of nested beans that share one shape of start and end fields. Every field
 * is a String or a list, so any parsing of times or days is left to callers. Each getter returns
 * the stored reference and each setter replaces it with no check, so null passes straight through.
 */
package com.dorlalio.stores.net.model;

import java.util.List;

public class BussTimeMode {

    private String ps_str;
    private String week_str;
    private String yuyue_day;
    private String pstime_type;
    /**
     * The getter hands back this same list, so changes made through it change this object too.
     */
    private List<String> yy_weeks;
    /**
     * Entries are PsTimeBean, while yy_peitime below uses YyPeitimeBean; the two have identical
     * fields but are separate types, so a list of one cannot be assigned to the other.
     */
    private List<PsTimeBean> ps_time;
    /**
     * Shares its name with the yy_peitime lists in Data and BizResponse, which hold PeiTime rather
     * than YyPeitimeBean, so values move between them only by copying fields.
     */
    private List<YyPeitimeBean> yy_peitime;
    /**
     * A single string with no parsing or formatting applied here.
     */
    private String group_opening_time_tips;

    public String getPs_str() {
        return ps_str;
    }

    public void setPs_str(String ps_str) {
        this.ps_str = ps_str;
    }

    public String getWeek_str() {
        return week_str;
    }

    public void setWeek_str(String week_str) {
        this.week_str = week_str;
    }

    public String getYuyue_day() {
        return yuyue_day;
    }

    public void setYuyue_day(String yuyue_day) {
        this.yuyue_day = yuyue_day;
    }

    public String getPstime_type() {
        return pstime_type;
    }

    public void setPstime_type(String pstime_type) {
        this.pstime_type = pstime_type;
    }

    public List<String> getYy_weeks() {
        return yy_weeks;
    }

    public void setYy_weeks(List<String> yy_weeks) {
        this.yy_weeks = yy_weeks;
    }

    public List<PsTimeBean> getPs_time() {
        return ps_time;
    }

    public void setPs_time(List<PsTimeBean> ps_time) {
        this.ps_time = ps_time;
    }

    public List<YyPeitimeBean> getYy_peitime() {
        return yy_peitime;
    }

    public void setYy_peitime(List<YyPeitimeBean> yy_peitime) {
        this.yy_peitime = yy_peitime;
    }

    public String getGroup_opening_time_tips() {
        return group_opening_time_tips;
    }

    public void setGroup_opening_time_tips(String group_opening_time_tips) {
        this.group_opening_time_tips = group_opening_time_tips;
    }

    /**
     * Start and end pair: stime and ltime with companion stime_time and ltime_time strings; no
     * field is validated or compared here.
     */
    public static class PsTimeBean {

        private String stime;
        private String ltime;
        private String stime_time;
        private String ltime_time;

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getStime_time() {
            return stime_time;
        }

        public void setStime_time(String stime_time) {
            this.stime_time = stime_time;
        }

        public String getLtime_time() {
            return ltime_time;
        }

        public void setLtime_time(String ltime_time) {
            this.ltime_time = ltime_time;
        }
    }

    /**
     * Same four string fields as PsTimeBean but an unrelated class, so converting between them
     * means copying each field in turn.
     */
    public static class YyPeitimeBean {

        private String stime;
        private String ltime;
        private String stime_time;
        private String ltime_time;

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getStime_time() {
            return stime_time;
        }

        public void setStime_time(String stime_time) {
            this.stime_time = stime_time;
        }

        public String getLtime_time() {
            return ltime_time;
        }

        public void setLtime_time(String ltime_time) {
            this.ltime_time = ltime_time;
        }
    }
}
