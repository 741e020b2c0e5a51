/*
 * Feeds a list of Item orders to a ListView, drawing each row with an OrderDetailView2 plus a
 * cancel and a receive button. getView reuses rows through the ViewHolder stored as the view tag
 * and shares one expand-selection map across all rows. Button taps go to the OnChangeListener as
 * an action string with the row position. setDatas and appendDatas only change the list, so
 * callers must request a redraw themselves.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.widget.OrderDetailView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvanceOrderAdapter extends BaseAdapter {

    protected List<Item> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    private final NumberFormatUtils nf;
    /**
     * Expansion state shared by every row's OrderDetailView2; any row can replace it as a whole
     * through the callback in getView.
     */
    HashMap<String, Boolean> selected = new HashMap<String, Boolean>();
    OnChangeListener changeListener;

    public AdvanceOrderAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        nf = NumberFormatUtils.getInstance();
    }


    /**
     * The argument is not stored anywhere; the call only forces the list to redraw.
     */
    public void setType(int t) {
        notifyDataSetChanged();
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        // A null list, which setDatas allows, is reported as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Null or empty input only shows a no-more-data toast; otherwise items are added at the end
     * without a redraw.
     */
    public void appendDatas(List<Item> list) {
        if (list == null || list.size() == 0) {
            Toast.makeText(context, context.getString(R.string.没有更多数据了), Toast.LENGTH_SHORT).show();
        } else {
            this.datas.addAll(list);
        }
    }


    public List<Item> getDatas() {
        return datas;
    }


    public void setDatas(List<Item> datas) {
        this.datas = datas;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Item item = datas.get(position);
        // Each bind hands the current map to the row's view; when a view reports a new map it
        // becomes the shared one and the whole list redraws, so every other row picks it up.
        holder.mOrderDetailView.setSelectedData(selected, new OrderDetailView2.ExpandImpl() {
            @Override
            public void expand(HashMap<String, Boolean> map) {
                AdvanceOrderAdapter.this.selected = map;
                AdvanceOrderAdapter.this.notifyDataSetChanged();
            }
        });
        holder.mOrderDetailView.setData(item);

        // The receive button is reset on every bind because a recycled row may still show another
        // item's state.
        holder.tvReceive.setText(R.string.申请出餐);
        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        // Cancel is shown only while order_status equals "0"; any other status hides it.
        if (item.order_status.equals("0")) {
            holder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCancel.setVisibility(View.GONE);
        }
        holder.tvReceive.setVisibility(View.VISIBLE);
        // Listeners are replaced on each bind so the captured position matches the item now in
        // this row; taps are ignored while no listener is set.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.change("cancel",position);
                }
            }
        });
        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.change("eatout",position);
                }
            }
        });

        return convertView;
    }

    /**
     * action is "cancel" or "eatout" as sent by getView, and position indexes the adapter's list.
     */
    public interface OnChangeListener {
        void change(String action, int position);
    }

    static class ViewHolder {
        @BindView(R.id.order_detail_odv)
        OrderDetailView2 mOrderDetailView;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_receive)
        TextView tvReceive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
