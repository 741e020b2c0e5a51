/*
 * Fills one list row per review item. A row shows the reviewer's face and nickname, the star
 * score, the decoded review text, a photo grid and the review time. It then shows either the
 * shop's reply or a button for writing one. getView reuses the ViewHolder kept in a recycled row's
 * tag and rebinds every view from the Item at the position. Taps open the photo viewer, the reply
 * screen or the order detail screen, with extras taken from that same Item.
 */
package com.dorlalio.stores.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.EvaluationReplyActivity;
import com.dorlalio.stores.activity.EvalueManagerActivity;
import com.dorlalio.stores.activity.LookImageActivity;
import com.dorlalio.stores.activity.OrderDetailActivity;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.Member;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.GridViewForScrollView;
import com.dorlalio.stores.widget.RoundImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ShopEvaluationAdapter extends BaseAdp {
    private Context context;

    public ShopEvaluationAdapter(Context context) {
        super(context);
        this.context = context;

    }

    private PhotoAdapter adapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is given. The holder is stored in the
            // view's tag so that later calls skip the view lookups.
            convertView = mInflater.inflate(R.layout.adapter_shop_evaluation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final Item items = (Item) getDatas().get(position);
        Member member = items.member;
        // Appending "" gives a String for any face value; a null face becomes the text "null".
        Utils.setImg(context, holder.ivHead, member.face + "");

        holder.tvMobile.setText(member.nickname);
        // Float.parseFloat throws on a null or non-numeric score, so the score must be a number
        // string such as "4.5".
        holder.rbStar.setRating(Float.parseFloat(items.score));
        try {
            // A percent sign that is not followed by two hex digits is rewritten as %25 so
            // URLDecoder accepts it. For example, "50% off" becomes "50%25 off" and decodes back
            // to "50% off", while "a%20b" decodes to "a b".
            String escaped = items.content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            holder.tvEvaContent.setText(URLDecoder.decode(escaped, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // If decoding still fails, the raw content is shown as it is.
            holder.tvEvaContent.setText(items.content);
        }
        // Each row gets a new PhotoAdapter over that item's photo_list; the field holds only the
        // most recent one.
        adapter = new PhotoAdapter(context);
        holder.gvPhoto.setAdapter(adapter);
        adapter.setDatas(items.photo_list);
        adapter.notifyDataSetChanged();
        // Here position is the index of the tapped photo, passed as "page" along with the whole
        // list as "pics". putStringArrayList needs an ArrayList, so photo_list must be one at
        // runtime.
        holder.gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, LookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", (ArrayList<String>) items.photo_list);
                intent.putExtras(bundle);
                intent.putExtra("page", position);
                context.startActivity(intent);
                ((EvalueManagerActivity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        String eliminateTime = Utils.convertDate(items.dateline, "yyyy-MM-dd HH:mm");
        holder.tvEvaTime.setText(eliminateTime);
        // Both branches set the visibility of llReply and tvReply, because a recycled row may
        // still show the other state.
        if (TextUtils.isEmpty(items.reply)) {
            holder.llReply.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.VISIBLE);
            // The reply screen is keyed by this item's comment_id.
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EvaluationReplyActivity.class);
                    intent.putExtra("comment_id", items.comment_id);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.llReply.setVisibility(View.VISIBLE);
            try {
                String escaped = items.reply.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                holder.tvReplyContent.setText(URLDecoder.decode(escaped, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String eliminateTimes = Utils.convertDate(items.reply_time, "yyyy-MM-dd HH:mm");
            holder.tvReplyTime.setText(eliminateTimes);
            holder.tvReply.setVisibility(View.GONE);
        }
        // Opens the order behind this review, passing the fixed type value 7 together with
        // order_id.
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("order_id", items.order_id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        RoundImageView ivHead;
        TextView tvMobile;
        TextView tvReply;
        RatingBar rbStar;
        TextView tvEvaContent;
        GridViewForScrollView gvPhoto;
        TextView tvEvaTime;
        TextView tvReplyContent;
        TextView tvReplyTime;
        LinearLayout llReply;
        TextView tvLook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
