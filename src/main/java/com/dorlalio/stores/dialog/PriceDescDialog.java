/*
 * Shows grouped price lines as one flat scrolling list. setData concatenates the groups in order,
 * installs a fresh adapter over the result and returns the dialog for chaining.
 */
package com.dorlalio.stores.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.adapter.PriceDescAdapter;
import com.dorlalio.stores.net.model.PriceItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The price lines of an order, group after group, in one list.
 */
public class PriceDescDialog extends Dialog {
    private final RecyclerView list;

    public PriceDescDialog(Context context) {
        super(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setPadding(48, 48, 48, 48);
        setContentView(list);
    }

    public PriceDescDialog setData(List<List<PriceItemModel>> groups) {
        // Example: groups [[a, b], [c]] give rows a, b, c; a null groups list leaves rows empty,
        // so the list shows nothing.
        List<PriceItemModel> rows = new ArrayList<>();
        if (groups != null) {
            for (List<PriceItemModel> group : groups) {
                rows.addAll(group);
            }
        }
        list.setAdapter(new PriceDescAdapter(getContext(), rows));
        return this;
    }
}
