/*
 * Supplies order rows to an AdapterView, one Item per row, and picks each row's buttons, labels
 * and cooking timers from a status code. getView reuses rows through a ViewHolder and resets their
 * shared state. It derives the status with JudgeOrderStatus, then runs a switch over status cases,
 * a reminder pass used only when type is 6, and the route button. Button taps reach the
 * OnChangeListener as an action string plus the row position. The selected map, keyed by order_id,
 * is shared with each row's OrderDetailView2, which can swap in a new map and force a redraw.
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
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.Staff;
import com.dorlalio.stores.utils.JudgeOrderStatus;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.OrderDetailView2;
import com.dorlalio.stores.widget.countdown.CountdownTextView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseAdapter {
    /**
     * Row data. setDatas replaces the list reference and appendDatas adds to it. getCount treats
     * null as empty, but getItem and getView read the list directly.
     */
    protected List<Item> datas = new ArrayList<>();
    private final NumberFormatUtils nf;
    /**
     * Flags keyed by order_id. setDatas puts true for each order it receives, and keys from
     * earlier lists stay in the map. The same map is handed to every row's detail view.
     */
    HashMap<String, Boolean> selected = new HashMap<>();
    private LayoutInflater mInflater;
    /**
     * type is fixed by the constructor and chooses how the status is derived. orderStatus is
     * scratch state that every getView call overwrites, so it only holds the status of the row
     * drawn last.
     */
    private int type, orderStatus;
    private Context context;
    /**
     * Receives every action button tap. It is called without a null check, so it must be set
     * before a row with a listener is tapped.
     */
    OnChangeListener changeListener;

    public OrderAdapter(Context context, int type) {
        this.context = context;
        // The inflater is cached once for row creation. The context is kept for strings, colors
        // and starting activities.
        mInflater = LayoutInflater.from(context);
        this.type = type;
        nf = NumberFormatUtils.getInstance();
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed ahead of a
        // row.
        return position;
    }

    public void appendDatas(List<Item> mDatas) {
        // An empty page only shows the 没有更多数据了 toast and leaves the list as it is. mDatas must not
        // be null. No notifyDataSetChanged is called here, so the caller must refresh the list.
        if (mDatas.size() == 0) {
            Toast.makeText(context, R.string.没有更多数据了, Toast.LENGTH_SHORT).show();
        } else {
            datas.addAll(mDatas);
        }
    }

    public List<Item> getDatas() {
        return this.datas;
    }

    public void setDatas(List<Item> mDatas) {
        // Keeps the caller's list reference, so later changes to that list appear in the adapter.
        // An order_id that occurs twice is simply set to true again. No redraw is triggered here
        // either.
        this.datas = mDatas;
        for (int i = 0; i < datas.size(); i++) {
            selected.put(datas.get(i).order_id, true);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout params are not resolved against
            // the list. The holder is stored in the tag so recycled rows skip the view lookups.
            convertView = mInflater.inflate(R.layout.adapter_order2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Item item = datas.get(position);
        // Each bind passes the shared selected map and a callback. When the detail view reports a
        // change, the adapter takes the map it receives and redraws every row.
        holder.mOrderDetailView.setSelectedData(selected, new OrderDetailView2.ExpandImpl() {
            @Override
            public void expand(HashMap<String, Boolean> mselected) {
                OrderAdapter.this.selected = mselected;
                notifyDataSetChanged();
            }
        });
        holder.mOrderDetailView.setData(item);
        // Rows are recycled, so the tvReceive style, both listeners and the visibilities below are
        // reset before the switch. Each branch then sets only what differs from this baseline, and
        // a status with no case keeps it unchanged.
        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.tvReceive.setOnClickListener(null);
        holder.tvCancel.setOnClickListener(null);
        // For type 6 the status comes from order_status, refund_status, comment_info and pei_type;
        // other types pass the type and the whole item. Codes with no case below, such as 109,
        // keep the baseline set above.
        if (type == 6) {
            orderStatus = JudgeOrderStatus.result(item.order_status, item.refund_status, item.comment_info, item.pei_type);
        } else {
            orderStatus = JudgeOrderStatus.results(type, item);
        }
        holder.ll_AllStatus.setVisibility(View.VISIBLE);
        holder.tvFour.setVisibility(View.GONE);
        holder.ll_Time.setVisibility(View.GONE);
        // Each case sets the tvCancel and tvReceive visibility itself. Listeners capture position,
        // so a tap reports the row index the row had when it was bound.
        switch (orderStatus) {
            case 101://待处理
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.拒绝));
                holder.tvReceive.setText(context.getString(R.string.退款));
                // The "refuse" and "back" actions are the only two-button choice that reaches the
                // listener for this status.
                holder.tvCancel.setOnClickListener(view -> changeListener.change("refuse", position));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("back", position));
                break;
            case 102://已拒绝
                // Cases 102, 103, 104 and 112 show one gray label. It stays inert because both
                // listeners were cleared above.
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已拒绝));
                break;
            case 103://已退款
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已退款));
                break;
            case 104://已取消
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已取消));
                break;
            case 105://待接单
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.弃单));
                holder.tvReceive.setText(context.getString(R.string.接单));
                // "cancel" and "receive" go to the listener. Neither text is reused by another
                // case.
                holder.tvCancel.setOnClickListener(view -> changeListener.change("cancel", position));
                holder.tvReceive.setOnClickListener(view -> changeListener.change("receive", position));
                break;
            case 106://已完成 已回复
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.已回复));
                // Cases 106, 107 and 108 can add the fourth "look_photo" button, but only when a
                // meal-ready record exists.
                setCookFinishButton(item, holder.tvFour, position);
                break;
            case 107://已完成 回复评价
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.回复评价));
                // Only 107 gives the completed row a live reply button. In 106 and 108 tvReceive
                // is gray and has no listener.
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.change("eva_reply", position);
                    }
                });
                setCookFinishButton(item, holder.tvFour, position);
                break;
            case 108://已完成 待评价
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvCancel.setText(context.getString(R.string.已完成));
                holder.tvReceive.setText(context.getString(R.string.待评价));
                setCookFinishButton(item, holder.tvFour, position);
                break;
            case 110://开始配送
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.开始配送));
                // 110 and 113 show the same label but send different actions, "shop_send" and
                // "shop_qiang".
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeListener.change("shop_send", position);
                    }
                });
                break;
            case 111://完成配送
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.完成配送));
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeListener.change("complete", position);
                    }
                });
                break;
            case 112:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_gray);
                holder.tvReceive.setText(context.getString(R.string.已配送));
                break;
            case 113:
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.开始配送));
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeListener.change("shop_qiang", position);
                    }
                });
                break;
            case 114://验证核销
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.验证核销));
                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeListener.change("verifi", position);
                    }
                });
                break;
            case 115://已出餐
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.已出餐));
                // An empty or non-numeric shop_jiedan_time or cook_time throws here. The catch
                // logs it and hides the time row, and the row gets no look_photo listener.
                try {
                    // When there is no finish time ("0" or empty), tvReceive and the whole
                    // ll_AllStatus block are hidden, so the row shows only its details.
                    if (TextUtils.isEmpty(item.cook_finish_time) || TextUtils.equals(item.cook_finish_time, "0")) {
                        holder.ll_Time.setVisibility(View.GONE);
                        holder.tvReceive.setVisibility(View.GONE);
                        holder.tvReceive.setBackgroundResource(R.drawable.bg_gray_outline);
                        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.text_color_three));
                        holder.ll_AllStatus.setVisibility(View.GONE);
                    } else {
                        if (TextUtils.isEmpty(item.shop_jiedan_time)) {
                            holder.ll_Time.setVisibility(View.GONE);
                        } else {
                            holder.ll_Time.setVisibility(View.VISIBLE);
                        }
                        // A finished order shows a fixed duration. The live CountdownView is
                        // stopped and hidden, and timerView is redrawn with updateView rather than
                        // started.
                        holder.countDownView.stop();
                        holder.countDownView.setVisibility(View.GONE);
                        holder.timerView.stop();
                        holder.timerView.setVisibility(View.VISIBLE);
                        //判断是否超时
                        long endTime = Long.parseLong(item.cook_finish_time) * 1000;
                        // 60L widens the minutes product to long before it is scaled to ms.
                        // Example: shop_jiedan_time 1000 s and cook_time 15 give a deadline of
                        // 1,000,000 + 900,000 = 1,900,000 ms. A cook_finish_time of 2000 s gives
                        // executeTime 100,000 > 0, so the row shows as 100 s late. A finish at
                        // 1800 s gives -100,000, so it shows as on time with 100,000 ms via
                        // Math.abs.
                        long beginTime = Long.parseLong(item.shop_jiedan_time) * 1000 + Integer.parseInt(item.cook_time) * 60L * 1000;
                        long executeTime = endTime - beginTime;
                        if (executeTime > 0) {
                            holder.tv_time.setText(context.getString(R.string.已超时出餐));
                            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            holder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            holder.timerView.setCountdownDeadineTime(Math.abs(executeTime));
                            holder.timerView.updateView();
                        } else {
                            holder.tv_time.setText(context.getString(R.string.距出餐超时));
                            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            holder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            holder.timerView.setCountdownDeadineTime(Math.abs(executeTime));
                            holder.timerView.updateView();
                        }
                        holder.tvReceive.setClickable(true);
                        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu_outline);
                        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                changeListener.change("look_photo", position);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.ll_Time.setVisibility(View.GONE);
                }
                break;
            case 116:
                holder.ll_AllStatus.setVisibility(View.GONE);
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.GONE);
                break;
            case 119://待出餐
                // Case 119 has four outcomes. A staff-assigned order with status "3" gets a
                // disabled gray button and no timer. No accept time means no timer. An accept time
                // gives a live "cook_finish" button and timer. A finished record gives the fixed
                // display with "look_photo".
                holder.ll_Time.setVisibility(View.VISIBLE);
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvReceive.setVisibility(View.VISIBLE);
                holder.tvReceive.setText(context.getString(R.string.已出餐));
                holder.tvReceive.setTextColor(Color.WHITE);
                holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
                try {
                    String endTimeT = item.cook_finish_time;
                    String beginTimeT = item.shop_jiedan_time;
                    String cook_time = item.cook_time;//预计出餐时间（分钟数）
                    // The order counts as finished only when cook_finish_time is neither empty nor
                    // "0" and chucandetail is non-empty. Otherwise the live-timer branches below
                    // are used.
                    if (TextUtils.isEmpty(endTimeT) || TextUtils.equals(endTimeT, "0") || TextUtils.isEmpty(item.chucandetail)) {
                        if (!TextUtils.equals(item.staff_id, "0") && TextUtils.equals("3", item.order_status)) {
                            holder.ll_Time.setVisibility(View.GONE);
                            // Not clickable and without a listener, since the top of getView
                            // cleared it.
                            holder.tvReceive.setClickable(false);
                            holder.tvReceive.setBackgroundResource(R.drawable.bg_gray_outline);
                            holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.text_color_three));
                        } else {
                            if (TextUtils.isEmpty(beginTimeT)) {
                                holder.ll_Time.setVisibility(View.GONE);
                                holder.countDownView.stop();
                                holder.timerView.stop();
                            } else {//有接单时间
                                holder.ll_Time.setVisibility(View.VISIBLE);
                                holder.tvReceive.setClickable(true);
                                holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu);
                                holder.tvReceive.setTextColor(Color.WHITE);
                                // The listener is set before the times are parsed. If cook_time or
                                // shop_jiedan_time fails to parse, the catch hides the time row
                                // but the button keeps "cook_finish".
                                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        changeListener.change("cook_finish", position);
                                    }
                                });
                                long current = System.currentTimeMillis();
                                //多长时间后超时
                                long countTime = Long.parseLong(beginTimeT) * 1000 + Integer.parseInt(cook_time) * 60L * 1000;
                                long longTime = countTime - current;
                                if (longTime > 0) {//没超时
                                    holder.tv_time.setText(context.getString(R.string.距出餐超时));
                                    holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                    // Stopped before start so that a recycled row's countdown
                                    // restarts from this order's remaining time.
                                    holder.countDownView.stop();
                                    holder.countDownView.start(longTime);
                                    holder.countDownView.setVisibility(View.VISIBLE);
                                    // Replaced on each bind. At zero it posts RefreshEvent "1" and
                                    // "10" on the default EventBus, and subscribers decide what to
                                    // reload.
                                    holder.countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                        @Override
                                        public void onEnd(CountdownView cv) {
                                            EventBus.getDefault().post(new RefreshEvent("1"));
                                            EventBus.getDefault().post(new RefreshEvent("10"));
                                        }
                                    });
                                    holder.timerView.setVisibility(View.GONE);
                                    holder.timerView.stop();
                                } else {
                                    //已超时
                                    holder.tv_time.setText(context.getString(R.string.已超时出餐));
                                    holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    holder.countDownView.stop();
                                    holder.countDownView.setVisibility(View.GONE);
                                    holder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    holder.timerView.setVisibility(View.VISIBLE);
                                    holder.timerView.stop();//先清除
                                    holder.timerView.setCountdownDeadineTime(Math.abs(longTime)).start();
                                }
                            }
                        }
                    } else {
                        // Same fixed duration display as case 115, computed from the finish time
                        // minus the deadline.
                        holder.countDownView.stop();
                        holder.countDownView.setVisibility(View.GONE);
                        holder.timerView.stop();
                        holder.timerView.setVisibility(View.VISIBLE);
                        //判断是否超时
                        long endTime = Long.parseLong(endTimeT) * 1000;
                        long beginTime = Long.parseLong(beginTimeT) * 1000 + Integer.parseInt(cook_time) * 60L * 1000;
                        long executeTime = endTime - beginTime;
                        if (executeTime > 0) {
                            holder.tv_time.setText(context.getString(R.string.已超时出餐));
                            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            holder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                            holder.timerView.setCountdownDeadineTime(Math.abs(executeTime));
                            holder.timerView.updateView();
                        } else {
                            holder.tv_time.setText(context.getString(R.string.距出餐超时));
                            holder.tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            holder.timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                            holder.timerView.setCountdownDeadineTime(Math.abs(executeTime));
                            holder.timerView.updateView();
                        }
                        holder.tvReceive.setClickable(true);
                        holder.tvReceive.setBackgroundResource(R.drawable.bg_common_blu_outline);
                        holder.tvReceive.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                changeListener.change("look_photo", position);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse failure leaves the buttons as they were set before the throw and
                    // only hides the time row.
                    e.printStackTrace();
                    holder.ll_Time.setVisibility(View.GONE);
                }
                break;
        }
        //  催单
        if (type == 6 && holder.tvCancel.getVisibility() == View.GONE) {
            holder.tvCancel.setVisibility(View.VISIBLE);
            if (Integer.parseInt(item.cui_count) > 0) {//有催单
                holder.ll_AllStatus.setVisibility(View.VISIBLE);
                if (Integer.parseInt(item.reply_time) > 0) {//有回复
                    holder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                    holder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvCancel.setText(R.string.已回复);
                } else {
                    holder.tvCancel.setBackgroundResource(R.drawable.bg_common_blu);
                    holder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvCancel.setText(R.string.回复催单);
                    // Opens ReplyReminderActivity for this order_id directly, instead of going
                    // through the change listener.
                    holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(context, ReplyReminderActivity.class);
                            intent.putExtra("order_id", item.order_id);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                // With no reminders, a refund_status of "-1" shows a gray label. Any other value
                // hides tvCancel again.
                if ("-1".equals(item.refund_status)) {
                    holder.tvCancel.setBackgroundResource(R.drawable.bg_gray);
                    holder.tvCancel.setTextColor(context.getResources().getColor(R.color.white));
                    holder.ll_AllStatus.setVisibility(View.VISIBLE);
                    holder.tvCancel.setText(R.string.已拒绝);
                } else {
                    holder.tvCancel.setVisibility(View.GONE);
                }
            }
        }
        //查看路线
        if ("0".equals(item.pei_type)) {
            // Shown only when pei_type is "0", but the listener is attached on every row. lat,
            // lng, o_lat and o_lng are parsed with Double.valueOf only at tap time.
            holder.tvLookPath.setVisibility(View.VISIBLE);
        } else {
            holder.tvLookPath.setVisibility(View.GONE);
        }
        holder.tvLookPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliverPathActivity.class);
                intent.putExtra("user", new LatLng(Double.valueOf(item.lat), Double.valueOf(item.lng)));
                intent.putExtra("shop", new LatLng(Double.valueOf(item.o_lat), Double.valueOf(item.o_lng)));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private void setCookFinishButton(Item item, TextView tvFour, int position) {
        // Shows nothing when chucandetail is empty or cook_finish_time is "0", leaving tvFour GONE
        // as getView set it. An empty cook_finish_time with a non-empty chucandetail still shows
        // the button.
        if (TextUtils.isEmpty(item.chucandetail) || TextUtils.equals(item.cook_finish_time, "0")) {
        } else {
            tvFour.setVisibility(View.VISIBLE);
            tvFour.setText(context.getString(R.string.已出餐));
            tvFour.setBackgroundResource(R.drawable.bg_common_blu_outline);
            tvFour.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeListener.change("look_photo", position);
                }
            });
        }
    }


    /**
     * 弹出拨打电话的对话框
     */
    private void showCallPhoneDialog(int position) {
        // Returns without a dialog when the row or its mobile is missing. The staff number is
        // passed as null when there is no staff or no staff mobile, and the customer number is the
        // second argument.
        final Item item = datas.get(position);
        if (item == null || TextUtils.isEmpty(item.mobile)) {
            return;
        }
        CallPhoneDialog mDialog = new CallPhoneDialog(context);
        String staff_mobile = null;
        Staff staff = item.staff;
        if (staff != null && !TextUtils.isEmpty(staff.mobile)) {
            staff_mobile = staff.mobile;
        }

        mDialog.setPhonenum(staff_mobile, item.mobile);
        mDialog.show();
    }


    static class ViewHolder {
        @BindView(R.id.order_detail_odv)
        OrderDetailView2 mOrderDetailView;

        @BindView(R.id.tv_cancel)
        AutoScrollTextView tvCancel;

        @BindView(R.id.tv_receive)
        AutoScrollTextView tvReceive;

        @BindView(R.id.tv_look_path)
        AutoScrollTextView tvLookPath;

        @BindView(R.id.tv_four)
        AutoScrollTextView tvFour;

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

    /**
     * The actions sent are "refuse", "back", "cancel", "receive", "eva_reply", "shop_send",
     * "complete", "shop_qiang", "verifi", "cook_finish" and "look_photo". position is the row's
     * index in datas.
     */
    public interface OnChangeListener {
        void change(String action, int position);
    }
}
