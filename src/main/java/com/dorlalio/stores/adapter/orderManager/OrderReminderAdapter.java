/*
 * Shows a list of orders that customers have sent reminders about, one inflated row per Item, and
 * reports a store's reply action back to its host. getView reuses rows through the tag-stored
 * ViewHolder and refills every widget from the item at that position. It shows or hides fee and
 * discount rows by parsing numeric strings, and wires click handlers for collapsing product
 * details, dialling the customer, opening a route map and replying. State shared across rows is
 * the datas list, the selected map of collapsed orders keyed by order_id, and the type code passed
 * with each item to JudgeOrderStatus. Neither setDatas nor appendDatas refreshes the list, so
 * callers must call notifyDataSetChanged afterwards.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.DeliverPathActivity;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.ProductInfo;
import com.dorlalio.stores.utils.JudgeOrderStatus;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ParseUtil;
import com.dorlalio.stores.utils.PeiTimeUtils;
import com.dorlalio.stores.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @DESC 催单adapter
 */

public class OrderReminderAdapter  extends BaseAdapter {
	/**
	 * Backing list, read by position in getView; replaced wholesale by setDatas, and getCount
	 * treats null as an empty list.
	 */
	protected List<Item> datas = new ArrayList<>();
	private Context context;
	private LayoutInflater mInflater;
	OnChangeListener   changeListener;
	/**
	 * order_id to collapsed flag: true hides that order's product details, absent means shown;
	 * keyed by id so the state follows the order across row recycling and list refreshes.
	 */
	HashMap<String, Boolean> selected=new HashMap<>();
	/**
	 * Screen-specific code combined with each item in JudgeOrderStatus.results to choose the
	 * button state.
	 */
	private int type;

	private final NumberFormatUtils nf;

	public OrderReminderAdapter(Context context, int type) {
		this.type = type;
		this.context = context;
		mInflater = LayoutInflater.from(context);
		nf=NumberFormatUtils.getInstance();
	}

	public void setChangeListener(OnChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	/**
	 * Returns the position itself, not the Item; callers needing the order read it via
	 * getDatas().get(position).
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the caller's list reference and triggers no redraw.
	 */
	public void setDatas(List<Item> datas) {
		this.datas = datas;
	}

	/**
	 * An empty page shows a "no more data" toast instead of appending; a non-empty page is added
	 * to the current list, again without notifying the view.
	 */
	public void appendDatas(List<Item> datas) {
		if (datas.size() == 0) {
			Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
		} else {
			this.datas.addAll(datas);
		}
	}

	public List<Item> getDatas() {
		return datas;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// New rows are inflated without a parent and carry their holder in the tag; recycled rows
		// reuse it, so every widget below must be set on each call.
		if (convertView== null) {
			convertView = mInflater.inflate(R.layout.adapter_order_reminder, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final   Item  item = datas.get(position);
		holder.tvOrderStatusLabel.setText(item.order_status_label);
		holder.tvDayNum.setText("#"+ item.day_num);
		holder.tvContact.setText(item.contact);


		if (ParseUtil.showLargeView(item.is_large_order)){ // 检测是大订单
			holder.llLargeOrder.setVisibility(View.VISIBLE);
		}else {
			holder.llLargeOrder.setVisibility(View.GONE);
		}

		//新用户标签
		if (!TextUtils.isEmpty(item.is_new)) {
			// Any non-empty value other than "0" shows the new-user label; null or empty hides it.
			if (item.is_new.equals("0")) {
				holder.ivLabelNewUser.setVisibility(View.GONE);
			} else {
				holder.ivLabelNewUser.setVisibility(View.VISIBLE);
			}
		} else {
			holder.ivLabelNewUser.setVisibility(View.GONE);
		}

		// House is appended only when both parts are non-empty, with no separator: addr "River Rd
		// 5", house "B2" gives "River Rd 5B2".
		if (TextUtils.isEmpty(item.house)){
			holder.tvAddr.setText(item.addr);
		}else {
			if (!TextUtils.isEmpty(item.addr)){
				holder.tvAddr.setText(item.addr + item.house);
			} else {
				holder.tvAddr.setText(item.addr);
			}
		}

		holder.tvDistance.setText( item.juli);

		PeiTimeUtils.setPeiTimeLabel(holder.tvSendTime, item.pei_time, item.pei_type);

		// The null check avoids unboxing a missing entry; only an explicit true collapses the
		// details and marks the arrow selected.
		if (selected.get(item.order_id)!=null&& selected.get(item.order_id)) {
			holder.llProductInfo.setVisibility(View.GONE);
			holder.iv_extend.setSelected(true);
		} else {
			holder.llProductInfo.setVisibility(View.VISIBLE);
			holder.iv_extend.setSelected(false);
		}

		// Re-attached on every bind so it captures this row's item; the first tap stores true
		// (collapse), later taps flip the flag, and the redraw applies it.
		holder.llExtend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (selected.get(item.order_id)!=null) {
					selected.put(item.order_id, !selected.get(item.order_id));
				} else {
					selected.put(item.order_id, true);
				}
				notifyDataSetChanged();
			}
		});

		//菜品列表
		holder.llProduct.removeAllViews();
		// The product list was just emptied because a recycled row still holds the previous
		// order's product rows; one adapter_product row is inflated per product.
		for (int i = 0; i < item.products.size(); i++) {
			ProductInfo ProductInfo = item.products.get(i);
			LinearLayout  mProductInfo = (LinearLayout) mInflater.inflate(R.layout.adapter_product, null);
			TextView tvClassify = (TextView) mProductInfo.findViewById(R.id.tv_selected_classify);
			TextView tvNum = (TextView) mProductInfo.findViewById(R.id.tv_product_num);
			TextView tvPrice = (TextView) mProductInfo.findViewById(R.id.tv_product_price);
			tvClassify.setText( ProductInfo.product_name);
			tvNum.setText("x" +  ProductInfo.product_number);
			tvPrice.setText(nf.format(ProductInfo.product_prices));

			holder.llProduct.addView(mProductInfo);//添加到动态菜品列表里
		}



		// Fee and discount rows appear only when the string is non-empty and parses above zero:
		// "0.00" hides the row, "2.5" shows it; a non-numeric value makes Double.parseDouble
		// throw.
		if (!TextUtils.isEmpty(item.package_price)&&Double.parseDouble(item.package_price)>0) {
			holder.llPackagePrice.setVisibility(View.VISIBLE);
			holder.tvPackagePrice.setText( nf.format(item.package_price));
		} else {
			holder.llPackagePrice.setVisibility(View.GONE);
		}


		if (!TextUtils.isEmpty(item.freight)&&Double.parseDouble(item.freight)>0) {
			holder.llSendAmount.setVisibility(View.VISIBLE);
			holder.tvSendAmount.setText(nf.format(item.freight));
		} else {
			holder.llSendAmount.setVisibility(View.GONE);
		}
		// Without a custom label the fee row falls back to the generic delivery-fee string.
		if(!TextUtils.isEmpty(item.freight_label)){
			holder.tvSpecialDeliver.setText(item.freight_label);
		}else{
			holder.tvSpecialDeliver.setText(R.string.配送费);
		}

		// Discount amounts are shown with a leading "-" to read as deductions.
		if (!TextUtils.isEmpty(item.first_youhui)&&Double.parseDouble(item.first_youhui)>0) {
			holder.llFirstDiscount.setVisibility(View.VISIBLE);
			holder.tvFirstDiscount.setText("-" + nf.format(item.first_youhui));
		} else {
			holder.llFirstDiscount.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.hongbao)&&Double.parseDouble(item.hongbao)>0) {
			holder.llRedPacketDiscount.setVisibility(View.VISIBLE);
			holder.tvRedPacketDiscount.setText( "-" + nf.format(item.hongbao));
		} else {
			holder.llRedPacketDiscount.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.order_youhui)&&Double.parseDouble(item.order_youhui)>0) {
			holder.llAbstractDiscount.setVisibility(View.VISIBLE);
			holder.tvAbstractDiscount.setText( "-" + nf.format(item.order_youhui));
		} else {
			holder.llAbstractDiscount.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.coupon)&&Double.parseDouble(item.coupon)>0) {
			holder.llYouhuiDiscount.setVisibility(View.VISIBLE);
			holder.tvYouhuiDiscount.setText( "-" + nf.format(item.coupon));
		} else {
			holder.llYouhuiDiscount.setVisibility(View.GONE);
		}


		holder.tvIncome.setText(nf.format(item.amount));
		holder.tvYujiMoney.setText( nf.format(item.yuji_price));

		holder.tvOrderNum.setText(item.order_id);

		String pattern="yyyy-MM-dd HH:mm";
		// dateline is rendered as "yyyy-MM-dd HH:mm" through Utils.convertDate.
		String time= Utils.convertDate(item.dateline,pattern);
		holder.tvOrderTime.setText(time);


		holder.ivCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dialling goes through a confirmation message before using the item's mobile
				// number.
				Utils.dialPhone(context, context.getString(R.string.你确定要拨打客户电话吗), item.mobile);
			}
		});

		holder.ivAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Coordinates are parsed from strings only when tapped, producing a customer
				// LatLng under "user" and a shop LatLng under "shop".
				Intent intent=new Intent(context,DeliverPathActivity.class);
				intent.putExtra("user",new LatLng(Double.valueOf(item.lat),Double.valueOf(item.lng)));
				intent.putExtra("shop",new LatLng(Double.valueOf(item.o_lat),Double.valueOf(item.o_lng)));
				context.startActivity(intent);
			}
		});


		if (TextUtils.isEmpty(item.intro)){
			holder.tvNote.setText( R.string.无);
		}else {
			holder.tvNote.setText( item.intro);
		}


		// Visibility and the reply listener are reset first because a recycled row may still carry
		// another order's state, such as both buttons hidden by case 116.
		holder.tvCancel.setVisibility(View.VISIBLE);
		holder.tvReceive.setVisibility(View.VISIBLE);
		holder.tvReceive.setOnClickListener(null);
		// 116 hides both buttons; 117 turns the right button into a blue reply action that reports
		// "reminder" with this position; 118 shows a grey already-replied label; other codes leave
		// the defaults.
		switch (JudgeOrderStatus.results(type,item)){
			case 116:
				holder.tvCancel.setVisibility(View.GONE);
				holder.tvReceive.setVisibility(View.GONE);
				break;
			case 117:
				holder.tvReceive.setText(R.string.回复催单);
				holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
				holder.tvReceive.setOnClickListener(v -> {
					// The listener is checked at tap time, so one set after binding still receives
					// the event.
					if (changeListener!=null) {
						changeListener.change("reminder",position);
					}
				});
				break;
			case 118:
				holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
				holder.tvReceive.setText(R.string.已回复);
				break;
			default:
				break;
		}

		// Only online_pay "1" counts as paid online; any other value, including null, shows cash
		// on delivery with a customer-must-pay note.
		if("1".equals(item.online_pay)){
			holder.tvPayType.setText(R.string.在线支付);
			holder.tvUserStatus.setText("");
		}else{
			holder.tvPayType.setText(R.string.货到付款);
			holder.tvUserStatus.setText(R.string.客户需支付);
		}
		// The collect-payment icon needs both exact strings: pei_type "1" and online_pay "0".
		if("1".equals(item.pei_type)&&"0".equals(item.online_pay)){
			holder.ivDaiShou.setVisibility(View.VISIBLE);
		}else{
			holder.ivDaiShou.setVisibility(View.GONE);
		}
		if (ParseUtil.showVatView(item.vat)){
			holder.vatLl.setVisibility(View.VISIBLE);
			// The VAT rate is formatted as a percentage into the label and vat_amount is parsed
			// before formatting.
			holder.vatTv.setText(String.format(context.getString(R.string.增值税), NumberFormatUtils.getPercentNum(item.vat)));
			holder.vatAmountTv.setText(nf.format(Double.parseDouble(item.vat_amount)));
		}else {
			holder.vatLl.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Widget references for one row, filled through ButterKnife from the row view; the unbinder is
	 * not kept, so the fields stay set for the row's lifetime.
	 */
	static class ViewHolder {
		TextView tvUserStatus;      //客户状态 货到付款客户需支付
		ImageView ivLabelNewUser;   //新用户
		TextView tvOrderStatusLabel;      // 订单状态
		TextView tvDayNum;      // 每日订单序号

		TextView tvContact;
		TextView tvMobile;
		TextView tvAddr;
		TextView tvDistance;
		TextView tvSendTime;
		LinearLayout llProduct;
		TextView tvCancel;
		TextView tvReceive;
		LinearLayout llPaymentOffer;                  // 货款 回让
		TextView tvIncome;

		TextView tvPaymentOffer;
		TextView tvYujiMoney;
		TextView tvOrderNum;
		TextView tvOrderTime;
		TextView tvNote;
		TextView tvPackagePrice;
		LinearLayout llPackagePrice;                 //打包费
		TextView tvSendAmount;
		TextView tvSpecialDeliver;               //特殊配送费
		LinearLayout llSendAmount;                   //配送费
		TextView tvFirstDiscount;
		LinearLayout llFirstDiscount;                  // 首单优惠
		TextView tvRedPacketDiscount;
		LinearLayout llRedPacketDiscount;           //红包优惠
		TextView tvAbstractDiscount;
		LinearLayout llAbstractDiscount;       //满减优惠
		ImageView ivCall;
		ImageView ivAddress;
		LinearLayout llExtend;
		LinearLayout llProductInfo;
		ImageView iv_extend;
		TextView tvPayType;
		TextView tvYouhuiDiscount;
		LinearLayout llYouhuiDiscount;              //优惠券
		ImageView ivDaiShou;   //  待收货款

		LinearLayout llLargeOrder;//大订单警告

		LinearLayout vatLl;
		TextView vatTv;
		TextView vatAmountTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}



	/**
	 * Callback through which a row reports an action code, such as "reminder", and its list
	 * position to the host.
	 */
	public interface   OnChangeListener{
		/**
		 * @param typeCode  订单 处理  状态标识
		 * @param position  列表位置
		 */
		void change(String typeCode, int position);

	}

}
