/*
 * Shows an order's log entries as two-line text rows. The first line is the date passed to
 * Utils.convertDate with the pattern yyyy-MM-dd HH:mm, then two spaces and the status; the second
 * line is the log text. No row is highlighted.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;

import com.dorlalio.stores.net.model.OrderLogs;
import com.dorlalio.stores.utils.Utils;

/**
 * An order's history: time, state and note of each step.
 */
public class OrderLogsAdapter extends TextRowAdapter<OrderLogs> {
    public OrderLogsAdapter(Context context) {
        super(context);
    }

    @Override
    CharSequence textOf(int position) {
        OrderLogs log = datas.get(position);
        return Utils.convertDate(log.dateline, "yyyy-MM-dd HH:mm") + "  " + log.status + "\n" + log.log;
    }

    @Override
    boolean isChosen(int position) {
        return false;
    }
}
