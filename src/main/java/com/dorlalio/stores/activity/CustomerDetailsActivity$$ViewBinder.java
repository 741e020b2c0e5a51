/*
 * Butter Knife binder for CustomerDetailsActivity. bind looks up each required view in the source
 * by id, casts it into the matching field of the target, and wires two views to the target's
 * onClick through debouncing listeners. It returns an InnerUnbinder that keeps those two clickable
 * views. Unbind then nulls every bound field and removes both listeners, and it may run only once.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.NoScrollListView;

import me.xdj.view.SimpleMultiStateView;

// Generated code from Butter Knife. Do not modify!
public class CustomerDetailsActivity$$ViewBinder<T extends CustomerDetailsActivity> implements ViewBinder<T> {

	/**
	 * Butter Knife's findRequiredView throws if an id is missing, so the layout must contain every
	 * id listed here; the description string names the field in that error.
	 */
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// Reused for the two views that get listeners, and each is saved in the unbinder before
		// the next lookup overwrites it.
		View view;
		// The numeric id is used as given, and the same id goes to castView so that a type
		// mismatch error names this field.
		target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
		target.ivClientHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_client_head, "field 'ivClientHead'"), R.id.iv_client_head, "field 'ivClientHead'");
		target.tvClientName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'"), R.id.tv_client_name, "field 'tvClientName'");
		target.tvClientPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client_phone, "field 'tvClientPhone'"), R.id.tv_client_phone, "field 'tvClientPhone'");
		target.ivCall = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'"), R.id.iv_call, "field 'ivCall'");
		target.tvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
		target.tvConsumeMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consume_money, "field 'tvConsumeMoney'"), R.id.tv_consume_money, "field 'tvConsumeMoney'");
		target.listView = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
		target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
		target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
		// rightIv is both a field and a click source: the found view is cast into the field, kept
		// in the unbinder, and given a listener that forwards to target.onClick.
		view = (View) finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
		target.rightIv = (ImageView) finder.castView(view, R.id.right_iv, "field 'rightIv'");
		unbinder.rightIvView = view;
		// DebouncingOnClickListener ignores a further click that arrives before the pending one
		// has been handled, so rapid double taps call onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.multiStateView = (SimpleMultiStateView) finder.castView((View) finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"), R.id.multi_state_view, "field 'multiStateView'");
		// This view has no field on the activity; it is kept only in unbinder.backView so that its
		// listener can be removed later.
		view = (View) finder.findRequiredView(source, 2131297296, "method 'onClick'");
		unbinder.backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target until unbind runs, plus the two views whose listeners have to be cleared.
	 */
	protected static class InnerUnbinder<T extends CustomerDetailsActivity> implements Unbinder {

		private T target;

		View rightIvView;

		View backView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		public final void unbind() {
			// A second unbind throws, because the first one set target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Undoes bind in full and relies on bind having set rightIvView and backView before this
		 * runs.
		 */
		protected void unbind(T target) {
			target.titleName = null;
			target.ivClientHead = null;
			target.tvClientName = null;
			target.tvClientPhone = null;
			target.ivCall = null;
			target.tvOrderNum = null;
			target.tvConsumeMoney = null;
			target.listView = null;
			target.refreshLayout = null;
			target.tvOrderNumber = null;
			rightIvView.setOnClickListener(null);
			target.rightIv = null;
			target.multiStateView = null;
			backView.setOnClickListener(null);
		}
	}
}
