/*
 * Keeps up to nine picture URIs and rebuilds its child views from them on every change. Each
 * picture gets one cell, made and loaded by the shared image loader, or a grey placeholder when
 * there is no loader; a "+" cell follows while inserting is on and fewer than nine show. onMeasure
 * sizes all cells as equal squares, four to a row with a density-scaled gap, and onLayout places
 * them in that grid by child index. Taps and long presses reach the listener with the picture's
 * index and URI.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures (four a row, square cells), with a "+" cell after them to add one while
 * inserting is on and fewer than the most are shown. A tap on a picture selects it, a long press
 * edits it; the image loader set once for the app makes and fills the picture cells.
 */
public class PictureLayout extends ViewGroup {

    private static final int COLUMNS = 4;
    private static final int MAX = 9;
    /**
     * Static and shared by every instance; set it before grids are filled, since cells made
     * earlier stay grey placeholders until the next rebuild.
     */
    private static ImageLoaderInterface imageLoader;

    private final ArrayList<Uri> pictures = new ArrayList<>();
    private boolean supportInsert = true;
    private OnPictureListener listener;
    /**
     * Space between cells in both directions: 8 dp, which is 24 px at density 3.
     */
    private final int gap;

    public PictureLayout(Context context) {
        this(context, null);
    }

    public PictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        refresh();
    }

    public static void setImageLoader(ImageLoaderInterface loader) {
        imageLoader = loader;
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }

    public void setSupportInsert(boolean supportInsert) {
        this.supportInsert = supportInsert;
        refresh();
    }

    public ArrayList<Uri> getPictureList() {
        return new ArrayList<>(pictures);
    }

    public void setPictureList(List<String> urls) {
        setPictureUrlList(urls);
    }

    public List<String> getPictureUrlList() {
        ArrayList<String> urls = new ArrayList<>();
        for (Uri uri : pictures) urls.add(uri.toString());
        return urls;
    }

    /**
     * A null list clears the grid; null and empty entries are skipped, duplicates are kept, and
     * entries past the ninth are dropped.
     */
    public void setPictureUrlList(List<String> urls) {
        pictures.clear();
        if (urls != null) {
            for (String url : urls) {
                if (url != null && !url.isEmpty() && pictures.size() < MAX) pictures.add(Uri.parse(url));
            }
        }
        refresh();
    }

    public void addPictureUrl(String url) {
        if (url == null || url.isEmpty() || pictures.size() >= MAX) return;
        pictures.add(Uri.parse(url));
        refresh();
    }

    /**
     * Removes the first equal URI and rebuilds only if one was found.
     */
    public void removePictureUri(Uri uri) {
        if (pictures.remove(uri)) refresh();
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        // Every view is rebuilt, so the loader redraws every picture on each change; the index
        // captured below stays right because any change rebuilds it.
        removeAllViews();
        for (int i = 0; i < pictures.size(); i++) {
            final int position = i;
            final Uri uri = pictures.get(i);
            View cell;
            if (imageLoader != null) {
                cell = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), uri, cell);
            } else {
                cell = new View(getContext());
                cell.setBackgroundColor(Color.LTGRAY);
            }
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, uri);
            });
            cell.setOnLongClickListener(v -> {
                if (listener != null) listener.onEdit(position, uri);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(cell);
        }
        if (supportInsert && pictures.size() < MAX) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.parseColor("#F5F6FA"));
            add.setOnClickListener(v -> {
                if (listener != null) listener.onInsert();
            });
            addView(add);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // One cell side is shared by all children: width 1080 px, no padding and gap 24 give (1080
        // - 72) / 4 = 252.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        // Ceiling of children over four: five cells give two rows and a height of 2 × 252 + 24 =
        // 528.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Child index 5 lands in column 1, row 1, at left 252 + 24 = 276 past the left
            // padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }

    /** Makes the views pictures are shown in, and loads a picture into one. */
    public interface ImageLoaderInterface<T extends View> {
        void displayImage(Context context, Uri pictureUri, T imageView);

        T createImageView(Context context);
    }

    /** What a tap on the grid does; each does nothing unless overridden. */
    public abstract static class OnPictureListener {
        public void onInsert() {
        }

        public void onEdit(int position, Uri pictureUri) {
        }

        public void onSelect(int position, Uri pictureUri) {
        }
    }
}
