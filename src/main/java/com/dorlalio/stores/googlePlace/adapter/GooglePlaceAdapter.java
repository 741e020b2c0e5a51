/*
 * Displays place autocomplete predictions in a list, each row showing the prediction's main text
 * with its matched ranges colored and its secondary text below. Rows come from the adapter's own
 * searchListItems list rather than the list kept by ArrayAdapter, so getCount, getItem and getView
 * all index into searchListItems. setItems swaps that list and calls notifyDataSetChanged to
 * redraw the rows.
 */
package com.dorlalio.stores.googlePlace.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.googlePlace.model.PredictionsBean;

import java.util.ArrayList;
import java.util.List;

public class GooglePlaceAdapter extends ArrayAdapter {
    public static String TAG="GooglePlaceAdapter";
    private ArrayList<PredictionsBean> mData;
    /**
     * Source for every row lookup; it starts as the list passed to the constructor and is replaced
     * by setItems.
     */
    public List<PredictionsBean> searchListItems;
    private int textviewResourceID = -1;
    List<PredictionsBean> suggestions = new ArrayList<PredictionsBean>();
    LayoutInflater inflater;
    private Context mContext;
    public GooglePlaceAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        searchListItems = objects;
        textviewResourceID = textViewResourceId;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }
    @Override
    public Object getItem(int position) {
       return  searchListItems.get(position);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.items_view_layout, null);
        }
        TextView main = view.findViewById(R.id.place_autocomplete_prediction_primary_text);
        TextView secondary  = view.findViewById(R.id.place_autocomplete_prediction_secondary_text);
        // Expects structured_formatting to be present on each prediction; the main text is wrapped
        // in a SpannableString so color spans can be attached to it.
        PredictionsBean.StructuredFormattingBean structuredFormatting = searchListItems.get(position).structured_formatting;
        SpannableString sbString = new SpannableString(structuredFormatting.main_text);
        //Highlight the matched parts of the main text
        if ((structuredFormatting.main_text_matched_substrings != null && structuredFormatting.main_text_matched_substrings.size() > 0)) {
            // Each matched range colors characters from offset up to offset plus length, with the
            // end excluded; for main_text Macondo with offset 0 and length 6, the span covers
            // Macond.
            for(PredictionsBean.StructuredFormattingBean.MainTextMatchedSubstringsBean offset:structuredFormatting.main_text_matched_substrings){
                sbString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blu_theme)), offset.offset, offset.offset + offset.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        main.setText(sbString);
        secondary.setText(searchListItems.get(position).structured_formatting.secondary_text);
        return view;
    }
    @Override
    public int getCount() {
        return searchListItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Replaces the row source without copying it, then notifies attached views so that getCount
     * and getView read the new list.
     */
    public void setItems(List<PredictionsBean> items){
        this.searchListItems=items;
        notifyDataSetChanged();
    }

}
