/*
 * Prints a delivery-order receipt on a Bluetooth printer through BtPrintUtil. Each line is 32
 * bytes wide, measured in GBK bytes, so a Chinese character takes two columns and a Latin letter
 * or digit takes one. print either fetches the order detail and re-enters itself with the
 * response, or queues the sections in a fixed order and then calls printUtil.print(). The sections
 * are: header, order details, remarks, products per bag, other fees, offers, totals and customer.
 * Long text is cut into 20-byte chunks by subStringByBytes and removed by replaceStr, and padding
 * helpers align the columns.
 */
package com.dorlalio.stores.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.print.utils.print.BtPrintUtil;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.BuyerLabelBean;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.ProductInfo;
import com.orhanobut.hawk.Hawk;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPrintUtils {

    /**
     * Column widths in GBK bytes for a product row: name, quantity and price. 20 + 6 + 6 make up
     * the 32-byte line that addDotText and the fee rows also use.
     */
    public static final int leftWeight = 20;
    public static final int centerWeight = 6;
    public static final int endWeight = 6;

    /**
     * @des 请求订单详情后打印
     */
    private static void requestEngDetail(Context context, String Url, String orderId, BtPrintUtil printUtil){

        // The request body is a JSON object holding only order_id, sent to the given relative
        // endpoint.
        JSONObject object = new JSONObject();
        try {

            object.put("order_id", orderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpEngRequest(Url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {

                // Passes the fetched order back to print with isRequest false, so the second pass
                // lays out the receipt instead of requesting again.
                Data data = response.data;

                print(context,printUtil,data,false);

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the progress dialog is dismissed and nothing is printed.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * With isRequest true, only orderData.order_id is used: the full order is fetched and printed
     * later in the request callback, so this call returns before anything is printed. With false,
     * every section is queued on printUtil and sent by the final printUtil.print().
     */
    public static void print(Context context, BtPrintUtil printUtil, Data orderData, boolean isRequest){

        if (isRequest){
            Yr.d(isRequest);

            requestEngDetail(context,"biz/v3/waimai/order/detail",orderData.order_id,printUtil);

            return;
        }

        //读取当前语言设置
        Hawk.get("language", 0);

        printUtil.addSeparate(1);

        //判断是否有预约时间
        if ("0".equals(orderData.pei_time)) {
            // A pei_time of "0" gets the plain day number. Any other value adds the bracketed
            // scheduled marker from R.string.p预 after the number.
            printUtil.addTitle(" #" + orderData.day_num, true);
        } else {
            printUtil.addTitle(" #" + orderData.day_num+context.getString(R.string.left)+context.getString(R.string.p预)+context.getString(R.string.right), true);
        }

        printUtil.addTitle(" #" + orderData.shop_title + "#", false);

        // An online_pay of "0" prints the cash-on-delivery banner; any other value, null included,
        // prints the online-payment banner.
        if ("0".equals(orderData.online_pay)) {
            printUtil.addTitle("--" + context.getString(R.string.p货到付款) + "--", true);
        } else {
            printUtil.addTitle("--" + context.getString(R.string.p在线支付) + "--", true);
        }

        //分隔线
        printUtil.addSplitLine("-");
        //订单编号
        printUtil.addLineText(context.getString(R.string.p订单号m) + " " + orderData.order_id);
        //下单时间
        String dateline = Utils.convertDate(orderData.dateline, "MM-dd HH:mm");
        printUtil.addLineText(context.getString(R.string.p下单时间m) + " " + dateline);

        //配送方式
        printUtil.addLineText(context.getString(R.string.p配送方式m) + " " + PeiTimeUtils.getPeiType(context, orderData.pei_type));

        //送达时间
        String delivertime = PeiTimeUtils.getPeiTimeLabel(context, orderData.pei_time,orderData.pei_type);
        // The delivery time text comes from PeiTimeUtils. It is an immediate label when pei_time
        // is "0"; otherwise it is the time formatted as yyyy-MM-dd HH:mm.
        printUtil.addLineText(context.getString(R.string.p送达时间)+" " + delivertime);

        Yr.d();

        //构建订单标签
        StringBuffer tag = new StringBuffer();
        // Each tag's content is appended with a trailing comma, so tags "A" and "B" build "A,B,".
        if (!(orderData.tag_list == null || orderData.tag_list.isEmpty())) {
            for (BuyerLabelBean label : orderData.tag_list) {
                tag.append(label.content+",");
            }
        }

        //订单备注
        if (!Utils.isEmpty(orderData.intro)) {
            // With a remark, the tags keep their trailing comma as a separator, so tags "A","B"
            // and remark "C" print "A,B,C". With tags only, the last comma is cut off to give
            // "A,B". Nothing is printed when both are empty.
            printUtil.addBoldContent(context.getString(R.string.p备注m) + " "+tag+orderData.intro, true);
        }else if (!Utils.isEmpty(tag.toString())){
            printUtil.addBoldContent(context.getString(R.string.p备注m) + " "+tag.substring(0,tag.length()-1), true);
        }

        printUtil.addSeparate(1);



        PrintTableData table = new PrintTableData();

        List<List<String>> content = new ArrayList<>();

        // Multi-bag orders are regrouped by JsonUtils into one list per bag, and each bag gets a
        // numbered header from 1 before its products. Otherwise every product goes under a single
        // bag-1 header.
        if (JsonUtils.isMultiBags(orderData.products)) {//套袋
            List<List<ProductInfo>> bagsProductList = JsonUtils.remakeProductList(orderData.products);
            for (int i = 0; i < bagsProductList.size(); i++) {

                //多袋打印提示
                printBagNum(context, printUtil, i + 1);

                List<ProductInfo> bagsDetailList = bagsProductList.get(i);
                for (int j = 0; j < bagsDetailList.size(); j++) {
                    ProductInfo productInfo = bagsDetailList.get(j);

                    printProduct(printUtil, productInfo);
                }
            }
        } else {//不套袋
            printBagNum(context, printUtil, 1);
            List<ProductInfo> detail = orderData.products;
            for (int i = 0; i < detail.size(); i++) {
                ProductInfo productInfo = detail.get(i);
                printProduct(printUtil, productInfo);
            }
        }

        //其他费用 (包含 包装费、增值税、配送费)
        printUtil.addBoldContent(addDotText(context.getString(R.string.p其他费用)), false);
        // The header above is always printed, but printOtherData adds only rows with positive or
        // non-zero values, so this section can stay empty. The offers section prints its own
        // header only when needed.
        printOtherData(context, printUtil, orderData);
        //优惠信息
        printOfferData(context, printUtil, orderData);



        //费用
        printUtil.addBoldContent(addDotText(context.getString(R.string.p费用)), false);
        printFeeData(context, printUtil, orderData);

        //客户信息
        printUtil.addBoldContent(addDotText(context.getString(R.string.p顾客)), false);
        printUtil.addLineText(context.getString(R.string.p顾客m) + orderData.contact);
        printUtil.addLineText(context.getString(R.string.p电话m) + orderData.mobile);

        //判断地址信息
        if ("3".equals(orderData.pei_type)) {//到店不显示地址
            // A pei_type of "3" (the in-store code in PeiTimeUtils.getPeiType) prints a fixed line
            // instead of an address. Otherwise addr is printed, with house appended when house is
            // non-empty.
            printUtil.addLineText(context.getString(R.string.到店订单));
        } else {
            if (TextUtils.isEmpty(orderData.house)) {
                //只有地址
                printUtil.addLineText(context.getString(R.string.p地址m) + orderData.addr);
            } else {
                printUtil.addLineText(context.getString(R.string.p地址m) + orderData.addr + orderData.house);
            }
        }

        // Three separator feeds follow the address before printUtil.print() sends everything
        // queued.
        printUtil.addSeparate(3);
        printUtil.print();
    }

    //费用
    private static void printFeeData(Context context, BtPrintUtil printUtil, Data orderData) {

        //原价
        printUtil.addLineText(getFillCenterText(context.getString(R.string.p原价),
                NumberFormatUtils.getInstance().format(orderData.total_price),
                32));
        //实付
        printUtil.addBoldContent(getFillCenterText(context.getString(R.string.p实际支付),
                NumberFormatUtils.getInstance().format(orderData.amount),
                16), true);
    }

    /**
     * True for null or for a value at or below zero. An unparseable string gives true.
     */
    private static boolean isNullOrZero(String value){
        if (value == null){
            return true;
        }else{
            try{
                if (Float.parseFloat(value) <= 0){
                    return true;
                }else{
                    return false;
                }
            } catch(Exception e){
                return true;
            }
        }
    }

    //优惠
    private static void printOfferData(Context context, BtPrintUtil printUtil, Data orderData) {

        //不显示优惠的话，直接终止流程
        if ( isNullOrZero(orderData.hongbao) && isNullOrZero(orderData.first_youhui) && isNullOrZero(orderData.coupon) &&
                isNullOrZero(orderData.order_youhui) && isNullOrZero(orderData.discount_youhui) && isNullOrZero(orderData.payment_discount_amount) ){
            // The whole offers section, header included, is skipped when all six discount fields
            // are null, not above zero, or unparseable.
            return;
        }

        printUtil.addBoldContent(addDotText(context.getString(R.string.p优惠)), false);

        // Each discount above zero gets its own row with a minus before the formatted amount. For
        // example "3" becomes "-$3", right-aligned on a 32-byte line.
        if (!isNullOrZero(orderData.hongbao)) {
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p红包)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.hongbao)
                    , 32));
        }

        //首单优惠
        if (!isNullOrZero(orderData.first_youhui)) {
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p首单)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.first_youhui)
                    , 32));
        }
        if (!isNullOrZero(orderData.coupon)) {
            //优惠券优惠
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p优惠券)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.coupon)
                    , 32));

        }
        if (!isNullOrZero(orderData.order_youhui)) {
            //满减优惠

            printUtil.addLineText(getFillCenterText(context.getString(R.string.p满减)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.order_youhui)
                    , 32));
        }
        if (!isNullOrZero(orderData.discount_youhui)) {
            //折扣优惠

            printUtil.addLineText(getFillCenterText(context.getString(R.string.p折扣)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.discount_youhui)
                    , 32));
        }
        if (!isNullOrZero(orderData.payment_discount_amount)) {
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p支付优惠)
                    , "-" + NumberFormatUtils.getInstance().format(orderData.payment_discount_amount)
                    , 32));
        }

    }

    /**
     * @des 打印其他费用
     * @param printUtil
     * @param orderData
     */
    private static void printOtherData(Context context, BtPrintUtil printUtil, Data orderData) {

        //package_price 包装费
        if (!TextUtils.isEmpty(orderData.package_price) && Float.parseFloat(orderData.package_price) > 0) {
            // The package-fee row appears only when package_price is non-empty and parses above
            // zero; freight below follows the same rule. A non-numeric value makes
            // Float.parseFloat throw.
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p打包费)
                    , "" + NumberFormatUtils.getInstance().format(orderData.package_price)
                    , 32));
        }
        //vat 增值税
        if (ParseUtil.showVatView(orderData.vat)) {
            // The VAT row is shown when ParseUtil.showVatView finds a non-zero rate. The label is
            // filled with the rate as a percent (in an English locale "0.1" gives "10%"), and the
            // printed amount comes from vat_amount, not the rate.
            printUtil.addLineText(getFillCenterText(String.format(context.getString(R.string.p增值税),NumberFormatUtils.getPercentNum(orderData.vat)),
                    NumberFormatUtils.getInstance().format(orderData.vat_amount),
                    32));
        }
        //freight 配送费
        if (!TextUtils.isEmpty(orderData.freight) && Float.parseFloat(orderData.freight) > 0) {
            printUtil.addLineText(getFillCenterText(context.getString(R.string.p配送费)
                    , "" + NumberFormatUtils.getInstance().format(orderData.freight)
                    , 32));
        }
    }

    /**
     * 打印打包袋序号
     *
     * @param bagNum
     */
    private static void printBagNum(Context context, BtPrintUtil printUtil, int bagNum) {

        // Language index 0 puts the bag number before the label; any other index puts it after.
        // addDotText then centres the result between dashes.
        int mIndex = Hawk.get("language", 0);
        if (mIndex == 0){//汉字
            printUtil.addBoldContent(addDotText(bagNum + context.getString(R.string.p号打包袋)), false);
        }else{
            printUtil.addBoldContent(addDotText(context.getString(R.string.p号打包袋) + bagNum), false);
        }

    }

    /**
     * Prints one product: a 32-byte row of name, quantity and price, continuation lines for a long
     * name, specification and ingredient lines, then one separator feed.
     */
    private static void printProduct(BtPrintUtil printUtil, ProductInfo product) {
        String num;
        // Quantities above 1 are bracketed, so "3" gives "[x3]", while "1" gives "x1". A
        // non-empty, non-numeric value makes Integer.parseInt throw.
        if (!TextUtils.isEmpty(product.product_number) && Integer.parseInt(product.product_number) > 1) {
            num = "[x" + product.product_number + "]";
        } else {
            num = "x" + product.product_number;
        }

        //含配料的价格
        String price = NumberFormatUtils.getInstance().format(product.prices_with_ingredients);
        String nameStr = "";
        // Language index 0 uses the Chinese product name; any other index uses the English name.
        int mIndex = Hawk.get("language", 0);
        if (mIndex == 0){
            nameStr = product.cn_product_name;
        }else{
            nameStr = product.en_product_name;
        }

        // The GBK byte length decides the wrapping below. If encoding fails, the empty array keeps
        // the whole name on one line.
        byte[] bytes = new byte[0];

        try {
            bytes = nameStr.getBytes("GBK");
            ELog.i("bytes.length" + bytes.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String name1 = nameStr;
        String name2 = "";
        String name3 = "";

        //大于 20 个汉字 两行打印截不住，需要分三行打印
        if (bytes.length > leftWeight * 2) {
            // Names over 40 bytes become two 20-byte parts plus the remainder, and names over 20
            // bytes become 20 bytes plus the remainder. A 25-character Chinese name (50 bytes)
            // yields 10, 10 and 5 characters. Only the first part goes in the table row; the rest
            // print unpadded on their own lines, and the third part is not limited in length.
            name1 = subStringByBytes(nameStr, leftWeight);
            name2 = replaceStr(nameStr, name1);//除掉第一行
            name2 = subStringByBytes(name2, leftWeight);
            name3 = replaceStr(nameStr, name1 + name2);
        } else if (bytes.length > leftWeight ) {
            //需要两行打印
            name1 = subStringByBytes(nameStr, leftWeight);
            name2 = replaceStr(nameStr, name1);//除掉第一行
        }
        // fillRight pads the name to 20 bytes, and fillLeft right-aligns quantity and price in 6
        // bytes each. For example "Tea" gets 17 trailing spaces, "x1" gets 4 leading spaces and
        // "$3.5" gets 2. A value wider than its column gets no padding and pushes the row past 32
        // bytes.
        printUtil.addLineText(fillRight(leftWeight, name1) + fillLeft(centerWeight, num) + fillLeft(endWeight, price));

        if (!TextUtils.isEmpty(name2)) {
            printUtil.addLineText(name2);
        }
        if (!TextUtils.isEmpty(name3)) {
            printUtil.addLineText(name3);
        }

        //规格
        StringBuilder specification = new StringBuilder();
        try {
            if (product.specification != null && product.specification.size() > 0) {
                // Specification values are joined with "+", so "Large" and "Hot" give "Large+Hot".
                // The result is then bracketed and wrapped at 20 bytes.
                specification = new StringBuilder(product.specification.get(0).val);
                if (product.specification.size() > 1) {
                    for (int i = 1; i < product.specification.size(); i++) {
                        specification.append("+").append(product.specification.get(i).val);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(specification)) {
            pringtSpecification("[" + specification.toString() + "]", printUtil);
        }

        //配料
        if (product.ingredient != null && product.ingredient.size() > 0) {
            for (int i = 0; i < product.ingredient.size(); i++) {
                ProductInfo.Ingredient ingredient = product.ingredient.get(i);
                if (ingredient != null) {
                    // Each non-null ingredient prints as "(+count) title", wrapped into 20-byte
                    // lines.
                    printIngredient("(+" + ingredient.number + ") " + ingredient.title, printUtil);
                }
            }
        }
        printUtil.addSeparate(1);
    }


    /**
     * Wraps text into lines of at most 20 GBK bytes. It repeatedly cuts a chunk with
     * subStringByBytes and removes the same number of characters with replaceStr until nothing
     * remains.
     */
    private static void pringtSpecification(String nameStr, BtPrintUtil printUtil) {

        while (!TextUtils.isEmpty(nameStr)) {
            String newStr = subStringByBytes(nameStr, leftWeight);
            printUtil.addLineText(newStr);
            nameStr = replaceStr(nameStr, newStr);
        }
    }

    /**
     * Uses the same wrapping loop as pringtSpecification, but returns at once on null or empty
     * input.
     */
    private static void printIngredient(String name, BtPrintUtil printUtil) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String nameStr = name;
        while (!TextUtils.isEmpty(nameStr)) {
            String newStr = subStringByBytes(nameStr, leftWeight);
            printUtil.addLineText(newStr);
            nameStr = replaceStr(nameStr, newStr);
        }
    }

    /**
     * 按字节截取string，中文为2个字节，字母或数字为1个字节
     */
    private static String subStringByBytes(String s, int length) {
        if (s != null) {
            try {
                byte[] bytes = s.getBytes("GBK"); // 由于汉字占用2个字节所以要将他转成byte
                if (bytes.length > length) { // 长度大于最大长度时
                    // Decoding the first length bytes tells how many characters fit. If the cut
                    // splits a two-byte character, the dangling byte decodes as one extra
                    // character, and the re-encoded check below drops it. Example: "ab汉字" with
                    // length 3 decodes to 3 characters, "ab汉" is 4 bytes, so the result is "ab".
                    // Null or strings within the limit come back unchanged.
                    int newLength = new String(bytes, 0, length, "GBK").length(); // 得到截取后字符串的字符数
                    s = s.substring(0, newLength); // 按该字符数截取原字符串
                    // 下面是防止截断不完全
                    byte[] bytes2 = s.getBytes("GBK"); // 再次转成byte得到字符串长度
                    if (bytes2.length > length) {
                        newLength--; // 如果再次获得的长度依旧大于最大长度，则将得到的字符长度减一
                        s = s.substring(0, newLength);
                    }
                }
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        return s;
    }

    /**
     * Removes the first delData.length() characters of str without checking that they match, so
     * callers must pass a prefix of str, as the wrapping loops do. An empty delData returns str
     * unchanged.
     */
    public static String replaceStr(String str, String delData) {
        StringBuilder temp = new StringBuilder(str);
        temp.replace(0, delData.length(), "");
        return temp.toString();
    }

    /**
     * 右填充，靠左侧齐
     *
     * @param count
     * @param oriStr
     * @return
     */
    private static String fillRight(int count, String oriStr) {
        StringBuilder builder = new StringBuilder(oriStr);
        try {
            // Pads with spaces up to count GBK bytes, so "汉a" (3 bytes) with count 20 gets 17
            // spaces. A string already at or over count gets no padding and is not cut.
            int newCount = count - oriStr.getBytes("GBK").length;
            for (int i = 0; i < newCount; i++) {
                builder.append(" ");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * 左填充，靠右侧齐
     *
     * @param count
     * @param oriStr
     * @return
     */
    private static String fillLeft(int count, String oriStr) {
        StringBuilder builder = new StringBuilder();
        try {
            // Uses the same byte arithmetic as fillRight, but the spaces go before the string,
            // right-aligning it within count bytes.
            int newCount = count - oriStr.getBytes("GBK").length;
            for (int i = 0; i < newCount; i++) {
                builder.append(" ");
            }
            builder.append(oriStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * @des  传入的字符串两边用"-"填充，将字符串显示在中间。
     * @param oriStr
     * @return
     */
    public static String addDotText(String oriStr) {
        StringBuilder builder = new StringBuilder();

        try {
            int count = 32; //打印行宽32个字节
            String contetnStr = " "+oriStr+" ";
            // Each side gets half of the remaining bytes as dashes. " 优惠 " is 6 bytes, leaving 26,
            // so 13 dashes per side make 32. An odd remainder such as " Fee " (5 bytes, 27 left)
            // also gets 13 per side, giving a 31-byte line.
            int space = count - contetnStr.getBytes("GBK").length;
            int space2 = space / 2;
            for (int i = 0; i < space2; i++) {
                builder.append("-");
            }
            builder.append(" "+oriStr+" ");

            for (int i = 0; i < space2; i++){
                builder.append("-");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Puts StrLeft at the start and StrRight at the end of a line count GBK bytes wide, filling
     * the gap with spaces. "原价" (4 bytes) and "$12.5" (5 bytes) with count 32 get 23 spaces
     * between them. When the two together reach count, they are joined with no space.
     */
    public static String getFillCenterText(String StrLeft, String StrRight, int count) {

        StringBuilder builder = new StringBuilder(StrLeft);

        try {
            String allStr = StrLeft + StrRight;
            int newCount = count - allStr.getBytes("GBK").length;
            for (int i = 0; i < newCount; i++) {
                builder.append(" ");
            }
            builder.append(StrRight);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
