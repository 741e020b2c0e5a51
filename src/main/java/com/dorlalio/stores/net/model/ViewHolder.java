/*
 * Pairs an int id with start and end time TextViews so that a time row's views can be kept and
 * fetched together.
 */
package com.dorlalio.stores.net.model;

import android.widget.TextView;

import java.io.Serializable;

public class ViewHolder implements Serializable{
    /**
     * Public and also behind getId/setId; both paths touch the same field.
     */
    public int id;
    public TextView tvStartTime;
    public TextView tvEndTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TextView getTvEndTime() {
        return tvEndTime;
    }

    public void setTvEndTime(TextView tvEndTime) {
        this.tvEndTime = tvEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public void setTvStartTime(TextView tvStartTime) {
        this.tvStartTime = tvStartTime;
    }
}
