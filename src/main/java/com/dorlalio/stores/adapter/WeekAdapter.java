/*
 * RecyclerView adapter that lists Week entries as rows showing the day and a tick that toggles
 * when the row is tapped. The adapter keeps the list it is given, not a copy, so taps write the
 * new selection straight into the caller's Week objects. Each row's look follows isSelect: when
 * true the tick is visible and the row view is in the selected state.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Week;

import java.util.ArrayList;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.MyHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private ArrayList<Week> week;
    private LayoutInflater inflater;

    public WeekAdapter(Context context, ArrayList<Week> week) {
        this.context = context;
        this.week = week;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_week_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvDay.setText(week.get(position).getDay());
        holder.ivSelect.setVisibility(week.get(position).isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(week.get(position).isSelect());

        // The views are set from the old flag before it is flipped, so view and data match without
        // a rebind: with isSelect false, the tick becomes VISIBLE, the row selected, then the flag
        // becomes true. position is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivSelect.setVisibility(week.get(position).isSelect() ? View.GONE : View.VISIBLE);
                holder.itemView.setSelected(!week.get(position).isSelect());
                week.get(position).setSelect(!week.get(position).isSelect());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return week == null ? 0 : week.size();
    }

    /**
     * Holds the tick image and day label; ButterKnife.bind fills them by id from the item layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvDay;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }

}
