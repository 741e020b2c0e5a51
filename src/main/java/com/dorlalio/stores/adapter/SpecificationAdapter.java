/*
 * Shows one row per product specification: its photo, name, formatted price, stock, sales count
 * and two buttons. getView reuses the ViewHolder kept in a recycled row's tag and rebinds every
 * view from the Item at the position. The first button reports ("delete", position) to the
 * listener set through setChangeListener, and the second reports ("update", position). The action
 * itself is left to the caller.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.Utils;

public class SpecificationAdapter extends BaseAdp<Item> {

    public SpecificationAdapter(Context context) {
        super(context);

    }

    /**
     * Must be set before any row button is tapped, because the click handlers call it without a
     * null check.
     */
    SpecificationAdapter.OnChangeListener changeListener;

    public void setChangeListener(SpecificationAdapter.OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_specification, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        Item item = getDatas().get(position);
        holder.tvProductName.setText(item.spec_name);
        holder.tvActualPrice.setText(NumberFormatUtils.getInstance().format(item.price));
        holder.tvStock.setText(item.sale_sku);
        holder.tvSalesNum.setText(item.sale_count);
        Utils.setImg(context, holder.ivGroupPhoto, item.spec_photo + "");
        // The position is captured when the row is bound. Because each getView sets new listeners,
        // a recycled row always reports its current position.
        holder.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("delete", position);
            }
        });
        holder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("update", position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGroupPhoto;
        TextView tvProductName;
        TextView tvActualPrice;
        TextView tvStock;
        TextView tvSalesNum;
        LinearLayout llGroupDesc;
        TextView tvOne;
        TextView tvTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnChangeListener {
        void change(String type, int position);
    }

}
