/*
 * Shows cloud printing devices in a RecyclerView, each row with a name, an on/off toggle and a
 * print-count stepper. Each device's count is kept in Hawk storage under its plat_id and defaults
 * to 1; the minus and plus buttons read, change and save it, then update the row's text directly.
 * Toggle and row taps go to the registered OnCloudCheckedChangeListener, while the adapter itself
 * only reflects each item's status. No rows appear until setData is called, and an empty list also
 * resets two Hawk flags.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ELog;
import com.dorlalio.stores.widget.CheckTextView;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class CloudAdapter extends RecyclerView.Adapter<CloudAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Item> data;

    public CloudAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CloudAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_cloddevice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the list and redraws every row; when the new list is empty it also stores false
     * under the "cloud" and "cloud_address" keys in Hawk.
     */
    public void setData(List<Item> data) {
        this.data = data;
        notifyDataSetChanged();
        if (data.size() == 0) {
            Hawk.put("cloud", false);
            Hawk.put("cloud_address", false);
        }
    }

    /**
     * Callback for row events; OnCloudChecked receives the tapped view, the position and the
     * item's current status string, so the listener can decide the new state.
     */
    public interface OnCloudCheckedChangeListener {
        void OnCloudChecked(View view, int position, String baudrate);

        void OnItemClick(int position);
    }

    private OnCloudCheckedChangeListener listener;

    public void setOnBlueCheckedChangeListener(OnCloudCheckedChangeListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBluName;
        private ImageView tvBluJian;
        private TextView tvBluNum;
        private ImageView tvBluJia;
        private CheckTextView tbBluetoothPrint;
        private LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBluName = itemView.findViewById(R.id.tv_blu_name);
            tvBluJian = itemView.findViewById(R.id.tv_blu_jian);
            tvBluNum = itemView.findViewById(R.id.tv_blu_num);
            tvBluJia = itemView.findViewById(R.id.tv_blu_jia);
            tbBluetoothPrint = itemView.findViewById(R.id.tb_cloud_print);
            item = itemView.findViewById(R.id.item_ll);
        }

        public void bindData(final int position) {
            tvBluName.setText(data.get(position).title);
            // Per-device copy count read from Hawk by plat_id; a device with no saved count shows
            // 1.
            final int num = Hawk.get(data.get(position).plat_id, 1);
            tvBluNum.setText(String.valueOf(num));
            tbBluetoothPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnCloudChecked(v, position, data.get(position).status);
                    }
                }
            });
            // Status "1" means enabled: the toggle is checked and both stepper buttons are
            // enabled. Any other value disables them. status must not be null here.
            if (data.get(position).status.equals("1")) {
                initFalse(true);
            } else {
                initFalse(false);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClick(position);
                    }

                }
            });

            tvBluJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ELog.i("加");
                    // Reads the stored count again instead of num, so repeated taps build on the
                    // last saved value. The count never drops below 1: at 2 a tap saves and shows
                    // 1, at 1 nothing happens.
                    int count = Hawk.get(data.get(position).plat_id, 1);
                    if (count > 1) {
                        Hawk.put(data.get(position).plat_id, --count);
                        tvBluNum.setText(String.valueOf(count));
                    }

                }
            });
            tvBluJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound applies. Each tap adds one, so a stored 3 becomes 4, and the
                    // value is saved before the text updates.
                    int count = Hawk.get(data.get(position).plat_id, 1);
                    ++count;
                    Hawk.put(data.get(position).plat_id, count);
                    tvBluNum.setText(String.valueOf(count));
                }
            });

        }

        /**
         * Sets the toggle and both stepper buttons to one state, with selected and enabled moving
         * together so each button's look matches whether it responds.
         */
        private void initFalse(boolean ischecked) {
            tbBluetoothPrint.setChecked(ischecked);
            tvBluJia.setSelected(ischecked);
            tvBluJia.setEnabled(ischecked);
            tvBluJian.setEnabled(ischecked);
            tvBluJian.setSelected(ischecked);
        }
    }
}
