/*
 * Shows a list of shop environment photos in a RecyclerView, one item per ShopInfo.EnvBean.
 * onCreateViewHolder inflates the item layout into a MyAdapter holder whose views ButterKnife
 * binds. onBindViewHolder loads the bean's photo with Glide and switches the item to its filled
 * state. setData replaces the list and redraws every item, and taps on a photo go to the listener
 * given through setOnItemClickListener.
 */
package com.dorlalio.stores.activity.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotoAdapter extends RecyclerView.Adapter<ShopPhotoAdapter.MyAdapter> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData may later replace
     * it with the caller's list or with null.
     */
    private List<ShopInfo.EnvBean> mData = new ArrayList<>();
    private OnItemClickListener listener;

    public ShopPhotoAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself, while the parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.adapter_photo_item, parent, false);
        return new MyAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter holder, final int position) {
        // DiskCacheStrategy.DATA keeps the fetched source data in the disk cache rather than the
        // resized result.
        Glide.with(context).load(mData.get(position).getPhoto())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.ivPhoto);
        // All three visibilities are set on every bind so a recycled holder cannot keep the close
        // button or the add placeholder from an earlier state.
        holder.ivClose.setVisibility(View.GONE);
        holder.noData.setVisibility(View.GONE);
        holder.DataListview.setVisibility(View.VISIBLE);
        // The lambda captures the bound position and reports it with type "PREVIEW"; the tap is
        // ignored while no listener is set.
        holder.ivPhoto.setOnClickListener(v -> {
            if (listener != null) {
                listener.ItemClickListener("PREVIEW", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The given list itself is stored, and notifyDataSetChanged rebinds all items; a null list
     * yields a count of 0.
     */
    public void setData(List<ShopInfo.EnvBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * type names the action and position is the adapter position of the tapped photo.
     */
    public interface OnItemClickListener {
        void ItemClickListener(String type, int position);
    }

    public class MyAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;//商铺照片
        @BindView(R.id.iv_close)
        ImageView ivClose;//关闭删除按钮
        @BindView(R.id.ll_take_photo)
        LinearLayout noData;//+符号
        @BindView(R.id.dataview)
        RelativeLayout DataListview;// 有数据状态
        @BindView(R.id.layout)
        LinearLayout layout;

        MyAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
