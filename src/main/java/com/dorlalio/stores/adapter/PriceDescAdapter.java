/*
 * RecyclerView adapter that lists key and value pairs from PriceItemModel. The key is shown as a
 * name and the value as a price prefixed with the currency symbol from NumberFormatUtils. The
 * first row sits flush at the top, and every later row gets a 12dp top margin. The symbol and the
 * margin size are both worked out once, in the constructor.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.model.PriceItemModel;
import com.dorlalio.stores.utils.NumberFormatUtils;

import java.util.List;

public class PriceDescAdapter extends RecyclerView.Adapter<PriceDescAdapter.ItemViewHolder> {
    private LayoutInflater layoutInflater;
    private List<PriceItemModel> data;
    /**
     * This is the 12dp gap converted to pixels and truncated to an int. At a display density of
     * 2.0 it becomes 24 px.
     */
    private int marginSize;
    /**
     * The symbol is read once here, so each bound row uses the symbol as it was at construction.
     */
    private String rmbSymbol;

    public PriceDescAdapter(Context context, List<PriceItemModel> data) {
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
        marginSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        rmbSymbol = NumberFormatUtils.getInstance().getSymbol();
    }

    @Override
    public PriceDescAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater
                .inflate(R.layout.list_item_price_desc_layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PriceDescAdapter.ItemViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are set on every bind because a holder can move between positions. Position 0
        // gets no top margin, and any other position gets marginSize.
        if(position == 0){
            params.setMargins(0, 0, 0, 0);
        }else{
            params.setMargins(0, marginSize, 0, 0);
        }
        holder.itemView.setLayoutParams(params);
        PriceItemModel item = data.get(position);
        holder.tvPrice.setText(getPriceStr(item.getVal()));
        holder.tvName.setText(item.getKey());
    }

    /**
     * Puts the symbol in front of the value and moves a leading minus in front of the symbol. With
     * symbol "¥", "5" becomes "¥5", "-5" becomes "-¥5", and a null or empty value becomes "¥0".
     */
    private String getPriceStr(String value){
        StringBuilder sb = new StringBuilder(rmbSymbol);
        try {
            if (TextUtils.isEmpty(value)) {
                sb.append("0");
            } else if (value.startsWith("-")) {
                sb.append(value.substring(1));
                sb.insert(0, "-");
            } else {
                sb.append(value);
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            return rmbSymbol + "0";
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return data == null ? 0 : data.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice, tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
