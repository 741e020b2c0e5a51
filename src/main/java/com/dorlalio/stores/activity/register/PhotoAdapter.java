/*
 * Shows a grid of local photo paths in a RecyclerView and reports taps back to its screen through
 * OnItemClickListener. The held list is the caller's own list, trimmed and padded by setData, so
 * positions reported by clicks index straight into it, add cell included. Each bind wires both
 * taps, and the listener is looked up only when a tap happens.
 */
package com.dorlalio.stores.activity.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlalio.stores.R;

import java.util.List;

/**
 * The shop's inside photos (up to six) as a grid of local paths. While there is room, setData puts
 * the "photo" entry at the end of the caller's list: its cell is the add button (NODATA); the
 * close icon of a photo asks to delete it (DELETE).
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    private static final String ADD = "photo";
    /** The click types, as ShopPhotoActivity.NODATA and DELETE read them. */
    private static final String NODATA = "NODATA";
    private static final String DELETE = "DELETE";
    private static final int MAX = 6;
    private final Context context;
    private List<String> data;
    private OnItemClickListener listener;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Changes the caller's list in place: it drops the first add entry, then appends one while
     * fewer than six paths remain. For example, three paths give four entries with the add cell
     * last, six give six and no add cell, and calling it again does not stack add cells.
     */
    public void setData(List<String> data) {
        this.data = data;
        data.remove(ADD);
        if (data.size() < MAX) {
            data.add(ADD);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        boolean add = ADD.equals(data.get(position));
        holder.noData.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.dataView.setVisibility(add ? View.GONE : View.VISIBLE);
        if (!add) {
            Glide.with(context).load(data.get(position)).into(holder.ivPhoto);
        }
        // getAdapterPosition is read at tap time so the position stays right after items move; it
        // can be -1 when the holder is no longer bound, and it is passed on unchanged.
        holder.noData.setOnClickListener(v -> click(NODATA, holder.getAdapterPosition()));
        holder.ivClose.setOnClickListener(v -> click(DELETE, holder.getAdapterPosition()));
    }

    private void click(String type, int position) {
        if (listener != null) {
            listener.ItemClickListener(type, position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void ItemClickListener(String view, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivClose;
        final View noData;
        final View dataView;

        Holder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivClose = itemView.findViewById(R.id.iv_close);
            noData = itemView.findViewById(R.id.ll_take_photo);
            dataView = itemView.findViewById(R.id.dataview);
        }
    }
}
