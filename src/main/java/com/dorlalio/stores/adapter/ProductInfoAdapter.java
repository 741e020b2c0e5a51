/*
 * Shows one row per ProductInfo with its name, an "x"-prefixed quantity, the formatted current
 * price and a struck-through old price. Rows are recycled through a ViewHolder kept in the view's
 * tag, so every call sets each view it uses again rather than trusting the recycled state.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ProductInfo;
import com.dorlalio.stores.utils.NumberFormatUtils;

public class ProductInfoAdapter extends BaseAdp<ProductInfo> {
    public ProductInfoAdapter(final Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NumberFormatUtils numberFormatUtils = NumberFormatUtils.getInstance();
        ViewHolder holder;
        // The item is read before inflation, so position must be a valid index into datas.
        ProductInfo productSelectedBean = datas.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvSelectedClassify.setText(productSelectedBean.product_name);
        // The old price shows only when it is non-empty and its text differs from the current
        // price; the check compares strings, so "10" and "10.00" count as different and both
        // appear.
        if (!TextUtils.isEmpty(productSelectedBean.product_oldprices)
                && !productSelectedBean.product_oldprices.equals(productSelectedBean.product_prices)) {
            holder.mTvProductOldPrice.setVisibility(View.VISIBLE);
            // OR-ing the strike flag into the existing paint flags keeps the other flags already
            // set on the paint.
            holder.mTvProductOldPrice.getPaint().setFlags(holder.mTvProductOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
            holder.mTvProductOldPrice.setText(numberFormatUtils.format(productSelectedBean.product_oldprices));
        } else {
            // INVISIBLE rather than GONE keeps the old price's space in the layout, so rows stay
            // aligned.
            holder.mTvProductOldPrice.setVisibility(View.INVISIBLE);
        }
        // For example, a product_number of 3 is shown as "x3".
        holder.mTvProductNum.setText("x" + productSelectedBean.product_number);
        holder.mTvProductPrice.setText(numberFormatUtils.format(productSelectedBean.product_prices));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_selected_classify)
        TextView mTvSelectedClassify;
        @BindView(R.id.tv_product_num)
        TextView mTvProductNum;
        @BindView(R.id.tv_product_old_price)
        TextView mTvProductOldPrice;
        @BindView(R.id.tv_product_price)
        TextView mTvProductPrice;

        /**
         * Fills the four annotated fields from the inflated row through the binder class for this
         * holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
