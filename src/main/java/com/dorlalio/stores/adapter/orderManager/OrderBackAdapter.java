/*
 * Supplies list rows for order Items. Each row shows the order details, the refund reason and
 * time, and up to two action buttons. JudgeOrderStatus.results turns the adapter's type and the
 * item into a status code, and that code picks each button's label, background and click action. A
 * click sends an action key and the row position to the OnChangeListener. Data lives in one list
 * that setDatas replaces and appendDatas extends; neither method refreshes the list view itself.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.JudgeOrderStatus;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.OrderDetailView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderBackAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    protected List<Item> datas = new ArrayList<>();
    private Context context;
    private final NumberFormatUtils nf;
    /**
     * The constructor always overwrites this value, and getView passes it with each item to
     * JudgeOrderStatus.results.
     */
    private int type = -1;
    HashMap<String, Boolean> selected = new HashMap<>();
    /**
     * This stays null until setChangeListener is called, and the click handlers call it without a
     * check, so set it before rows can be tapped.
     */
    OnChangeListener changeListener;


    public OrderBackAdapter( Context context, int type) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        nf = NumberFormatUtils.getInstance();
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * name is an action key such as "refuse", "receive" or "complete", and position is the row
     * index in datas.
     */
    public interface  OnChangeListener{
        public void change(String name, int position);
    }

    @Override
    public int getCount() {
        // setDatas may store null, so a null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the index itself, not the Item, so callers read rows through getDatas().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDatas(List<Item> items) {
        // It keeps the caller's list object itself, so later edits to that list show up in the
        // adapter.
        datas = items;
    }

    public void appendDatas(List<Item> items) {
        // An empty page, for example a next page with 0 items, shows a toast and leaves datas
        // unchanged.
        if (items.size() == 0) {
            Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
        } else {
            // addAll changes whichever list setDatas stored, so that list must be modifiable.
            datas.addAll(items);
        }
    }

    public List<Item> getDatas() {
        return datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row view gets a holder stored as its tag, so a recycled view skips the view
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_back_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item item = datas.get(position);
        holder.mOrderDetailView.setData(item);
        // Product lines are hidden in this list.
        holder.mOrderDetailView.setShowProductInfo(false);

        // Without refund_info, the reason and time are cleared.
        if (item.refund_info != null) {
            holder.tvBackReason.setText(item.refund_info.reflect);
            // dateline is formatted with the pattern "MM/dd HH:mm", giving month/day and
            // hour:minute.
            String dateStr = Utils.convertDate(item.refund_info.dateline, "MM/dd HH:mm");
            holder.tvBackTime.setText(dateStr);
        } else {
            holder.tvBackReason.setText("");
            holder.tvBackTime.setText("");
        }
        int results = JudgeOrderStatus.results(type,  item);
        // Backgrounds, text color and listeners are reset before the switch because a recycled
        // view still carries the last item's state. Clearing the listeners stops a row whose case
        // sets none from firing the previous item's action. Visibility and labels are set only
        // inside the cases, so a code that reaches default keeps what the view last showed.
        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        holder.tvCancel.setBackgroundResource(R.drawable.bg_common_blu);
        holder.tvCancel.setOnClickListener(null);
        holder.tvReceive.setOnClickListener(null);
        // The status code decides which action buttons show and which action they report
        switch (results) {
            // Code 101 shows both buttons; the left one reports "refuse" and the right one "back".
            case 101:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.拒绝));
                holder.tvReceive.setText(context.getString(R.string.退款));
                // The handler captures this call's position, and it is replaced whenever the view
                // is bound again.
                holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("refuse", position);
                    }
                });
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("back", position);
                    }
                });
                break;
            // Codes 102 to 104 show only a gray right button with a status label and no click
            // action.
            case 102:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已拒绝));
                break;
            case 103:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已退款));
                break;
            case 104:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已取消));
                break;
            // Code 105 shows both buttons in the reset blue, reporting "cancel" and "receive".
            case 105:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.弃单));
                holder.tvReceive.setText(context.getString(R.string.接单));
                holder.tvCancel.setOnClickListener(view -> changeListener.change("cancel", position));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("receive", position));
                break;
            // Codes 106 and 108 show two gray buttons with no action. Code 107 grays only the left
            // button and lets the right one report "eva_reply".
            case 106:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.已回复));
                break;
            case 107:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.回复评价));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("eva_reply", position));
                break;
            case 108:
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.待评价));
                break;
            // Codes 110 and 113 share the same label but report different keys, "shop_send" and
            // "shop_qiang". Code 111 reports "complete" and code 114 reports "verifi".
            case 110:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.开始配送));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("shop_send", position));
                break;
            case 111:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.完成配送));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("complete", position));
                break;
            // Codes 112 and 115 show a gray right button with no action.
            case 112:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已配送));
                break;
            case 113:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.开始配送));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("shop_qiang", position));
                break;
            case 114:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.验证核销));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("verifi", position));
                break;
            case 115:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.配送中));
                break;
            // Code 116 hides both buttons, leaving only the details and refund text.
            case 116:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinder, which finds each one by
     * id in the inflated row.
     */
    static class ViewHolder {
        TextView tvBackTime;
        TextView tvBackReason;
        TextView tvCancel;
        TextView tvReceive;
        OrderDetailView2 mOrderDetailView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
