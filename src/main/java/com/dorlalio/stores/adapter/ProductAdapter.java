package com.dorlalio.stores.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ProductInfo;
import com.dorlalio.stores.utils.NumberFormatUtils;

import java.util.List;

/**
 * ListView adapter for the product lines of a list of ProductInfo. Each row shows the name, the
 * quantity as "x" plus the number, and the current price formatted by NumberFormatUtils. An old
 * price with a strike-through is shown only when it is present and differs from the current one.
 * Rows are recycled through a ViewHolder kept in the view tag.
 */
public class ProductAdapter extends BaseAdapter {
	/**
	 * The list passed to the constructor is kept by reference and read by getCount and getView.
	 */
	private List<ProductInfo> productInfos;

	private Context context;

	private LayoutInflater mInflater;

	public ProductAdapter(Context context, List<ProductInfo> productInfos) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.productInfos = productInfos;
	}

	@Override
	public int getCount() {
		return productInfos == null ? 0 : productInfos.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself as the item, not the ProductInfo at that position. getItemId
		// does the same.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_product, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ProductInfo productInfo = productInfos.get(position);
		// If product_prices does not parse, for example "abc", the catch blanks only the price.
		// The name and count set before the failure stay.
		try {
			holder.tvProductName.setText(productInfo.product_name);
			holder.tvProductNum.setText("x" + productInfo.product_number);
			holder.tvProductPrice.setText(NumberFormatUtils.getInstance().format(Double.parseDouble(productInfo.product_prices)));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tvProductPrice.setText("");
		}
		NumberFormatUtils numberFormatUtils = NumberFormatUtils.getInstance();
		// The prices are compared as strings. "10" against "10" hides the old price, while "10"
		// against "10.00" counts as different and shows both.
		if (!TextUtils.isEmpty(productInfo.product_oldprices) && !productInfo.product_oldprices.equals(productInfo.product_prices)) {
			holder.tvProductOldPrice.setVisibility(View.VISIBLE);
			// Strike-through is added to the paint's existing flags; the others are kept.
			holder.tvProductOldPrice.setPaintFlags(holder.tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //中间线
			holder.tvProductOldPrice.setText(numberFormatUtils.format(productInfo.product_oldprices));
		} else {
			// INVISIBLE keeps the view's space in the layout and hides any old price left from a
			// recycled row.
			holder.tvProductOldPrice.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_selected_classify)
		TextView tvProductName;
		@BindView(R.id.tv_product_num)
		TextView tvProductNum;
		@BindView(R.id.tv_product_price)
		TextView tvProductPrice;
		@BindView(R.id.tv_product_old_price)
		TextView tvProductOldPrice;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
