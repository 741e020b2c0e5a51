/*
 * Builds the product rows and barcode views for an order and appends them to a caller-supplied
 * LinearLayout. initAllProducts is the entry point: it clears the container, then either adds
 * every product as one bag or, when JsonUtils reports several bags, adds a numbered header before
 * each regrouped bag. initSingleBag turns each product into a price row, one indented row per
 * ingredient, and a barcode view. createBarView shows an image, an EAN-13 font rendering or plain
 * text, and uses isEAN13Code to choose between the last two.
 */
package com.dorlalio.stores.utils;

import com.dorlalio.stores.utils.bar_code.EAN13CodeBuilder;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.ProductInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class UIUtils {

	/**
	 * Inflates one price row; the old price appears struck through only when it differs from the
	 * current one.
	 */
	private static View createProductItem(Context mContext, String product_name, String product_num, String product_price, String product_old_price) {
		NumberFormatUtils formatUtils = NumberFormatUtils.getInstance();
		LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_product_line, null);
		TextView tv_selected_classify = item.findViewById(R.id.tv_selected_classify);
		TextView tv_product_num = item.findViewById(R.id.tv_product_num);
		TextView tv_product_price = item.findViewById(R.id.tv_product_price);
		TextView tv_product_old_price = item.findViewById(R.id.tv_product_old_price);
		tv_selected_classify.setText(product_name);
		tv_product_num.setText("x" + product_num);
		tv_product_price.setText(formatUtils.format(product_price));
		// Prices are compared as raw strings before formatting, so "10" and "10.00" count as
		// different and both are shown.
		if (!TextUtils.isEmpty(product_old_price) && !TextUtils.equals(product_price, product_old_price)) {
			tv_product_old_price.setVisibility(View.VISIBLE);
			// ORs in the strike-through flag so paint flags already set are kept.
			tv_product_old_price.getPaint().setFlags(tv_product_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_product_old_price.setText(formatUtils.format(product_old_price));
		} else {
			// INVISIBLE rather than GONE keeps the view's space in the layout.
			tv_product_old_price.setVisibility(View.INVISIBLE);
		}
		return item;
	}
	
	/**
	 * 每个订单的商品条形码
	 * @param tv_product_content
	 * @param mProductList
	 */
	public static void initSingleBag(Context mContext, LinearLayout tv_product_content, List<ProductInfo> mProductList){
		for (int i = 0; i < mProductList.size(); i++) {
			ProductInfo product = mProductList.get(i);
			View item = createProductItem(mContext, product.product_name, product.product_number, product.product_prices, product.product_oldprices);
			// A null or empty ingredient list adds no extra rows; each ingredient row is added
			// right after its parent product's row.
			boolean add_ingredient = !(product.ingredient == null || product.ingredient.size() == 0);
			tv_product_content.addView(item);
			if (add_ingredient) for (ProductInfo.Ingredient ingredient : product.ingredient) {
				if (ingredient == null) {
					continue;
				}
				// Ingredient rows pass a null old price, so they never show a struck-through
				// price.
				View item1 = createProductItem(mContext, "  一 " + ingredient.title, String.valueOf(ingredient.number), ingredient.total_price, null);
				tv_product_content.addView(item1);
			}
			ELog.d(product.barcode);
			ELog.d(product.barcode_photo);
			// One barcode view follows each product and its ingredient rows.
			View view = createBarView(mContext, product.barcode, product.barcode_photo);
			tv_product_content.addView(view);
		}
	}
	
	/**
	 * 生成条形码layout
	 * @param mContext
	 * @param barcode
	 * @return
	 */
	public static View createBarView(Context mContext, String barcode, String barcode_photo) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.bar_code_layout, null);
		ImageView iv_barCode = view.findViewById(R.id.iv_barCode);
		TextView tvBarCode = view.findViewById(R.id.tvBarCode);
		View v_product_line = view.findViewById(R.id.v_product_line);
		Typeface ean13TypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/eang000-244.ttf");
		tvBarCode.setTypeface(ean13TypeFace);
		LinearLayout llBar = view.findViewById(R.id.llBar);
		TextView tvBar = view.findViewById(R.id.tvBar);
		// An image URL takes priority; without one, a valid EAN-13 string is drawn with the
		// barcode font and anything else is shown as plain text.
		if (TextUtils.isEmpty(barcode_photo)) {
			if (barcode == null || !isEAN13Code(barcode)) {// 非EAN-13格式，直接显示文字
				llBar.setVisibility(View.VISIBLE);
				tvBar.setText(barcode);
				iv_barCode.setVisibility(View.GONE);
				v_product_line.setVisibility(View.GONE);
			} else {
				tvBarCode.setVisibility(View.VISIBLE);
				// Passes all but the last character to EAN13CodeBuilder, e.g. 13 characters become
				// 12, and its output is rendered in the font set above.
				String barNum = barcode.substring(0, barcode.length() - 1);
				tvBarCode.setText(new EAN13CodeBuilder(barNum).getCode());
			}
		} else {
			iv_barCode.setVisibility(View.VISIBLE);
			llBar.setVisibility(View.GONE);
			Utils.setImg(mContext, iv_barCode, barcode_photo.trim());
		}
		// When both inputs are empty, both containers are hidden whichever branch ran above; an
		// empty code otherwise falls into the plain-text branch.
		if (TextUtils.isEmpty(barcode) && TextUtils.isEmpty(barcode_photo)) {
			iv_barCode.setVisibility(View.GONE);
			llBar.setVisibility(View.GONE);
		}
		return view;
	}

	// 判断是否为EAN-13码
	public static boolean isEAN13Code(String barCode)
	{
		// Validity is whether ZXing can encode the string as EAN-13; the 600x200 size only matters
		// for that attempt, and any exception, including one for null or non-digit input, yields
		// false.
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		try {
			multiFormatWriter.encode(barCode, BarcodeFormat.EAN_13, 600, 200);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 生成所有商品列表 订单列表 条形码
	 * @param mContext
	 * @param ll_product_content
	 * @param mProductList
	 */
	public static void initAllProducts(Context mContext, LinearLayout ll_product_content, List<ProductInfo> mProductList) {
		// A null list returns before removeAllViews, so existing rows stay on screen.
		if(mProductList == null) return;
		// Language 0 places the bag number before the label; any other value places it after, e.g.
		// bag 2 gives "2"+label or label+"2".
		int lang = Hawk.get("language", 0);
		int height = Utils.dipToPx(mContext, 41.0F);
		// Clearing first keeps repeated calls from stacking duplicate rows.
		ll_product_content.removeAllViews();
		if (JsonUtils.isMultiBags(mProductList)) {
			List<List<ProductInfo>> multiList = JsonUtils.remakeProductList(mProductList);
			for (int i = 0; i < multiList.size(); i++) {
				List<ProductInfo> singleProducts = multiList.get(i);
				View multi_item = LayoutInflater.from(mContext).inflate(R.layout.item_multi_header, null);
				TextView tv_header = multi_item.findViewById(R.id.tv_header);
				if(lang == 0) tv_header.setText((i+1) + mContext.getString(R.string.号打包袋));
				else tv_header.setText(mContext.getString(R.string.号打包袋) + (i+1));
				
				// Each bag header is 41dp tall and matches the container's width.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
				multi_item.setLayoutParams(params);
				ll_product_content.addView(multi_item);
				initSingleBag(mContext, ll_product_content, singleProducts);
			}
		} else {
			initSingleBag(mContext, ll_product_content, mProductList);
		}
	}
}
