/*
 * Maps an order's string-coded fields (order status, refund status, delivery type, comment,
 * reminder count and reply time) to one of the int STATUS_ constants below. result() runs every
 * check in a fixed priority order and returns the first match. The three results overloads take a
 * type selector and run only the group of checks for that type, for Item, OrderListBean.ItemsBean
 * and Data models. Input that matches no rule yields STATUS_NO. Several checks use
 * Integer.parseInt, so a null or non-numeric value reaching them throws NumberFormatException
 * instead of giving STATUS_NO.
 */
package com.dorlalio.stores.utils;

import android.text.TextUtils;

import com.dorlalio.stores.net.model.Comment;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.OrderListBean;

public class JudgeOrderStatus {
    public static final int STATUS_WILL_REFUND = 101;   //待退款
    public static final int STATUS_CANCEL__REFUND = 102;    //退款中
    public static final int STATUS_REFUNDED = 103;    //已完成退款
    public static final int STATUS_CANCEL = 104;    //已取消
    public static final int STATUS_RECEIVE = 105;       //待接单
    public static final int STATUS_COMPLETE_REPLY = 106;       //已完成(已回复)
    public static final int STATUS_WILL_REPLY = 107;       //处理中(待回复评论)
    public static final int STATUS_WILL_COMMENT = 108;       //处理中(评论中)
    public static final int STATUS_START_SEND = 110;       //待配送
    public static final int STATUS_WILL_COMPLETE_SEND = 111;       //配送中
    public static final int STATUS_SEND_COMPLETED = 112;       //已送达
    public static final int STATUS_STAFF_START_SEND = 113;       //骑手已接单
    public static final int STATUS_TAKE = 114;       //待取货
    public static final int STATUS_STAFF_WILL_COMPLETE_SEND = 115;       //骑手配送中
    /**
     * Fallback returned by every method here when no rule matches the given fields.
     */
    public static final int STATUS_NO = 116;       //无状态
    public static final int STATUS_REMINDERS_REPLY = 117;       //催单回复中
    public static final int STATUS_REMINDERS_ISREPLY = 118;       //催单有回复
    public static final int STATUS_COOK_FINISH = 119;       //备货完成


    /**
     * Checks run in priority order: order status "0" or "-1", then the delivery-type branches,
     * then comment state for status "8", then refund state; the first match wins. For example
     * status "8", peiType "0", comment_id "12" and an empty reply skips the delivery branch,
     * because "8" is not 1 to 4, and returns STATUS_WILL_REPLY.
     */
    public static int result(String status, String refundStatus, Comment comment, String peiType) {

        // These two status checks come first, so an order with status "0" or "-1" is never
        // reported by its delivery, comment or refund state.
        if ("0".equals(status)) {
            return STATUS_RECEIVE;//待接单

        } else if ("-1".equals(status)) {
            return STATUS_CANCEL;//已取消
        }



        // For peiType "0", a status outside "1" to "4" falls through to the comment and refund
        // checks below.
        if ("0".equals(peiType)) {//配送方式
            if ("1".equals(status)||"2".equals(status)) {
                return STATUS_START_SEND;//待配送
            } else if ("3".equals(status)) {
                return STATUS_WILL_COMPLETE_SEND;//配送中
            }
            else if ("4".equals(status)) {
                return STATUS_SEND_COMPLETED;//已送达
            }
        }else  if(("1").equals(peiType)){
            if ("1".equals(status)||"2".equals(status)) {
                return STATUS_COOK_FINISH;//备货完成
            } else if ("3".equals(status)) {
                return STATUS_STAFF_WILL_COMPLETE_SEND;    //配送中
            }
            // For peiType "1", every unmatched status stops here, so comment and refund states are
            // never reported; status "8" with a reply gives STATUS_NO, not STATUS_COMPLETE_REPLY.
            return STATUS_NO;
        }else  if(("3").equals(peiType)){

            // Status 1 to 7 gives STATUS_TAKE; other numbers fall through. A null or non-numeric
            // status throws NumberFormatException here.
            if (Integer.parseInt(status) > 0 && Integer.parseInt(status) < 8) {
                return STATUS_TAKE;    //待取货
            }

        }


        // A non-empty reply is checked first, then a positive comment_id with no reply, then
        // comment_id "0". comment_id is parsed only when status is "8" and the reply is empty, and
        // a negative id matches none of the three.
        if (comment != null) {
            if ("8".equals(status) && !TextUtils.isEmpty(comment.reply)) {
                return STATUS_COMPLETE_REPLY;//已完成
            } else if ("8".equals(status) && Integer.parseInt(comment.comment_id) > 0 && TextUtils.isEmpty(comment.reply)) {
                return STATUS_WILL_REPLY; //待回复
            } else if ("8".equals(status) && "0".equals(comment.comment_id)) {
                return STATUS_WILL_COMMENT;//待评论
            }
        }


        // refundStatus "3" maps to STATUS_REFUNDED only when status is "-2"; status.equals is
        // reached only for refundStatus "3", so a null status then throws NullPointerException.
        if (!("0").equals(status)) {
            if ("1".equals(refundStatus)) {
                return STATUS_WILL_REFUND;
            } else if ("2".equals(refundStatus)) {
                return STATUS_REFUNDED;
            } else if ("3".equals(refundStatus) && status.equals("-2")) {
                return STATUS_REFUNDED;
            }
        }




        return STATUS_NO;
    }


    /**
     * The type argument picks exactly one group of checks; each case either returns or breaks, so
     * there is no fall-through between cases, and a type with no case, such as 6, gives STATUS_NO.
     */
    public static int results(int type,Item item) {
        switch (type) {
            case 1:
                if ("0".equals(item.order_status)) {
                    return STATUS_RECEIVE;//待接单
                }
                break;
            case 2:
                if ("0".equals(item.pei_type)) {//配送方式
                    if ("1".equals(item.order_status)||"2".equals(item.order_status)) {
                        return STATUS_START_SEND;//待配送
                    } else if ("3".equals(item.order_status)) {
                        return STATUS_WILL_COMPLETE_SEND;//配送中
                    }
                    else if ("4".equals(item.order_status)) {
                        return STATUS_SEND_COMPLETED;//已送达
                    }
                }else  if(("1").equals(item.pei_type)){
                    if ("1".equals(item.order_status)||"2".equals(item.order_status)) {
                        return STATUS_COOK_FINISH;//备货完成
                    } else if ("3".equals(item.order_status)) {
                        return STATUS_STAFF_WILL_COMPLETE_SEND;    //配送中
                    }
                }
                break;
            case 3:
                if(("3").equals(item.pei_type)){
                    if (Integer.parseInt(item.order_status) > 0 && Integer.parseInt(item.order_status) < 8) {
                        return STATUS_TAKE;    //待取货
                    }
                }
                break;
            case 4:
                // cui_count must parse as an integer, and reply_time must be non-null when the
                // count is positive. A reply_time longer than one character counts as replied; for
                // example cui_count "2" with reply_time "" gives STATUS_REMINDERS_REPLY.
                if (Integer.parseInt(item.cui_count)>0) {
                    if(item.reply_time.length()>1){
                        return STATUS_REMINDERS_ISREPLY;    //催单有回复
                    }else{
                        return STATUS_REMINDERS_REPLY;    //催单回复中
                    }
                }
                break;
            case 5:
                // Unlike result(), refund_status "-1" or "3" gives STATUS_CANCEL__REFUND here
                // whatever the order status, except "0".
                if (!("0").equals(item.order_status)) {
                    if ("1".equals(item.refund_status)) {
                        return STATUS_WILL_REFUND;
                    } else if ("-1".equals(item.refund_status)||"3".equals(item.refund_status)) {
                        return STATUS_CANCEL__REFUND;
                    }
                    else if ("2".equals(item.refund_status)) {
                        return STATUS_REFUNDED;
                    }
                }
                break;
            case 7:
                if (item.comment_info!=null) {
                    if ("8".equals(item.order_status) && !TextUtils.isEmpty(item.comment_info.reply)) {
                        return STATUS_COMPLETE_REPLY;//已完成
                    } else if ("8".equals(item.order_status) && Integer.parseInt(item.comment_info.comment_id) > 0 && TextUtils.isEmpty(item.comment_info.reply)) {
                        return STATUS_WILL_REPLY; //待回复
                    } else if ("8".equals(item.order_status) && "0".equals(item.comment_info.comment_id)) {
                        return STATUS_WILL_COMMENT;//待评论
                    }
                }
                break;
            case 8:
                if ("-1".equals(item.order_status)) {
                    return STATUS_CANCEL;//已取消
                }
                // && binds tighter than ||, so refund_status "2" is enough on its own, while "3"
                // also needs order_status "-2"; for example refund "3" with order "5" falls
                // through to STATUS_NO. order_status.equals runs only for refund "3".
                if ("2".equals(item.refund_status)||("3").equals(item.refund_status)&&item.order_status.equals("-2")) {
                    return STATUS_REFUNDED;
                }
                break;
        }
        return STATUS_NO;
    }

    /**
     * Same groups as results(int, Item), except that type 2 handles only pei_type "0"; a pei_type
     * "1" item gives STATUS_NO for type 2.
     */
    public static int results2(int type, OrderListBean.ItemsBean item) {
        switch (type) {
            case 1:
                if ("0".equals(item.order_status)) {
                    return STATUS_RECEIVE;//待接单
                }
                break;
            case 2:
                if ("0".equals(item.pei_type)) {//配送方式
                    if ("1".equals(item.order_status)||"2".equals(item.order_status)) {
                        return STATUS_START_SEND;//待配送
                    } else if ("3".equals(item.order_status)) {
                        return STATUS_WILL_COMPLETE_SEND;//配送中
                    }
                    else if ("4".equals(item.order_status)) {
                        return STATUS_SEND_COMPLETED;//已送达
                    }
                }
                break;
            case 3:
                if(("3").equals(item.pei_type)){
                    if (Integer.parseInt(item.order_status) > 0 && Integer.parseInt(item.order_status) < 8) {
                        return STATUS_TAKE;    //待取货
                    }
                }
                break;
            case 4:
                if (Integer.parseInt(item.cui_count)>0) {
                    if(item.reply_time.length()>1){
                        return STATUS_REMINDERS_ISREPLY;    //催单有回复
                    }else{
                        return STATUS_REMINDERS_REPLY;    //催单回复中
                    }
                }
                break;
            case 5:
                if (!("0").equals(item.order_status)) {
                    if ("1".equals(item.refund_status)) {
                        return STATUS_WILL_REFUND;
                    } else if ("-1".equals(item.refund_status)||"3".equals(item.refund_status)) {
                        return STATUS_CANCEL__REFUND;
                    }
                    else if ("2".equals(item.refund_status)) {
                        return STATUS_REFUNDED;
                    }
                }
                break;
            case 7:
                if (item.comment_info!=null) {
                    if ("8".equals(item.order_status) && !TextUtils.isEmpty(item.comment_info.reply)) {
                        return STATUS_COMPLETE_REPLY;//已完成
                    } else if ("8".equals(item.order_status) && Integer.parseInt(item.comment_info.comment_id) > 0 && TextUtils.isEmpty(item.comment_info.reply)) {
                        return STATUS_WILL_REPLY; //待回复
                    } else if ("8".equals(item.order_status) && "0".equals(item.comment_info.comment_id)) {
                        return STATUS_WILL_COMMENT;//待评论
                    }
                }
                break;
            case 8:
                if ("-1".equals(item.order_status)) {
                    return STATUS_CANCEL;//已取消
                }
                if ("2".equals(item.refund_status)||("3").equals(item.refund_status)&&item.order_status.equals("-2")) {
                    return STATUS_REFUNDED;
                }
                break;
        }
        return STATUS_NO;
    }

    /**
     * Types 1, 2, 3 and 7 share one chain that mirrors result() without its cancel and refund
     * steps; types 4, 5 and 8 match the Item version.
     */
    public static int results(int type, Data data) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 7:
                if ("0".equals(data.order_status)) {
                    return STATUS_RECEIVE;//待接单
                }


                // Unlike result(), pei_type "1" with an unmatched status does not stop here but
                // falls through to the comment checks.
                if ("0".equals(data.pei_type)) {//配送方式
                    if ("1".equals(data.order_status)||"2".equals(data.order_status)) {
                        return STATUS_START_SEND;//待配送
                    } else if ("3".equals(data.order_status)) {
                        return STATUS_WILL_COMPLETE_SEND;//配送中
                    }
                    else if ("4".equals(data.order_status)) {
                        return STATUS_SEND_COMPLETED;//已送达
                    }
                }else  if(("1").equals(data.pei_type)){
                    if ("1".equals(data.order_status)||"2".equals(data.order_status)) {
                        return STATUS_COOK_FINISH;//备货完成
                    } else if ("3".equals(data.order_status)) {
                        return STATUS_STAFF_WILL_COMPLETE_SEND;    //配送中
                    }
                }else  if(("3").equals(data.pei_type)){

                    // Throws NumberFormatException for a null or non-numeric order_status when
                    // pei_type is "3".
                    if (Integer.parseInt(data.order_status) > 0 && Integer.parseInt(data.order_status) < 8) {
                        return STATUS_TAKE;    //待取货
                    }
                }



                if (data.comment_info!=null) {
                    if ("8".equals(data.order_status) && !TextUtils.isEmpty(data.comment_info.reply)) {
                        return STATUS_COMPLETE_REPLY;//已完成
                    } else if ("8".equals(data.order_status) && Integer.parseInt(data.comment_info.comment_id) > 0 && TextUtils.isEmpty(data.comment_info.reply)) {
                        return STATUS_WILL_REPLY; //待回复
                    } else if ("8".equals(data.order_status) && "0".equals(data.comment_info.comment_id)) {
                        return STATUS_WILL_COMMENT;//待评论
                    }
                }
                // Types 1, 2, 3 and 7 with no match reach STATUS_NO through this break.
                break;
            case 4:
                if (Integer.parseInt(data.cui_count)>0) {
                    if(data.reply_time.length()>1){
                        return STATUS_REMINDERS_ISREPLY;    //催单有回复
                    }else{
                        return STATUS_REMINDERS_REPLY;    //催单回复中
                    }
                }
                break;
            case 5:
                if (!("0").equals(data.order_status)) {
                    if ("1".equals(data.refund_status)) {
                        return STATUS_WILL_REFUND;
                    } else if ("-1".equals(data.refund_status)||"3".equals(data.refund_status)) {
                        return STATUS_CANCEL__REFUND;
                    }
                    else if ("2".equals(data.refund_status)) {
                        return STATUS_REFUNDED;
                    }
                }
                break;
            case 8:
                if ("-1".equals(data.order_status)) {
                    return STATUS_CANCEL;//已取消
                }
                if ("2".equals(data.refund_status)||("3").equals(data.refund_status)&&data.order_status.equals("-2")) {
                    return STATUS_REFUNDED;
                }
                break;
        }
        return STATUS_NO;
    }
}
