/*
 * Shows a grid of photo Items followed by one extra trailing cell that displays an add icon.
 * getCount reports one more than the photo count, and getView treats the position equal to
 * photos.size() as that add cell. The flag set by setCheckboxStatus shows checkboxes on photo
 * cells only. Neither setter triggers a redraw, so callers must notify the adapter afterwards.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {


    protected Context context;
    public LayoutInflater mInflater;
    protected int status;
    private List<Item> photos=new ArrayList<>();
    private boolean flag=false;

    public AlbumAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public int getCount() {
        // With three photos the count is 4: positions 0 to 2 are photos and position 3 is the add
        // cell.
        return photos == null ? 0 : 1+photos.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned rather than an Item, because the last position has no
        // backing item.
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
            convertView = mInflater.inflate(R.layout.adapter_album, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Checkboxes appear only while the flag is on, and never on the add cell.
        if(flag){
            if(position==photos.size()){
                holder.checkbox.setVisibility(View.GONE);
            }else {
                holder.checkbox.setVisibility(View.VISIBLE);
            }
        }else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // The add cell shows a fixed icon; every other position loads its Item's photo through
        // Utils.setImg, with item.photo converted to a String first.
        if(position==photos.size()){
            holder.ivAlbumPhoto.setImageResource(R.mipmap.ic_shop_add);
        }else {
            final Item item =photos.get(position);
            Utils.setImg(context, holder.ivAlbumPhoto, item.photo + "");
        }

        return convertView;
    }

    public void setPhotoData(List<Item> photos) {
        this.photos=photos;
    }

    public void setCheckboxStatus(boolean flag) {
        this.flag=flag;
    }



    static class ViewHolder {
        @BindView(R.id.iv_album_photo)
        ImageView ivAlbumPhoto;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
