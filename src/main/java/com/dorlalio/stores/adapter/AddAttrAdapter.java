/*
 * Lists product attributes in a RecyclerView, one row per Attr, with each row built in code rather
 * than from a layout. setData keeps the caller's list, and the edit and delete buttons report the
 * row's current position to two separate listeners, which the screen uses to change or remove that
 * entry.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.net.model.Attr;

import java.util.List;

/**
 * A product's attributes: the name with its values, and buttons to edit or delete each.
 */
public class AddAttrAdapter extends RecyclerView.Adapter<AddAttrAdapter.Holder> {
    public interface OnPositionListener {
        void onClick(int position);
    }

    private final Context context;
    private List<Attr> data;
    private OnPositionListener deleteListener;
    private OnPositionListener notifyListener;

    public AddAttrAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Attr> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnDeteleListener(OnPositionListener listener) {
        deleteListener = listener;
    }

    public void setOnNotifyListener(OnPositionListener listener) {
        notifyListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        // Padding is in pixels, so the spacing varies with screen density.
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Attr attr = data.get(position);
        // Row text is the key, a colon and the values joined by commas: key Size with values S and
        // M gives "Size: S, M", and a null value list gives just "Size: ".
        holder.text.setText(attr.key + ": " + (attr.val == null ? "" : TextUtils.join(", ", attr.val)));
        // Listeners are read when the button is clicked, so they may be set after binding; the
        // position is read then too, so it stays right after rows move.
        holder.edit.setOnClickListener(v -> {
            if (notifyListener != null) notifyListener.onClick(holder.getAdapterPosition());
        });
        holder.delete.setOnClickListener(v -> {
            if (deleteListener != null) deleteListener.onClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final Button edit;
        final Button delete;

        Holder(LinearLayout row) {
            super(row);
            text = new TextView(row.getContext());
            edit = new Button(row.getContext());
            edit.setText("✎");
            delete = new Button(row.getContext());
            delete.setText("✕");
            // Width 0 with weight 1 lets the text take all the space left beside the two buttons,
            // which keep their natural width.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(edit);
            row.addView(delete);
        }
    }
}
