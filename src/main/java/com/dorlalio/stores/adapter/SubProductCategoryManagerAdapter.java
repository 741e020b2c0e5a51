/*
 * Lists sub categories in either a browse mode or a multi-select mode, as set by flage through
 * setCheckboxStatus. In browse mode, a row tap goes to the content click listener. In select mode,
 * a tap toggles the checkbox and the model's selected flag and adjusts selectCount. isSelecedAll
 * compares selectCount with the list size, and the select-all listener is told only when that
 * result flips. The modify icon reports to the change listener in both modes.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.SubClassifyModel;

import java.util.ArrayList;
import java.util.List;

public class SubProductCategoryManagerAdapter extends BaseAdp<SubClassifyModel> {
    private OnSelectAllChangedListener onSelectAllChanged;

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener onSelectAllChanged) {
        this.onSelectAllChanged = onSelectAllChanged;
    }

    public SubProductCategoryManagerAdapter(Context context) {
        super(context);

    }

    public interface OnItemContentClickListener<T> {
        void onClick(T model);
    }

    OnItemContentClickListener<SubClassifyModel> itemContentClickListener;

    public void setOnItemContentClickListener(OnItemContentClickListener<SubClassifyModel> itemContentClickListener) {
        this.itemContentClickListener = itemContentClickListener;
    }

    OnChangeListener changeListener;

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row's model is captured for the lambdas below. Each getView replaces them, so a
        // recycled row acts on its current item.
        final SubClassifyModel item = (SubClassifyModel) getItem(position);
        if (flage) {
            holder.checkbox.setVisibility(View.VISIBLE);
            // The checkbox is set from the model's flag, because a recycled view may still show
            // another item's state.
            holder.checkbox.setChecked(item.isSelected());
            holder.itemView.setOnClickListener(v -> {
                boolean isChecked = holder.checkbox.isChecked();
                holder.checkbox.setChecked(!isChecked);
                item.setSelected(!isChecked);
                // Example with three rows, two of them selected: tapping the unchecked row gives
                // selectCount 3, oldState false and newState true, so onSelectAll(true) fires.
                // Tapping it again drops the count to 2 and fires onSelectAll(false). A tap that
                // leaves the all-selected result unchanged fires nothing.
                boolean oldState = datas.size() == selectCount;
                if (!isChecked) {
                    selectCount = selectCount + 1;
                    // The clamps keep selectCount between 0 and the list size.
                    if (selectCount > datas.size()) {
                        selectCount = datas.size();
                    }
                } else {
                    selectCount = selectCount - 1;
                    if (selectCount < 0) {
                        selectCount = 0;
                    }
                }
                boolean newState = datas.size() == selectCount;
                if (onSelectAllChanged != null && (oldState ^ newState)) {
                    onSelectAllChanged.onSelectAll(newState);
                }

            });

        } else {
            holder.checkbox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (itemContentClickListener != null) {
                    itemContentClickListener.onClick(item);
                }
            });
        }
        holder.tvCategory.setText(item.getTitle());
        // Taps are ignored while no change listener is set; otherwise the fixed type "repair" is
        // passed.
        holder.ivModify.setOnClickListener(v -> {
            if (changeListener == null) return;
            changeListener.onModify("repair", position, item);
        });

        return convertView;
    }

    public void allSelecteOrNot(boolean condition) {
        // Does nothing outside select mode. The select-all listener is not called from here.
        if (!flage) return;
        for (SubClassifyModel data : datas) {
            data.setSelected(condition);
        }
        if (condition) {
            this.selectCount = datas.size();
        } else {
            this.selectCount = 0;
        }
        notifyDataSetChanged();

    }

    public boolean isSelecedAll() {
        // An empty list with selectCount 0 counts as all selected.
        return datas.size() == selectCount;
    }

    /**
     * 返回选中的数据
     */
    public List<SubClassifyModel> getSelectedItem() {
        // Builds a new list on each call, in list order, from the models' own flags rather than
        // from selectCount.
        List<SubClassifyModel> mlist = new ArrayList<>();
        for (SubClassifyModel data : datas) {
            if (data.isSelected()) {
                mlist.add(data);
            }
        }
        return mlist;
    }

    public void deleteSelectedItem(List<SubClassifyModel> models) {
        // Null or empty input is ignored. List.remove matches by equals and drops only the first
        // match for each model.
        if (models == null || models.size() == 0) return;
        for (SubClassifyModel data : models) {
            datas.remove(data);
        }
        notifyDataSetChanged();
    }

    private void setDataNotSelected() {
        for (SubClassifyModel data : datas) {
            data.setSelected(false);
        }
    }

    private int selectCount = 0;
    private boolean flage = false;

    public void setCheckboxStatus(boolean flage) {
        this.flage = flage;
        // Any mode switch zeroes selectCount. Leaving select mode also clears every model's flag,
        // so no row comes back checked.
        this.selectCount = 0;
        if (!flage) {
            setDataNotSelected();
        }
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List<SubClassifyModel> mDatas) {
        // A null or empty list is ignored and the current rows stay. Otherwise the rows are
        // replaced and selectCount is recounted from the new models' flags.
        if (mDatas == null || mDatas.size() == 0) return;
        datas.clear();
        datas.addAll(mDatas);
        selectCount = getSelectedItem().size();
        notifyDataSetChanged();

    }

    static class ViewHolder {
        CheckBox checkbox;
        TextView tvCategory;
        ImageView ivModify;
        TextView tvDisplaySetting;
        View itemView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The whole row is kept so that getView can attach the row click to it.
            this.itemView = view;
        }
    }

    public interface OnChangeListener {
        void onModify(String type, int position, SubClassifyModel data);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAll(boolean isAllSelect);
    }
}
