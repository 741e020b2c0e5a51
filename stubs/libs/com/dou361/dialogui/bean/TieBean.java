/*
 * Stand-in for DialogUI's list item (com.dou361.dialogui, not served by any registry): the title
 * of one row of a sheet.
 */
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
