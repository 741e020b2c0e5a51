/*
 * Binds the search-map screen's views to the activity's fields and routes clicks to its onClick
 * handler, returning an unbinder that later clears them. bind looks up each required view by id
 * and casts it to the field's type. For the two clickable views it also stores the view on the
 * unbinder so the listener can be removed later. The unbinder holds the target until unbind is
 * called, and unbind may run only once: a second call finds the target already null and throws.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.ClearEditText;

public class SearchMapActivity$$ViewBinder<T extends SearchMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.title_search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = finder.castView(view, R.id.title_search_tv, "field 'mSearchTv'");
    // Kept so unbind can detach the click listener from this same view.
    unbinder.searchTvView = view;
    // Both clickable views forward to the activity's single onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSearchEt = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'mSearchEt'"), R.id.search_view, "field 'mSearchEt'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.listView2 = finder.castView(finder.findRequiredView(source, R.id.listView2, "field 'listView2'"), R.id.listView2, "field 'listView2'");
    target.mapView = finder.castView(finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
    target.listView1 = finder.castView(finder.findRequiredView(source, R.id.listView1, "field 'listView1'"), R.id.listView1, "field 'listView1'");
    target.maplinear = finder.castView(finder.findRequiredView(source, R.id.maplinear, "field 'maplinear'"), R.id.maplinear, "field 'maplinear'");
    // The back area is only a click target and not a field, so it is kept on the unbinder alone.
    view = finder.findRequiredView(source, R.id.title_back_ly, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchMapActivity> implements Unbinder {
    private T target;

    View searchTvView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind after the target has been nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target drops the reference to the activity and arms the guard above.
      target = null;
    }

    /**
     * The overridable step that does the clearing; it relies on bind having stored both clickable
     * views.
     */
    protected void unbind(T target) {
      searchTvView.setOnClickListener(null);
      target.mSearchTv = null;
      target.mSearchEt = null;
      target.title = null;
      target.listView2 = null;
      target.mapView = null;
      target.listView1 = null;
      target.maplinear = null;
      backView.setOnClickListener(null);
    }
  }
}
