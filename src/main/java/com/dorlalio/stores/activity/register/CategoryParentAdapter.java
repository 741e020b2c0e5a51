/*
 * Feeds a list of ShopCategory.ItemsBean rows to an AdapterView and shows each row's title in the
 * language chosen at construction. The constructor reads the "language" value from Hawk once, so a
 * later change takes effect only in a new adapter. getView reuses a recycled row through the
 * ViewHolder kept in the view's tag, then sets the category name.
 */
package com.dorlalio.stores.activity.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ShopCategory;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class CategoryParentAdapter extends BaseAdapter {

    private List<ShopCategory.ItemsBean> dataList;

    private LayoutInflater mInflater;
    private Context mContext;

    private int userLanguage;

    public CategoryParentAdapter(Context context,
                                 List<ShopCategory.ItemsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(mContext);
        Integer userLanguageCode = Hawk.get("language");
        // A missing stored value falls back to 0, which is the same as choosing code 0 in getView.
        userLanguage = userLanguageCode == null ? 0: userLanguageCode.intValue();
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the AdapterView asks getView for none.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category_parent, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopCategory.ItemsBean itemsBean = dataList.get(position);
        // Codes 0, 1 and 2 pick the cn, en and ca title. Any other code sets no text, so a
        // recycled row keeps the name it showed before.
        switch (userLanguage) {
            case 0:
                holder.tvCategoryName.setText(itemsBean.getCn_title());
                break;
            case 1:
                holder.tvCategoryName.setText(itemsBean.getEn_title());
                break;
            case 2:
                holder.tvCategoryName.setText(itemsBean.getCa_title());
                break;
            default:
                break;
        }
        return convertView;
    }

    public class ViewHolder {

        RelativeLayout rootView;
        TextView tvCategoryName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
