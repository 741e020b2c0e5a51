/*
 * List adapter for product categories with two modes, switched by setCheckboxStatus. In edit mode
 * a checkbox is shown, a row tap toggles the model's selected flag and selectCount, and the
 * select-all listener fires only when the all-selected state flips. In normal mode a row tap
 * passes the model to the item click listener. In both modes the modify icon reports "repair" with
 * the position and model to the change listener. Selection lives on each ClassifyModel, so
 * getSelectedItem reads the models, while selectCount backs isSelecedAll.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ClassifyModel;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryManagerAdapter extends BaseAdp<ClassifyModel> {

    /**
     * Number of selected rows, counted from taps and select-all and recounted from the models when
     * rows are replaced. It is kept within 0..datas.size()
     * and reset to 0 whenever the mode switches.
     */
    private int selectCount = 0;
    private OnSelectAllChangedListener onSelectAllChanged;
    /**
     * true means edit mode, where checkboxes are shown and row taps select. false means normal
     * mode, where row taps open the item.
     */
    private boolean flage = false;
    OnChangeListener changeListener;
    OnItemContentClickListener<ClassifyModel> itemContentClickListener;

    /**
     * Receives the tapped row's model when the list is not in edit mode.
     */
    public interface OnItemContentClickListener<T> {
        void onClick(T data);
    }

    public ProductCategoryManagerAdapter(Context context) {
        super(context);
    }


    /**
     * Told true when taps make every row selected and false when they leave that state.
     */
    public interface OnSelectAllChangedListener {
        void onSelectAll(boolean selected);
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener onSelectAllChanged) {
        this.onSelectAllChanged = onSelectAllChanged;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<ClassifyModel> itemContentClickListener) {
        this.itemContentClickListener = itemContentClickListener;
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassifyModel classifyModel = (ClassifyModel) getItem(position);
         if (flage) {// 编辑状态显示checkbox
            holder.checkbox.setVisibility(View.VISIBLE);
            // The checkbox is restored from the model on each bind, because a recycled row may
            // carry another item's checked state.
            holder.checkbox.setChecked(classifyModel.isSelected());
            // The lambda needs an effectively final copy of holder. The listener is replaced on
            // every bind so that it acts on this row's model.
            final ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                boolean checked = finalHolder.checkbox.isChecked();
                finalHolder.checkbox.setChecked(!checked);
                classifyModel.setSelected(!checked);
                // The all-selected state is captured before the change and compared after it. With
                // 3 rows and 2 selected, tapping an unselected row makes the count 3, so old false
                // and new true fire onSelectAll(true). Tapping it again fires onSelectAll(false).
                boolean oldSelectAll = datas.size() == selectCount;
                if (!checked) {// 非勾选状态
                    selectCount++;
                    // The count is clamped so it never exceeds the row count, even if taps and
                    // select-all get out of step.
                    if (selectCount > datas.size()) {
                        selectCount = datas.size();
                    }
                } else {
                    selectCount--;
                    if (selectCount < 0) {
                        selectCount = 0;
                    }
                }
                boolean selectAll = datas.size() == selectCount;
                if (onSelectAllChanged != null && (oldSelectAll ^ selectAll)) {
                    onSelectAllChanged.onSelectAll(selectAll);
                }
            });
        } else {
            holder.checkbox.setVisibility(View.GONE);
            // In normal mode the tap only forwards the model. The checkbox is hidden, and
            // selection is not touched.
            holder.itemView.setOnClickListener(v -> {
                if (itemContentClickListener != null){
                    itemContentClickListener.onClick(classifyModel);
                }
            });
        }
        holder.tvCategory.setText(classifyModel.getTitle());
        holder.tvDisplaySetting.setText(classifyModel.getDispalySettingStr(context));
        // This listener is also replaced on each bind, so the captured position and model are
        // those of the row now shown.
        holder.ivModify.setOnClickListener(view -> {
            if (changeListener == null) return;
            changeListener.onModify("repair", position, classifyModel);
        });
        return convertView;
    }

    /**
     * 全选
     */
    public void allSelecteOrNot(boolean isChecked) {
        // Select-all is ignored outside edit mode. In edit mode every model's flag is set, and the
        // count jumps straight to the row count or to 0.
        if (!flage) return;// 非编辑状态不允许选中
        for (ClassifyModel model : datas) {
            model.setSelected(isChecked);
        }
        // 记得刷新数据
        if (isChecked) {
            selectCount = datas.size();
        } else {
            selectCount = 0;
        }
        notifyDataSetChanged();

    }

    /**
     * 是否全选
     */
    public boolean isSelecedAll() {
        // With an empty list, the size 0 equals a selectCount of 0, so this returns true.
        return datas.size() == selectCount;
    }

    /**
     * 获取选中的条目
     */
    public List<ClassifyModel> getSelectedItem() {
        // A new list is built from the models' selected flags, independent of selectCount.
        List<ClassifyModel> delData = new ArrayList<>();
        for (ClassifyModel model : datas) {
            if (model.isSelected()) {
                delData.add(model);
            }
        }
        return delData;
    }

    /**
     * 根据条目对象删除选中的条目
     */
    public void deleteSelectedItem(List<ClassifyModel> itemList) {
        // A null or empty list does nothing. Each item is removed with List.remove(Object), so it
        // is matched by equals against the held rows.
        if (itemList == null || itemList.size() == 0) return;
        for (ClassifyModel item : itemList) {
            datas.remove(item);
        }
        // 删除之后刷新
        notifyDataSetChanged();
    }

    /**
     * 取消选择
     */
    private void resetDataSelected() {
        for (ClassifyModel model : datas) {
            model.setSelected(false);
        }
    }

    /**
     * 切换状态
     */
    public void setCheckboxStatus(boolean flage) {
        // The count is reset to 0 on every switch. The models' flags are cleared only when leaving
        // edit mode, so unselected rows come back unchecked afterwards.
        this.flage = flage;
        // 恢复初始状态
        selectCount = 0;
        if (!flage) {
            resetDataSelected();
        }
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.iv_modify)
        ImageView ivModify;
        @BindView(R.id.tv_display_setting)
        TextView tvDisplaySetting;
        /**
         * The row's root view is kept so that getView can put the row-tap listener on it.
         */
        View itemView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    @Override
    public void setDatas(List<ClassifyModel> datas) {
        // A null or empty list is ignored, so the current rows stay and this method cannot empty
        // the adapter.
        if (datas == null || datas.size() == 0) return;
        this.datas.clear();
        this.datas.addAll(datas);
        // The count is recomputed from the new models' selected flags, so rows that arrive already
        // selected are counted.
        selectCount = getSelectedItem().size();
        notifyDataSetChanged();
    }

    public interface OnChangeListener {
        /**
         * The name is "repair" when the call comes from the modify icon in getView.
         */
        void onModify(String name, int posiion, ClassifyModel bean);
    }
}
