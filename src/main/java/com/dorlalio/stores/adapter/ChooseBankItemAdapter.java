/*
 * Shows a list of bank names, one TextView per row, in a ListView-style widget. getView inflates
 * the row layout only when no recycled view is given, keeps the TextView in a ViewHolder stored as
 * the view's tag, and fills it from the superclass's data list by position.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalio.stores.R;

public class ChooseBankItemAdapter extends BaseAdp {

    public ChooseBankItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pop_bank, null);
            viewHolder = new ViewHolder();
            viewHolder.bankTv = convertView.findViewById(R.id.bank_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each data entry must be a String; any other type fails this cast with a
        // ClassCastException.
        final String bankName = (String) getDatas().get(position);
        viewHolder.bankTv.setText(bankName);
        return convertView;
    }

    class ViewHolder {
        TextView bankTv;
    }
}
