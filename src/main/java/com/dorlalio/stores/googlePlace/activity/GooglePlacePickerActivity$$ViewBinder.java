/*
 * Binds the picker activity's layout views to its fields and sends clicks on four of them to one
 * handler, then undoes both on demand. bind looks up each required view in the source, casts it to
 * the field's type and assigns it. For the back, confirm, relocate and clear views it also
 * installs a debouncing click listener that calls onViewClicked, and it records each of those
 * views in the returned unbinder. The unbinder holds the target until unbind, which removes those
 * four listeners and nulls every bound field; a second unbind call throws.
 */
package com.dorlalio.stores.googlePlace.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.googlePlace.view.CustomEventMapView;

public class GooglePlacePickerActivity$$ViewBinder<T extends GooglePlacePickerActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, so binding stops at the first
   * missing view; the description string names the field and method for that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_back_iv, "field 'mSearchBackIv' and method 'onViewClicked'");
    target.mSearchBackIv = finder.castView(view, R.id.search_back_iv, "field 'mSearchBackIv'");
    // The unbinder keeps the view so that unbind can remove its listener later without looking it
    // up again.
    unbinder.view2131297162 = view;
    // DebouncingOnClickListener forwards to doClick and filters rapid repeated taps. All four
    // click views share this one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_place_ll, "field 'mSearchPlaceLl'");
    target.mSearchPlaceLl = finder.castView(view, R.id.search_place_ll, "field 'mSearchPlaceLl'");
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'mSearchTopLl'");
    target.mSearchTopLl = finder.castView(view, R.id.search_top_ll, "field 'mSearchTopLl'");
    view = finder.findRequiredView(source, R.id.search_place_name_tv, "field 'mSearchPlaceNameTv'");
    target.mSearchPlaceNameTv = finder.castView(view, R.id.search_place_name_tv, "field 'mSearchPlaceNameTv'");
    view = finder.findRequiredView(source, R.id.google_map_mv, "field 'mGoogleMapMv'");
    target.mGoogleMapMv = finder.castView(view, R.id.google_map_mv, "field 'mGoogleMapMv'");
    // There is no cast here because mCenterIv is declared as a plain View.
    view = finder.findRequiredView(source, R.id.center_dot, "field 'mCenterIv'");
    target.mCenterIv = view;
    view = finder.findRequiredView(source, R.id.confirm_address_tv, "field 'mConfirmAddressTv' and method 'onViewClicked'");
    target.mConfirmAddressTv = finder.castView(view, R.id.confirm_address_tv, "field 'mConfirmAddressTv'");
    unbinder.view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relocation_iv, "field 'mRelocationIv' and method 'onViewClicked'");
    target.mRelocationIv = finder.castView(view, R.id.relocation_iv, "field 'mRelocationIv'");
    unbinder.view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_place_et, "field 'mSearchPlaceEt'");
    target.mSearchPlaceEt = finder.castView(view, R.id.search_place_et, "field 'mSearchPlaceEt'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.bottom_ll, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.search_result_lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.search_result_lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_result_rl, "field 'mSearchResultRl'");
    target.mSearchResultRl = finder.castView(view, R.id.search_result_rl, "field 'mSearchResultRl'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
    target.mClearIv = finder.castView(view, R.id.clear_iv, "field 'mClearIv'");
    unbinder.view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can override it to return its own unbinder
   * type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four click views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends GooglePlacePickerActivity> implements Unbinder {
    private T target;

    View view2131297162;

    View view2131296492;

    View view2131297106;

    View view2131296477;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails fast instead of touching the fields of an activity that has already
      // been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The click views are read from this unbinder, not from the target, so each listener can be
     * removed even as the matching target field is set to null.
     */
    protected void unbind(T target) {
      view2131297162.setOnClickListener(null);
      target.mSearchBackIv = null;
      target.mSearchPlaceLl = null;
      target.mSearchTopLl = null;
      target.mSearchPlaceNameTv = null;
      target.mGoogleMapMv = null;
      target.mCenterIv = null;
      view2131296492.setOnClickListener(null);
      target.mConfirmAddressTv = null;
      view2131297106.setOnClickListener(null);
      target.mRelocationIv = null;
      target.mSearchPlaceEt = null;
      target.mBottomLl = null;
      target.listView = null;
      target.mSearchResultRl = null;
      view2131296477.setOnClickListener(null);
      target.mClearIv = null;
    }
  }
}
