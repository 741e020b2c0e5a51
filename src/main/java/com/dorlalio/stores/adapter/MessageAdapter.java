/*
 * Fills message list rows from BaseAdp's item list. Each row shows a red dot while the item is
 * unread, the title and content joined by a colon, and the dateline formatted as a date and time.
 * Row views are reused, and the ViewHolder is kept in the row's tag so the views are looked up
 * only once per inflated row.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;

public class MessageAdapter extends BaseAdp<Item> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // On the first call for a row, the layout is inflated and bound once. Recycled rows get
        // their holder back from the tag instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item item = getDatas().get(i);
        // Only is_read equal to "0" shows the dot. "0".equals also accepts a null is_read, which
        // hides the dot.
        if ("0".equals(item.is_read)) {
            holder.ivRed.setVisibility(View.VISIBLE);
        } else {
            holder.ivRed.setVisibility(View.GONE);
        }
        // For example, title "Order" and content "Shipped" display as "Order:Shipped".
        holder.tvMessage.setText(item.title + ":" + item.content);
        String dateTime = Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm");
        holder.tvMessageTime.setText(dateTime);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
