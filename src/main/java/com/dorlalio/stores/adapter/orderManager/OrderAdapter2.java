/*
 * Shows a list of order Items as rows, turning each order's state into action buttons, labels and
 * cook-time timers. The owner loads data through setDatas or appendDatas and registers an
 * OnChangeListener. getView reuses each row's ViewHolder and computes a status code through
 * JudgeOrderStatus. A switch on that code picks which buttons show and which action string, such
 * as "receive" or "cook_finish", is sent with the row position on a tap. The selected map is
 * shared with each row's OrderDetailView2, which can hand back a new map and force a full redraw.
 * When type is 6, a second pass reshapes the cancel button, and every row ends with the path
 * button.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.DeliverPathActivity;
import com.dorlalio.stores.activity.ReplyReminderActivity;
import com.dorlalio.stores.dialog.CallPhoneDialog;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.Staff;
import com.dorlalio.stores.utils.JudgeOrderStatus;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.OrderDetailView2;
import com.dorlalio.stores.widget.countdown.CountdownTextView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Backing list. getItem and getView index it directly by position.
     */
    protected List<Item> datas = new ArrayList<Item>();
    /**
     * Mode fixed at construction. The value 6 switches to a different status calculation and turns
     * on the reminder pass at the end of getView.
     */
    private int type;
    /**
     * Scratch value written at the start of each getView and read only by the switch that follows.
     * Between calls it holds the code of the last row bound.
     */
    private int orderStatus;
    /**
     * Per-order flags keyed by order_id. setDatas sets each id to true, and a row's detail view
     * may replace the whole map.
     */
    HashMap<String, Boolean> selected = new HashMap<String, Boolean>();
    private final NumberFormatUtils nf;
    /**
     * Receives every action tap from the row buttons. The click handlers call it without a null
     * check, so it must be set before any row button is tapped.
     */
    OnChangeListener changeListener;

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The context supplies the inflater and is also used for strings, colours and starting
     * activities. type stays fixed for the adapter's lifetime.
     */
    public OrderAdapter2(Context context, int type) {
        super();
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        nf = NumberFormatUtils.getInstance();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    /**
     * An empty batch only shows a toast and adds nothing. Neither branch calls
     * notifyDataSetChanged, so the owner must call it before new rows appear.
     */
    public void appendDatas(List<Item> list) {
        if (list.size() == 0) {
            Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
        } else {
            datas.addAll(list);
        }
    }

    /**
     * Returns the live list itself, so changes made through it show up at the next redraw.
     */
    public List<Item> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list object, so later changes to that list also change what this adapter
     * shows. Each order_id is marked true. Ids from earlier lists stay in the map, and a repeated
     * id simply stays true. No redraw is triggered.
     */
    public void setDatas(List<Item> datas) {
        this.datas = datas;
        for (int i = 0; i < datas.size(); i++) {
            selected.put(datas.get(i).order_id, true);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View rowView = convertView;
        // A new row is inflated once and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag, and its views still show the previous item's state until the
        // resets below.
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.adapter_order2, null, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        final Item item = datas.get(position);
        // Each bind passes in the current selected map. When the detail view expands, its callback
        // swaps in the map it returns and redraws every row, so all rows rebind with that map.
        viewHolder.mOrderDetailView.setSelectedData(selected, new OrderDetailView2.ExpandImpl() {
            @Override
            public void expand(HashMap<String, Boolean> selected) {
                OrderAdapter2.this.selected = selected;
                notifyDataSetChanged();
            }
        });
        viewHolder.mOrderDetailView.setData(item);
        // Resets the receive button's look and both click listeners. Cases that set no listener
        // would otherwise keep the previous item's listener, which fires with that item's
        // position.
        viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        viewHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.white));
        viewHolder.tvReceive.setOnClickListener(null);
        viewHolder.tvCancel.setOnClickListener(null);

        // For type 6 the code comes from four order fields; for any other type, the whole item is
        // passed along with the type.
        if (type == 6) {
            orderStatus = JudgeOrderStatus.result(item.order_status, item.refund_status, item.comment_info, item.pei_type);
        } else {
            orderStatus = JudgeOrderStatus.results(type, item);
        }

        // The status row is visible by default. Only cases 115 and 116 can hide it, and the type-6
        // pass can show it again.
        viewHolder.ll_AllStatus.setVisibility(View.VISIBLE);
        switch (orderStatus) {
            // Case 101 shows both buttons: cancel sends "refuse" and receive sends "back".
            case 101:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setText(context.getString(R.string.拒绝));
                viewHolder.tvReceive.setText(context.getString(R.string.退款));
                viewHolder.tvCancel.setOnClickListener(view -> changeListener.change("refuse", position));
                viewHolder.tvReceive.setOnClickListener(view -> changeListener.change("back", position));
                break;

            // Cases 102 to 104 show only a grey receive button as a label. Its listener was
            // cleared above, so tapping it does nothing.
            case 102:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvReceive.setText(context.getString(R.string.已拒绝));
                break;
            case 103:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvReceive.setText(context.getString(R.string.已退款));
                break;
            case 104:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvReceive.setText(context.getString(R.string.已取消));
                break;
            // Case 105 shows both buttons: cancel sends "cancel" and receive sends "receive".
            case 105:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setText(context.getString(R.string.弃单));
                viewHolder.tvReceive.setText(context.getString(R.string.接单));
                viewHolder.tvCancel.setOnClickListener(view -> changeListener.change("cancel", position));
                viewHolder.tvReceive.setOnClickListener(view -> changeListener.change("receive", position));
                break;

            // Cases 106 and 108 show two labels with a grey receive button and no actions. Case
            // 107, between them, uses the same layout without the grey background, and its receive
            // button sends "eva_reply".
            case 106:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvCancel.setText(context.getString(R.string.已完成));
                viewHolder.tvReceive.setText(context.getString(R.string.已回复));
                break;
            case 107:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setText(context.getString(R.string.已完成));
                viewHolder.tvReceive.setText(context.getString(R.string.回复评价));
                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("eva_reply", position);
                    }
                });
                break;
            case 108:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvCancel.setText(context.getString(R.string.已完成));
                viewHolder.tvReceive.setText(context.getString(R.string.待评价));
                break;

            // Cases 110 and 113 show the same label but send different actions, "shop_send" and
            // "shop_qiang". Case 111 sends "complete", 112 is a grey label only, and 114 sends
            // "verifi".
            case 110:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.开始配送));
                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("shop_send", position);
                    }
                });
                break;
            case 111:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.完成配送));
                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("complete", position);
                    }
                });
                break;
            case 112:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                viewHolder.tvReceive.setText(context.getString(R.string.已配送));
                break;
            case 113:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.开始配送));
                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("shop_qiang", position);
                    }
                });
                break;

            case 114:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.验证核销));
                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("verifi", position);
                    }
                });
                break;
            // Case 115 does not set the time row's visibility up front. It keeps the recycled
            // row's setting until the checks below decide it.
            case 115:
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.已出餐));
                // A parse failure in this block is caught and printed, and the time row is hidden.
                try {
                    // With no cook finish time, either empty or "0", the time row, the receive
                    // button and the whole status row are hidden, leaving only the order details.
                    if (TextUtils.isEmpty(item.cook_finish_time) || TextUtils.equals(item.cook_finish_time, "0")) {
                        viewHolder.ll_Time.setVisibility(View.GONE);
                        viewHolder.tvReceive.setVisibility(View.GONE);
                        viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray_outline);
                        viewHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.text_color_three));
                        viewHolder.ll_AllStatus.setVisibility(View.GONE);
                    } else {
                        // An empty shop_jiedan_time hides the time row here. It then makes the
                        // parseLong below throw, so the catch ends the case before the receive
                        // button gets its listener.
                        if (TextUtils.isEmpty(item.shop_jiedan_time)) {
                            viewHolder.ll_Time.setVisibility(View.GONE);

                        } else {
                            viewHolder.ll_Time.setVisibility(View.VISIBLE);
                        }
                        // Both timers are stopped first, so nothing started for the row's previous
                        // item keeps running. Only the fixed timer view is shown.
                        viewHolder.countDownView.stop();
                        viewHolder.countDownView.setVisibility(View.GONE);
                        viewHolder.timerView.stop();
                        viewHolder.timerView.setVisibility(View.VISIBLE);
                        // The stored times are seconds and cook_time is minutes; both are
                        // converted to milliseconds. Example: shop_jiedan_time 1000 and cook_time
                        // 15 give should = 1,000,000 + 900,000 = 1,900,000. A cook_finish_time of
                        // 2000 gives complete = 2,000,000 and outtime = 100,000, which shows in
                        // red. A value of 1800 gives -100,000, which shows as 100,000 in the
                        // normal colour.
                        long complete_time = Long.parseLong(item.cook_finish_time) * 1000;
                        long should = Long.parseLong(item.shop_jiedan_time) * 1000 + Integer.parseInt(item.cook_time) * 60000L;
                        long outtime_time = complete_time - should;
                        if (outtime_time > 0) {
                            viewHolder.tv_time.setText(context.getString(R.string.已超时出餐));
                            viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            viewHolder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));

                            // The timer is set to the size of the gap and redrawn once, not
                            // started, because both times are already fixed.
                            viewHolder.timerView.setCountdownDeadineTime(Math.abs(outtime_time));
                            viewHolder.timerView.updateView();
                        } else {
                            //距出餐超时...
                            viewHolder.tv_time.setText(context.getString(R.string.距出餐超时));
                            viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            viewHolder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            viewHolder.timerView.setCountdownDeadineTime(Math.abs(outtime_time));
                            viewHolder.timerView.updateView();
                        }
                        // Once cooking is finished, the receive button becomes an outlined button
                        // that sends "look_photo".
                        viewHolder.tvReceive.setClickable(true);
                        viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu_outline);
                        viewHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                        viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeListener.change("look_photo", position);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.ll_Time.setVisibility(View.GONE);
                }
                break;
            // Case 116 hides the time row, both buttons and the status row.
            case 116:
                viewHolder.ll_Time.setVisibility(View.GONE);
                viewHolder.ll_AllStatus.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.GONE);
                break;

            // Case 119 starts with a visible time row and a blue, white-text receive button. The
            // branches below reshape both.
            case 119:
                viewHolder.ll_Time.setVisibility(View.VISIBLE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.tvReceive.setVisibility(View.VISIBLE);
                viewHolder.tvReceive.setText(context.getString(R.string.已出餐));
                viewHolder.tvReceive.setTextColor(Color.WHITE);
                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
                try {
                    if (TextUtils.isEmpty(item.cook_finish_time) || TextUtils.equals(item.cook_finish_time, "0")) {
                        // If cooking is not finished, a staff_id other than "0" on order_status
                        // "3" greys the button out and makes it unclickable. No listener is
                        // attached in that branch.
                        if (!TextUtils.equals(item.staff_id, "0") && TextUtils.equals("3", item.order_status)) {
                            viewHolder.ll_Time.setVisibility(View.GONE);
                            viewHolder.tvReceive.setClickable(false);
                            viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_gray_outline);
                            viewHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.text_color_three));
                        } else {
                            // With no shop_jiedan_time, no deadline can be computed, so the time
                            // row is hidden and both timers are stopped.
                            if (TextUtils.isEmpty(item.shop_jiedan_time)) {
                                viewHolder.ll_Time.setVisibility(View.GONE);
                                viewHolder.countDownView.stop();
                                viewHolder.timerView.stop();
                            } else {
                                viewHolder.ll_Time.setVisibility(View.VISIBLE);
                                viewHolder.tvReceive.setClickable(true);
                                viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
                                viewHolder.tvReceive.setTextColor(Color.WHITE);
                                viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        changeListener.change("cook_finish", position);
                                    }
                                });
                                // Milliseconds left before the cook deadline, measured against the
                                // current time. Example: shop_jiedan_time 1,700,000,000 and
                                // cook_time 20 give a deadline of 1,700,001,200,000. At now =
                                // 1,700,000,900,000 that leaves 300,000, and the countdown view
                                // runs from 5 minutes. At now = 1,700,001,500,000 the result is
                                // -300,000, and the red timer view is started from 300,000.
                                long outtime_time = Long.parseLong(item.shop_jiedan_time) * 1000 + Integer.parseInt(item.cook_time) * 60000L - System.currentTimeMillis();
                                if (outtime_time > 0) {
                                    //距出餐超时...
                                    viewHolder.tv_time.setText(context.getString(R.string.距出餐超时));
                                    viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));

                                    // Stopped before starting, so any countdown this recycled view
                                    // was running for its previous item ends first.
                                    viewHolder.countDownView.stop();
                                    viewHolder.countDownView.start(outtime_time);
                                    viewHolder.countDownView.setVisibility(View.VISIBLE);

                                    viewHolder.timerView.setVisibility(View.GONE);
                                    viewHolder.timerView.stop();
                                } else {
                                    viewHolder.tv_time.setText(context.getString(R.string.已超时出餐));
                                    viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    viewHolder.countDownView.stop();
                                    viewHolder.countDownView.setVisibility(View.GONE);

                                    viewHolder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    viewHolder.timerView.setVisibility(View.VISIBLE);
                                    viewHolder.timerView.stop();
                                    viewHolder.timerView.setCountdownDeadineTime(Math.abs(outtime_time)).start();
                                }
                            }
                        }
                    } else {
                        // Cooking is finished, so the display is the same fixed one as in case
                        // 115. Here the time row stays visible, as set at the start of this case.
                        viewHolder.countDownView.stop();
                        viewHolder.countDownView.setVisibility(View.GONE);
                        viewHolder.timerView.stop();
                        viewHolder.timerView.setVisibility(View.VISIBLE);
                        long complete_time = Long.parseLong(item.cook_finish_time) * 1000;
                        long should = Long.parseLong(item.shop_jiedan_time) * 1000 + Integer.parseInt(item.cook_time) * 60000L;
                        long outtime_time = complete_time - should;
                        if (outtime_time > 0) {
                            viewHolder.tv_time.setText(context.getString(R.string.已超时出餐));
                            viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            viewHolder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            viewHolder.timerView.setCountdownDeadineTime(Math.abs(outtime_time));
                            viewHolder.timerView.updateView();
                        } else {
                            //距出餐超时...
                            viewHolder.tv_time.setText(context.getString(R.string.距出餐超时));
                            viewHolder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            viewHolder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            viewHolder.timerView.setCountdownDeadineTime(Math.abs(outtime_time));
                            viewHolder.timerView.updateView();
                        }
                        viewHolder.tvReceive.setClickable(true);
                        viewHolder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu_outline);
                        viewHolder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                        viewHolder.tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeListener.change("look_photo", position);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse failure, such as a non-numeric cook_time or an empty
                    // shop_jiedan_time in the finished branch, is printed and hides the time row.
                    // The button keeps whatever state it had before the throw.
                    e.printStackTrace();
                    viewHolder.ll_Time.setVisibility(View.GONE);
                }
                break;

            // Any other code touches no button, so visibility stays as the recycled row last had
            // it.
            default:
                break;
        }

        // Runs only when the switch left the cancel button hidden, and reuses that button to show
        // reminder and refusal states.
        if (type == 6) {
            if (viewHolder.tvCancel.getVisibility() == View.GONE) {
                viewHolder.tvCancel.setVisibility(View.VISIBLE);
                // A positive cui_count forces the status row visible. A positive reply_time then
                // shows a grey label; otherwise a blue button opens ReplyReminderActivity for this
                // order.
                if (Utils.parseInt(item.cui_count).intValue() > 0) {
                    viewHolder.ll_AllStatus.setVisibility(View.VISIBLE);
                    if (Utils.parseInt(item.reply_time).intValue() > 0) {
                        viewHolder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                        viewHolder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tvCancel.setText(R.string.已回复);
                    } else {
                        viewHolder.tvCancel.setBackgroundResource(R.drawable.bg_common_blu);
                        viewHolder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tvCancel.setText(R.string.回复催单);
                        // The handler captures the item bound at this moment, so the reply screen
                        // receives that item's order_id even if the list changes later.
                        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, ReplyReminderActivity.class);
                                intent.putExtra("order_id", item.order_id);
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // When cui_count is not positive, a refund_status of "-1" shows a grey label.
                    // Any other value hides cancel again, undoing the visibility change above.
                    if ("-1".equals(item.refund_status)) {
                        viewHolder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                        viewHolder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.ll_AllStatus.setVisibility(View.VISIBLE);
                        viewHolder.tvCancel.setText(R.string.已拒绝);
                    } else {
                        viewHolder.tvCancel.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The path button is visible only for pei_type "0", but a listener is attached on every
        // row. The coordinates are parsed from the lat/lng and o_lat/o_lng strings only when the
        // button is tapped.
        viewHolder.tvLookPath.setVisibility("0".equals(item.pei_type) ? View.VISIBLE : View.GONE);
        viewHolder.tvLookPath.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliverPathActivity.class);
                intent.putExtra("user", new LatLng(Utils.parseDouble(item.lat), Utils.parseDouble(item.lng)));//用户的经纬度
                intent.putExtra("shop", new LatLng(Utils.parseDouble(item.o_lat), Utils.parseDouble(item.o_lng)));//店铺的经纬度
                context.startActivity(intent);
            }
        });

        return rowView;
    }

    private void showCallPhoneDialog(int position) {
        Item item = datas.get(position);
        if (item == null || TextUtils.isEmpty(item.mobile)) {
            return;
        }
        CallPhoneDialog dialog = new CallPhoneDialog(context);
        Staff staff = item.staff;
        dialog.setPhonenum(staff != null && !TextUtils.isEmpty(staff.mobile) ? staff.mobile : null, item.mobile);
        dialog.show();
    }

    /**
     * One callback handles all row actions. The action is one of the strings sent in getView, and
     * position is the row index at bind time, which callers can look up in getDatas().
     */
    public interface OnChangeListener {
        void change(String action, int position);
    }

    /**
     * ButterKnife.bind fills each annotated field from the row view by id, through
     * OrderAdapter2$ViewHolder$$ViewBinder. One holder is created per inflated row and kept in
     * that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.order_detail_odv)
        OrderDetailView2 mOrderDetailView;
        @BindView(R.id.tv_cancel)
        AutoScrollTextView tvCancel;
        @BindView(R.id.tv_receive)
        AutoScrollTextView tvReceive;
        @BindView(R.id.tv_look_path)
        AutoScrollTextView tvLookPath;
        @BindView(R.id.ll_allStatus)
        LinearLayout ll_AllStatus;
        @BindView(R.id.ll_time)
        LinearLayout ll_Time;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.countdown_view)
        CountdownView countDownView;
        @BindView(R.id.timer_view)
        CountdownTextView timerView;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }


}
