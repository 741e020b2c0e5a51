/*
 * Mutable row of the opening-days grid: the two labels plus a select flag that starts false, so a
 * new Week is unchosen.
 */
package com.dorlalio.stores.net.model;

/** A day of the week in the opening-days grid. */
public class Week {
    private String day;
    private String yy_weeks;
    private boolean select;

    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getYy_weeks() { return yy_weeks; }
    public void setYy_weeks(String yy_weeks) { this.yy_weeks = yy_weeks; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
