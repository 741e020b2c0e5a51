/*
 * Binds the image and checkbox of an AlbumAdapter grid cell by resource id and returns an unbinder
 * that clears them. Each view is found as a required view, cast to the field's type and assigned
 * to the target. The InnerUnbinder keeps the target until unbind sets both fields to null and
 * forgets it.
 */
package com.dorlalio.stores.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

public class AlbumAdapter$ViewHolder$$ViewBinder<T extends AlbumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_album_photo, "field 'ivAlbumPhoto'");
    target.ivAlbumPhoto = (ImageView) finder.castView(view, R.id.iv_album_photo, "field 'ivAlbumPhoto'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so calling unbind again throws instead of
      // touching the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivAlbumPhoto = null;
      target.checkbox = null;
    }
  }
}
