/*
 * Renders an order card as a chat item with no head. afterInitView finds the order container and
 * gives it 34dp side margins. fillData then empties the container and adds one key/value row per
 * visible order entry. If the list has entries, fillData also sets a click listener that hands the
 * whole order content to the helper's adapter implementation. fillData needs mOrderLayout from
 * afterInitView, and it clears rows and listener on every bind so a reused view keeps nothing from
 * the previous message.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMOrderContent;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.utils.IMChatUtils;
import com.dorlalio.im.utils.IMDateUtils;

import java.util.List;

public class IMChatContentOrderCard2 extends IMChatContentBaseItem {

    /**
     * Receives one inflated row per shown order entry; assigned in afterInitView and emptied at
     * the start of every fillData.
     */
    private LinearLayout mOrderLayout;

    public IMChatContentOrderCard2(@NonNull Context context) {
        super(context);
    }

    public IMChatContentOrderCard2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentOrderCard2(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentOrderCard2(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_order_card2;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        mOrderLayout = findViewById(R.id.imChatContentItemOrderLayout);
        ViewGroup.LayoutParams layoutParams = mOrderLayout.getLayoutParams();
        // Margins are applied only when the existing params support margins; otherwise the
        // container keeps its layout spacing. setLayoutParams is called so the changed params take
        // effect.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int dp2px = IMChatUtils.dp2px(getContext(), 34);
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = dp2px;
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = dp2px;
            mOrderLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean showHead() {
        return false;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        // 清空数据
        mOrderLayout.removeAllViews();
        setOnClickListener(null);

        IMOrderContent orderContent = chatMessage.getOrderContent();
        // Without order content the whole item is set GONE and nothing else is bound, so the rows
        // and listener stay cleared.
        if (orderContent == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        List<IMOrderContent.IMOrderContentItem> olist = orderContent.list;
        // A null or empty list leaves the card visible but empty and with no click listener.
        if (olist != null && olist.size() > 0) {
            int dp8_h = IMChatUtils.dp2px(getContext(), 8);
            for (int i = 0; i < olist.size(); i++) {
                IMOrderContent.IMOrderContentItem imOrderContentItem = olist.get(i);
                // Null or hidden entries add no row.
                if (imOrderContentItem == null || imOrderContentItem.isHidden()) {
                    continue;
                }
                View itemView = buildOrderContentItemView(imOrderContentItem);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gap follows the list index, not the count of rows added: index 0 gets no top
                // margin and every later index gets 8dp, whether or not earlier entries were
                // skipped.
                if (i == 0) {
                    layoutParams.topMargin = 0;
                } else {
                    layoutParams.topMargin = dp8_h;
                }
                mOrderLayout.addView(itemView, layoutParams);
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the constant 7 and the whole orderContent captured for this bind, not
                    // only the tapped row.
                    IMChatHelper.getInstance().getAdapterImpl().onClickInChatContentItem(
                            getContext(),
                            7,
                            orderContent);
                }
            });
        }
    }

    /**
     * Inflates one row with no parent, so its layout params come from the addView call in
     * fillData; the label gets a full-width colon appended and the value is shown as is unless the
     * entry is a time type.
     */
    private View buildOrderContentItemView(IMOrderContent.IMOrderContentItem imOrderContentItem) {
        View view = View.inflate(getContext(), R.layout.im_view_chat_content_order_card2_item, null);

        TextView tvOrder = view.findViewById(R.id.imChatContentItemOrderKey);
        tvOrder.setText(imOrderContentItem.label + "：");

        TextView tvOrderCode = view.findViewById(R.id.imChatContentItemOrderValue);

        String value = imOrderContentItem.value;
        if (imOrderContentItem.isTimeType()) {
            // Appending "000" multiplies the numeric text by 1000, e.g. "123" becomes "123000",
            // before it goes to IMDateUtils.formatDate with the given pattern.
            value = IMDateUtils.formatDate(imOrderContentItem.value + "000", "yyyy-MM-dd HH:mm:ss");
        }
        tvOrderCode.setText(value);

        return view;
    }

}
