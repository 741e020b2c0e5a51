/*
 * Lists product categories in a RecyclerView and lets the user toggle each one on or off. Each row
 * shows the category title; a checked category gets a visible tick, highlight text color and a
 * blue-bordered background, an unchecked one a hidden tick, dark text and a gray border. Tapping a
 * row flips the bean's checked flag and redraws only that row, so the selection is kept in the
 * beans of the list passed to the constructor.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ProductListBean;

import java.util.ArrayList;

public class ClassifyDialogListAdapter extends RecyclerView.Adapter<ClassifyDialogListAdapter.NormalViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * This is the caller's own list, not a copy, so toggles change its beans directly.
     */
    private ArrayList<ProductListBean.ItemBean.CateListBean> mData;
    private Context context;

    public ClassifyDialogListAdapter(Context context, ArrayList<ProductListBean.ItemBean.CateListBean> date) {
        layoutInflater = LayoutInflater.from(context);
        mData = date;
        this.context = context;

    }

    @Override
    public NormalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_item_dialog_classify, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalViewHolder holder, final int position) {
        final ProductListBean.ItemBean.CateListBean bean = mData.get(position);
        holder.tvClassifyName.setText(bean.getTitle());
        if (bean.isChecked()) {
            holder.ivSelectTag.setVisibility(View.VISIBLE);
            holder.tvClassifyName.setTextColor(ContextCompat.getColor(context, R.color.string_color_14C0CC));
            holder.fmContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_border_4dp));
        } else {
            holder.ivSelectTag.setVisibility(View.GONE);
            holder.tvClassifyName.setTextColor(ContextCompat.getColor(context, R.color.string_color_333333));
            holder.fmContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_border_4dp));
        }
        // The listener is reattached on every bind, so it refers to the bean bound at this
        // position; notifyItemChanged rebinds the row to show the new state.
        holder.fmContainer.setOnClickListener(v -> {
            bean.setChecked(!bean.isChecked());
            notifyItemChanged(position);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fmContainer;
        TextView tvClassifyName;
        ImageView ivSelectTag;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
