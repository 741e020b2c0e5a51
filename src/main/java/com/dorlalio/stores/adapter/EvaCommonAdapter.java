/*
 * Shows a list of text options in a ListView and highlights one of them. selected holds the
 * highlighted position and starts at 0, so the first row stays highlighted until setSelected
 * changes it; that row gets the background color and the others white. setData and setSelected
 * only store values, so the caller must refresh the view to see a change.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;

import java.util.ArrayList;
import java.util.List;

public class EvaCommonAdapter extends BaseAdapter {
    private int selected = 0;
    private List<String> contents = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public EvaCommonAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // Null data counts as empty.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the string at that position.
        return position;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setData(List<String> data) {
        this.contents = data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_eva_common, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A selected value outside 0..count-1, such as -1, leaves every row white.
        if (position == selected) {
            viewHolder.tvContent.setBackgroundResource(R.color.background);
        } else {
            viewHolder.tvContent.setBackgroundResource(R.color.white);
        }
        viewHolder.tvContent.setText(contents.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
