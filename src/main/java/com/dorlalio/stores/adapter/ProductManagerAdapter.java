/*
 * Renders product-management rows and routes each row's action taps to one OnChangeListener as an
 * action string plus the row position: "add_spec", "off_shelf" or "on_shelf", "repair" and
 * "add_attr". A checkbox appears only when setCheckboxStatus(true) was called and the item's
 * discount batch status is empty or "0". The listener and the checkbox flag are fields read during
 * getView and in the click handlers. They should be set before the list draws, and a new checkbox
 * flag shows only on rows drawn again afterwards.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ProductListBean;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductManagerAdapter extends BaseAdp<ProductListBean.ItemBean> {


    public ProductManagerAdapter(final Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is fetched after the holder is recovered, and position must index into
        // getDatas().
        ProductListBean.ItemBean optBean = getDatas().get(position);
        if (flage) {
            // For example, a status of "" or "0" shows the checkbox, while "1" hides it. When the
            // flag is off, it is hidden for every item.
            if (TextUtils.isEmpty(optBean.getDiscount_batch_status()) || TextUtils.equals("0", optBean.getDiscount_batch_status())) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // Concatenating with "" turns the photo value into a String before it is passed to the
        // image loader.
        Utils.setImg(context, holder.ivGroupPhoto, optBean.getPhoto() + "");
        holder.tvProductName.setText(optBean.getTitle());
        String catesName = getCatesName(optBean.getCate_list());
        holder.tvProductType.setText(catesName);
        holder.tvActualPrice.setText(NumberFormatUtils.getInstance().format(optBean.getPrice()));
        holder.tvStock.setText(optBean.getSale_sku());

        // The dateline is shown in year-month-day hour:minute form, as in 2020-01-31 14:05.
        String time = Utils.convertDate(optBean.getDateline(), "yyyy-MM-dd HH:mm");
        holder.tvCreateTime.setText(time);
        // tvTwo acts as an off-shelf button when is_onsale is "1" and as an on-shelf button when
        // it is "0". Its listener is replaced here because a recycled row still carries the
        // listener from the item it showed before.
        if (TextUtils.equals(optBean.is_onsale, "1")) {
            holder.tvShelveBtn.setText(R.string.已上架);

            holder.tvTwo.setText(R.string.下架);
            holder.tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured final position ties the tap to this row's item, even after the
                    // view is reused for another position.
                    changeListener.change("off_shelf", position);
                }
            });
        } else if (TextUtils.equals(optBean.is_onsale, "0")) {
            holder.tvShelveBtn.setText(R.string.未上架);
            holder.tvTwo.setText(R.string.上架);
            holder.tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeListener.change("on_shelf", position);
                }
            });
        }

        holder.tvSalesNum.setText(optBean.getSales());
        // The three remaining action listeners are set again on every bind for the same reason, so
        // each reports the current position.
        holder.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("repair", position);
            }
        });
        //规格
        holder.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("add_spec", position);
            }
        });
        //属性
        holder.tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.change("add_attr", position);
            }
        });
        return convertView;
    }

    /**
     * Joins the titles of the categories whose is_check is "1" with commas and drops the trailing
     * comma. For example, A checked, B unchecked and C checked gives "A,C". A null or empty list,
     * or one with no checked entries, gives "".
     */
    private String getCatesName(List<ProductListBean.ItemBean.CateListBean> cate_list) {
        String name = "";
        if (cate_list == null || cate_list.isEmpty()) {
            return name;
        }
        StringBuilder stringBuilder = new StringBuilder(name);
        for (int i = 0; i < cate_list.size(); i++) {
            ProductListBean.ItemBean.CateListBean cateListBean = cate_list.get(i);
            if (cateListBean.getIs_check().equals("1")) {
                stringBuilder.append(cateListBean.getTitle()).append(",");
            }
        }
        // The length check avoids substring(0, -1) when no title was appended.
        if (stringBuilder.length() > 0) {
            name = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return name;
    }

    public void request(String action, String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so that it holds no reference to the adapter. Its fields are filled by the binder for
     * this holder.
     */
    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_group_photo)
        ImageView ivGroupPhoto;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_type)
        TextView tvProductType;
        @BindView(R.id.tv_actual_price)
        TextView tvActualPrice;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_sales_num)
        TextView tvSalesNum;
        @BindView(R.id.tv_shelve_btn)
        TextView tvShelveBtn;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Read at tap time, not at bind time, so a listener set after rows are drawn still receives
     * their taps.
     */
    OnChangeListener changeListener;

    public interface OnChangeListener {
        void change(String action, int position);
    }

    /**
     * False by default, which hides every row's checkbox until setCheckboxStatus(true) is called.
     */
    private boolean flage = false;

    public void setCheckboxStatus(boolean status) {
        flage = status;
    }
}
