/*
 * List adapter that shows one Item per row by its title, with a checkbox shown or hidden on every
 * row and an edit image whose taps go to a listener. Rows are reused: a new row gets a ViewHolder
 * stored as the view's tag, and a recycled row takes it back from the tag. setCheckboxStatus only
 * changes rows as getView draws them again, and setChangeListener has to be called before the edit
 * image is tapped.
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
import com.dorlalio.stores.net.model.Item;

public class SubclassCategoryManagerAdapter extends BaseAdp {


    /**
     * Told ("repair", position) when a row's edit image is tapped.
     */
    OnChangeListener changeListener;
    /*父id*/
    public String father;


    public SubclassCategoryManagerAdapter(Context context) {
        super(context);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * True shows the checkbox on every row; false sets it GONE, so it takes no space.
     */
    private boolean flage = false;




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_subclass_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag set at creation is the holder for this row view.
            holder = (ViewHolder) convertView.getTag();
        }

        if (this.flage) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // Each entry in getDatas must be an Item, or this cast throws ClassCastException.
        Item goodsType = (Item) getDatas().get(position);

        holder.tvCategory.setText(goodsType.title);


        // A new listener is set on every draw, so a recycled row reports the position it was last
        // drawn for, not its first one.
        holder.ivRepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("repair", position);
            }
        });

        return convertView;
    }

    public void setfater(String father) {
        this.father = father;
    }

    /**
     * Only stored; rows already on screen keep their old visibility until getView runs for them
     * again.
     */
    public void setCheckboxStatus(boolean flage) {
        this.flage = flage;
    }





    /**
     * Holds the row's three views; ButterKnife.bind fills them by id from the row layout.
     */
    static class ViewHolder {
        CheckBox checkbox;
        TextView tvCategory;
        ImageView ivRepair;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnChangeListener {
        void change(String strClick, int pos);
    }
}
