/*
 * Shows each PeiTime as its stime and ltime joined by a hyphen, in rows recycled through a tagged
 * ViewHolder. Editor mode hides the arrow and shows a delete button, whose tap reports "delete"
 * and the row position to the OnChangeListener. setData and setEditor only store their values, so
 * the caller refreshes the list for changes to appear.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.PeiTime;

import java.util.ArrayList;
import java.util.List;

public class SetSendTimeAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount is 0 and nothing is drawn before setData is called.
     */
    private List<PeiTime> peiTimes = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public SetSendTimeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 是否编辑
     * */
    private boolean editor = false;

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    @Override
    public int getCount() {
        // The null check lets setData(null) show an empty list instead of failing on size().
        return peiTimes == null ? 0 : peiTimes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the PeiTime, so callers that need the item index into
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<PeiTime> peiTimes) {
        // Stores the caller's list reference, so later changes to that list show up on the next
        // redraw.
        this.peiTimes = peiTimes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_send_time, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PeiTime setSendingTimeBean = peiTimes.get(position);
        // For example, an stime of "08:00" and an ltime of "10:00" display as "08:00-10:00".
        holder.tvTime.setText(setSendingTimeBean.stime + "-" + setSendingTimeBean.ltime);


        //箭头和删除按钮的显示
        if(editor){
            // Both branches set both views, because a recycled row keeps whatever visibility its
            // previous binding left.
            holder.ivArrow.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }else{
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
        }


        //删除事件
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("delete", position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    OnChangeListener changeListener;

    public interface OnChangeListener {
        void change(String action, int position);
    }
}
