/*
 * Connects ShopPhotoActivity's view fields and click handling to its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each required view by id, casts it into the
 * matching target field and, for five views, installs a listener that forwards taps to the
 * target's onViewClicked. Those five views are kept on the returned InnerUnbinder so that unbind
 * can later detach their listeners and null the target's fields. bind must run before unbind, and
 * unbind may run only once.
 */
package com.dorlalio.stores.activity.register;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;

public class ShopPhotoActivity$$ViewBinder<T extends ShopPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // found; createUnbinder is protected so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife puts the description string into the error it raises when this id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.iv_shop_top_photo, "field 'ivShopTopPhoto' and method 'onViewClicked'");
    target.ivShopTopPhoto = finder.castView(view, R.id.iv_shop_top_photo, "field 'ivShopTopPhoto'");
    unbinder.topPhotoView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_logo_photo, "field 'ivShopLogoPhoto' and method 'onViewClicked'");
    target.ivShopLogoPhoto = finder.castView(view, R.id.iv_shop_logo_photo, "field 'ivShopLogoPhoto'");
    unbinder.logoPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvShopInsidePhoto'");
    target.rvShopInsidePhoto = finder.castView(view, R.id.recyclerView, "field 'rvShopInsidePhoto'");
    view = finder.findRequiredView(source, R.id.ivMainPicture, "field 'ivMainPicture' and method 'onViewClicked'");
    target.ivMainPicture = finder.castView(view, R.id.ivMainPicture, "field 'ivMainPicture'");
    unbinder.mainPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back and commit views get only a listener and no field, so the unbinder is the only
    // place that keeps them for detaching later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopPhotoActivity> implements Unbinder {
    private T target;

    View topPhotoView;

    View logoPhotoView;

    View mainPictureView;

    View finishView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the five views that have listeners need setOnClickListener(null); the title and the
     * recycler view have no listener and are only released.
     */
    protected void unbind(T target) {
      target.titleName = null;
      topPhotoView.setOnClickListener(null);
      target.ivShopTopPhoto = null;
      logoPhotoView.setOnClickListener(null);
      target.ivShopLogoPhoto = null;
      target.rvShopInsidePhoto = null;
      mainPictureView.setOnClickListener(null);
      target.ivMainPicture = null;
      finishView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
