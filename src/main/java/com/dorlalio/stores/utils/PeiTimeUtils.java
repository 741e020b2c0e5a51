/*
 * Maps an order's pei_time and pei_type strings to display text. A pei_time of "0" gets an
 * immediate label (self-pickup when pei_type is "3", delivery otherwise), and any other value is
 * formatted as a date by Utils.convertDate. pei_type codes map to platform, merchant or in-store
 * labels. The variants ending in 2 make the same choices but return other string resources, and
 * setPeiTimeLabel writes the result to a TextView.
 */
package com.dorlalio.stores.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorlalio.stores.R;

/**
 * 配送时间与配送方式的显示文本
 */
public class PeiTimeUtils {
    /**
     * 设置显示的配送时间
     * @param peiTime
     * @param pei_type
     */
    public static void setPeiTimeLabel(TextView tv, String peiTime , String pei_type){

        // pei_type is read only when pei_time is "0", so an empty or null pei_time goes straight
        // to convertDate.
        if (!TextUtils.isEmpty(peiTime) && peiTime.equals("0")){
            if (pei_type.equals("3")){
                tv.setText(R.string.立即自提);
            }else{
                tv.setText(R.string.立即送达);
            }

        }else{
            tv.setText(Utils.convertDate(peiTime,"yyyy-MM-dd HH:mm"));
        }
    }
    public static String getPeiTimeLabel(Context context, String peiTime , String pei_type){

        if (!TextUtils.isEmpty(peiTime) && peiTime.equals("0")){
            if (pei_type.equals("3")){
                return context.getString(R.string.p立即自提);
            }else{
                return context.getString(R.string.p立即送达);
            }

        }else{
            return Utils.convertDate(peiTime,"yyyy-MM-dd HH:mm");
        }
    }

    public static String getPeiTimeLabel2(Context context, String peiTime , String pei_type){

        if (!TextUtils.isEmpty(peiTime) && peiTime.equals("0")){
            if (pei_type.equals("3")){
                return context.getString(R.string.p立即自提2);
            }else{
                return context.getString(R.string.p立即送达2);
            }

        }else{
            return Utils.convertDate(peiTime,"yyyy-MM-dd HH:mm");
        }
    }

    public static String getPeiType(Context context , String pei_type){

        // "1" and any unknown code give the platform-delivery label, "0" gives the
        // merchant-delivery label and "3" gives the in-store label. Switching on a null string
        // throws NullPointerException.
        switch (pei_type){
            case "1":
                return context.getString(R.string.p平台配送);
            case "0":
                return context.getString(R.string.p商家自主配送);
            case "3":
                return context.getString(R.string.p到店);
            default:
                return context.getString(R.string.p平台配送);
        }
    }

    public static String getPeiType2(Context context , String pei_type){

        // Uses the same mapping as getPeiType, with different resources for the platform and
        // in-store labels.
        switch (pei_type){
            case "1":
                return context.getString(R.string.平台配送);
            case "0":
                return context.getString(R.string.p商家自主配送);
            case "3":
                return context.getString(R.string.到店2);
            default:
                return context.getString(R.string.平台配送);
        }
    }
}
