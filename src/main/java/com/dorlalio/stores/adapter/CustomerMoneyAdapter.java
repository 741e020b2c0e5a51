/*
 * Shows a customer's money records in a ListView, one row per Item from the superclass's data
 * list. The sign of the amount decides how each row looks. A positive amount gets a completed
 * label after the order id, a plus sign and green text. A zero or negative amount gets a refunded
 * label, the raw amount and red text. The dateline is shown as a "yyyy-MM-dd HH:mm" time through
 * Utils.convertDate.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;

public class CustomerMoneyAdapter extends BaseAdp {
    public CustomerMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_customer_money, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Item item = (Item) getDatas().get(position);
        // amount is a string parsed here: "12.5" shows "+12.5" in green, while "0" and "-3" go to
        // the refund branch. A non-numeric amount throws NumberFormatException.
        if (Double.parseDouble(item.amount) > 0) {
            viewHolder.tvOrderNum.setText(item.order_id + context.getString(R.string.已完成2));
            viewHolder.tvAmount.setText("+" + item.amount);
            viewHolder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.txt_green));
        } else {
            viewHolder.tvOrderNum.setText(item.order_id + context.getString(R.string.已退款2));
            viewHolder.tvAmount.setText(item.amount);
            viewHolder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.txt_red));
        }
        String time = Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm");
        viewHolder.tvOrderTime.setText(time);
        return convertView;
    }

    static class ViewHolder {
        TextView tvOrderNum;
        TextView tvOrderTime;
        TextView tvAmount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
