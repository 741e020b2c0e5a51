/*
 * Lists Bluetooth devices in a RecyclerView, marking the one whose address equals connectedAddress
 * as the active printer and letting the user adjust a print count for each device. Each device's
 * count is kept in Hawk under its address, defaulting to 1. The connected device's count, or the
 * count just changed with the plus or minus button, is also written under "print_num". Binding
 * records an on/off flag per address in isOpen, which getIsOpen reads back, and taps on the check
 * view go to the OnBlueCheckedChangeListener.
 */
package com.dorlalio.stores.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.CheckTextView;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;

public class BtdeviceNewAdapter extends RecyclerView.Adapter<BtdeviceNewAdapter.MyViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<BluetoothDevice> bluetoothDevices;
    /**
     * Maps an address to its connected flag; it is filled only by BindData, so only addresses
     * already bound have an entry.
     */
    private HashMap<String, Boolean> isOpen = new HashMap<>();

    private String connectedAddress;
    private OnBlueCheckedChangeListener listener;

    /**
     * No redraw happens here; call notifyChanged afterwards so rows rebind against the new
     * address.
     */
    public void setConnectedAddress(String connectedAddress) {
        this.connectedAddress = connectedAddress;
    }

    /**
     * A device that has not been bound yet has no entry and is reported as false.
     */
    public boolean getIsOpen(int pos) {
        return isOpen.get(bluetoothDevices.get(pos).getAddress()) == null ? false : isOpen.get(bluetoothDevices.get(pos).getAddress());
    }


    public BtdeviceNewAdapter(Context context, List<BluetoothDevice> devices, String address) {
        this.context = context;
        this.bluetoothDevices = devices;
        this.connectedAddress = address;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_new_btdevice, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.BindData(position);
    }

    @Override
    public int getItemCount() {
        return bluetoothDevices == null ? 0 : bluetoothDevices.size();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void setData(List<BluetoothDevice> bluetoothDevices) {
        this.bluetoothDevices = bluetoothDevices;
        notifyDataSetChanged();
    }

    public void setOnBlueCheckedChangeListener(OnBlueCheckedChangeListener listener) {
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBluName;
        private ImageView tvBluJian;
        private TextView tvBluNum;
        private ImageView tvBluJia;
        private CheckTextView tbBluetoothPrint;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBluName = (TextView) itemView.findViewById(R.id.tv_blu_name);
            tvBluJian = (ImageView) itemView.findViewById(R.id.tv_blu_jian);
            tvBluNum = (TextView) itemView.findViewById(R.id.tv_blu_num);
            tvBluJia = (ImageView) itemView.findViewById(R.id.tv_blu_jia);
            tbBluetoothPrint = (CheckTextView) itemView.findViewById(R.id.tb_bluetooth_print);
        }


        public void BindData(final int position) {

            tvBluName.setText(bluetoothDevices.get(position).getName());
            // The stored count for this device address, or 1 when nothing has been saved yet.
            int num = Hawk.get(bluetoothDevices.get(position).getAddress(), 1);
            tvBluNum.setText(String.valueOf(num));
            // Only the connected device gets a checked toggle and enabled plus and minus buttons.
            // Its count is also published as print_num on every bind, so print_num follows the
            // connected device.
            if (bluetoothDevices.get(position).getAddress().equals(connectedAddress)) {
                isOpen.put(bluetoothDevices.get(position).getAddress(), true);
                Hawk.put("print_num", num);
                tbBluetoothPrint.setChecked(true);
                tvBluJia.setSelected(true);
                tvBluJian.setSelected(true);
                tvBluJia.setEnabled(true);
                tvBluJian.setEnabled(true);
            } else {
                isOpen.put(bluetoothDevices.get(position).getAddress(), false);
                tbBluetoothPrint.setChecked(false);
                tvBluJia.setSelected(false);
                tvBluJia.setEnabled(false);
                tvBluJian.setEnabled(false);
                tvBluJian.setSelected(false);
            }
            // isOpen was just written for this address above, so this branch repeats the checked
            // state already set.
            if (isOpen.get(bluetoothDevices.get(position).getAddress()) != null && isOpen.get(bluetoothDevices.get(position).getAddress())) {
                tbBluetoothPrint.setChecked(true);
            } else {
                tbBluetoothPrint.setChecked(false);
            }
            // Listeners are replaced on every bind and capture that bind's position.
            tbBluetoothPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnBlueChecked(view, position);
                    }
                }
            });
            // Minus re-reads the stored count and stops at 1: 2 becomes 1 and is saved, while 1
            // stays 1 and nothing is written.
            tvBluJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Hawk.get(bluetoothDevices.get(position).getAddress(), 1);
                    if (num > 1) {
                        num--;
                        Hawk.put(bluetoothDevices.get(position).getAddress(), num);
                        tvBluNum.setText(String.valueOf(num));
                        Hawk.put("print_num", num);
                    }
                }
            });
            // Plus has no upper limit: 3 becomes 4, saved under the device address and as
            // print_num, and shown in the row at once.
            tvBluJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Hawk.get(bluetoothDevices.get(position).getAddress(), 1);
                    num++;
                    Hawk.put(bluetoothDevices.get(position).getAddress(), num);
                    tvBluNum.setText(String.valueOf(num));
                    Hawk.put("print_num", num);
                }
            });


        }
    }

    /**
     * Ids are plain positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * pos is the adapter position captured when the row was bound.
     */
    public interface OnBlueCheckedChangeListener {
        public void OnBlueChecked(View view, int pos);
    }
}
