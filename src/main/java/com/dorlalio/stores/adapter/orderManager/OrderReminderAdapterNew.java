/*
 * Backs a list of order items shown as reminder rows, each with an order detail view and a reply
 * button whose look depends on the order status. Rows are inflated once and reused through a
 * ViewHolder kept in the view's tag. One expand-state map is shared by every row's detail view,
 * and when any row reports a change, the adapter takes the new map and redraws all rows. Clicks on
 * an active reply button go to the registered OnChangeListener with the action "reminder" and the
 * row position.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.JudgeOrderStatus;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.widget.OrderDetailView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderReminderAdapterNew extends BaseAdapter {

    private LayoutInflater mInflater;

    protected List<Item> datas = new ArrayList<>();

    private int type;
    private Context context;

    /**
     * Expand state keyed by String, passed to every row, so a change in one row is seen by all
     * after the redraw.
     */
    HashMap<String, Boolean> selected = new HashMap<>();

    OnChangeListener changeListener;
    private final NumberFormatUtils nf;

    public OrderReminderAdapterNew(Context context, int type) {
        super();
        this.type = type;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        nf = NumberFormatUtils.getInstance();
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        // A list set to null through setDatas counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the Item, so callers must read items through getDatas.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setDatas(List<Item> datas) {
        // Stores the list reference and does not refresh the view, so the caller must call
        // notifyDataSetChanged afterwards.
        this.datas = datas;
    }

    public void appendDatas(List<Item> item) {
        // The argument must not be null; an empty page shows a "no more data" toast and leaves the
        // list unchanged.
        if (item.size() == 0) {
            Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
        } else {
            // Rebuilds the list if setDatas was given null, so appending still works.
            if (datas == null) datas = new ArrayList<>();
            datas.addAll(item);
        }
    }

    public List<Item> getDatas() {
        return datas;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            // Inflates with no parent, so the layout's root layout params are not applied.
            view = mInflater.inflate(R.layout.adapter_order_reminder_new, null);
            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Item item = datas.get(position);

        // The callback swaps in the map it receives and redraws, so every visible row shows the
        // new expand state.
        holder.mOrderDetailView.setSelectedData(selected, new OrderDetailView2.ExpandImpl() {
            @Override
            public void expand(HashMap<String, Boolean> selected) {
                OrderReminderAdapterNew.this.selected = selected;
                OrderReminderAdapterNew.this.notifyDataSetChanged();
            }
        });
        holder.mOrderDetailView.setData(item);

        // Status 116 hides both buttons, 117 shows an active blue reply button, and 118 shows a
        // grey "replied" button; any other code leaves the buttons as a recycled row last had
        // them.
        int orderStatusType = JudgeOrderStatus.results(type, item);
        switch (orderStatusType) {
            case 116:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.GONE);
                break;
            case 117:
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(R.string.回复催单);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
                // The listener captures this bind's position, so it must be set again each time
                // the row is reused.
                holder.tvReceive.setOnClickListener(v -> {
                    if(changeListener != null) changeListener.change("reminder", position);
                });
                break;
            case 118:
                holder.tvReceive.setVisibility(View.VISIBLE);
                // Clears a listener a recycled row may still hold from status 117, so a replied
                // order cannot trigger a reply.
                holder.tvReceive.setOnClickListener(null);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(R.string.已回复);
                break;
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.order_detail_odv)
        OrderDetailView2 mOrderDetailView;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.ll_allStatus)
        LinearLayout ll_AllStatus;

        /**
         * Fills the annotated fields through the generated view binder for this class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives row actions: the action name and the adapter position of the row.
     */
    public interface OnChangeListener{
        void change(String action, int position);
    }

}
