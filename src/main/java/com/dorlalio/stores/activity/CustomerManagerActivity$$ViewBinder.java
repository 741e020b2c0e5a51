/*
 * Butter Knife binder for CustomerManagerActivity. bind fills the title, tab and pager fields from
 * required views, and forwards clicks on the back view to the activity's onClick through a
 * debouncing listener. The returned InnerUnbinder keeps that view so that unbind can remove its
 * listener and null the three fields. A second unbind is refused.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.google.android.material.tabs.TabLayout;

// Generated code from Butter Knife. Do not modify!
public class CustomerManagerActivity$$ViewBinder<T extends CustomerManagerActivity> implements ViewBinder<T> {

	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131297297, "field 'titleName'"), 2131297297, "field 'titleName'");
		target.tableLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
		target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
		// The back view has no field on the activity; only the unbinder holds it, for removing the
		// listener later.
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

	protected static class InnerUnbinder<T extends CustomerManagerActivity> implements Unbinder {

		private T target;

		View backView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		public final void unbind() {
			// Throws on a second call, because target was set to null by the first.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.titleName = null;
			target.tableLayout = null;
			target.viewPager = null;
			backView.setOnClickListener(null);
		}
	}
}
