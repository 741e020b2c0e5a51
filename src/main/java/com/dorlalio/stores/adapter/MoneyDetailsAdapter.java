/*
 * Builds rows for a money history list. Each row shows an item's intro text, its formatted
 * dateline, and its amount. Positive amounts get a plus sign and green text. All others are shown
 * as given in red. Row views are reused through a ViewHolder stored in the tag.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;

public class MoneyDetailsAdapter extends BaseAdp<Item> {

    public MoneyDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_money_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item item = getDatas().get(i);
        holder.tvType.setText(item.intro);
        String dateTime = Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm");
        holder.tvMoneyTime.setText(dateTime);
        // money must be a numeric string. For example, "12.5" is greater than 0 and shows "+12.5"
        // in green. "0" and "-3" fall to the else branch and show unchanged in red.
        if (Double.valueOf(Double.parseDouble(item.money)) > 0) {
            holder.tvAmount.setText("+" + item.money);
            // Text colour is set in both branches because a recycled row keeps the colour of its
            // previous item.
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.txt_green));
        } else {
            holder.tvAmount.setText(item.money);
            holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        }
        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money_time)
        TextView tvMoneyTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
