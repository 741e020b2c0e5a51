/*
 * Lists order lines in a ListView in one of two modes fixed at construction. "product" rows come
 * from Product entries and "ziti" rows from ProductList entries; both show the name, "X" with the
 * quantity, and a formatted price. type selects which list getCount, getItem and getView read, and
 * any other type gives an empty list. Data comes in through setProducts or setResult, which store
 * the reference without notifying the view.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.Product;
import com.dorlalio.stores.net.model.ProductList;
import com.dorlalio.stores.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends BaseAdapter {
    private String type;
    private List<Product> products = new ArrayList<>();
    private List<ProductList> waimaiResults = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;

    public CommonAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list from a setter reports zero rows instead of failing.
        if ("product".equals(type)) {
            return products != null ? products.size() : 0;
        } else if ("ziti".equals(type)) {
            return waimaiResults != null ? waimaiResults.size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if ("product".equals(type)) {
            return products.get(position);
        } else if ("ziti".equals(type)) {
            return waimaiResults.get(position);
        } else {
            // Unknown types return the boxed Integer 0 rather than null.
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout's root loses its own layout params
            // and takes defaults from the ListView.
            convertView = mInflater.inflate(R.layout.adapter_common, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if ("product".equals(type)) {
            Product product = products.get(position);
            holder.tvOne.setText(product.product_name);
            // The quantity gets an X prefix, so 3 shows as X3.
            holder.tvTwo.setText("X" + product.product_number);
            holder.tvThree.setText(NumberFormatUtils.getInstance().format(product.product_price));
        }
        if ("ziti".equals(type)) {
            ProductList result = waimaiResults.get(position);
            holder.tvOne.setText(result.product_name);
            holder.tvTwo.setText("X" + result.product_number);
            holder.tvThree.setText(NumberFormatUtils.getInstance().format(result.product_price));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvOne;
        TextView tvTwo;
        TextView tvThree;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stores the list; call notifyDataSetChanged on this adapter afterwards to redraw.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setResult(List<ProductList> results) {
        this.waimaiResults = results;
    }
}
