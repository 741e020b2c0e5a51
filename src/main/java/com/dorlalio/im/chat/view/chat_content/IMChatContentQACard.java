/*
 * Shows a card listing questions parsed from the message's JSON content, with two feedback buttons
 * below. afterInitView wires the buttons and a vertical RecyclerView backed by the inner adapter.
 * fillData resets both buttons' selected state and replaces the adapter's list with the parsed
 * content. Every tap goes through onClickCallBack with a WHAT_ code and the bound mChatMessage: a
 * feedback button or a question row. Handlers therefore see whichever message was last filled into
 * this view.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.ChatQABean;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.gson.IMGsonHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class IMChatContentQACard extends IMChatContentBaseItem {

    public IMChatContentQACard(@NonNull Context context) {
        super(context);
    }

    public IMChatContentQACard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentQACard(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentQACard(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int buildContentLayoutRes() {
        return R.layout.im_view_chat_content_qa_card;
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        TextView tvNoUse = findViewById(R.id.imChatContentItemQACardNoUse);
        tvNoUse.setTextColor(IMChatThemeHelper.getBlackThemeTypeface(getContext()));
        tvNoUse.setOnClickListener(v -> {
            // A tap on a button that is already selected is ignored, so onClickCallBack runs only
            // on its first tap for each bound message.
            if (tvNoUse.isSelected()) {
                return;
            }
            tvNoUse.setSelected(true);
            onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_QA_LIST_NO_USE, mChatMessage, null);
        });

        TextView tvCanUse = findViewById(R.id.imChatContentItemQACardCanUse);
        tvCanUse.setTextColor(IMChatThemeHelper.getBlackThemeTypeface(getContext()));
        // Same once-per-bind guard as the other button; the two buttons are independent, so both
        // can end up selected for one message.
        tvCanUse.setOnClickListener(v -> {
            if (tvCanUse.isSelected()) {
                return;
            }
            tvCanUse.setSelected(true);
            onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_QA_LIST_CAN_USE, mChatMessage, null);
        });

        // The adapter is created once per view here and reused for every message later bound into
        // it.
        RecyclerView recyclerView = findViewById(R.id.imChatContentItemQACardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mQAContentAdapter = new QAContentAdapter();
        recyclerView.setAdapter(mQAContentAdapter);
    }

    /**
     * Assigned in afterInitView; fillData calls it without a null check.
     */
    private QAContentAdapter mQAContentAdapter;

    @Override
    protected boolean showHead() {
        return false;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        // Selection is cleared on every bind so the once-only guard in the button listeners starts
        // over for the new message.
        findViewById(R.id.imChatContentItemQACardNoUse).setSelected(false);
        findViewById(R.id.imChatContentItemQACardCanUse).setSelected(false);
        String content = chatMessage.content;
        // The content must be a JSON array of ChatQABean; Gson throws JsonSyntaxException on
        // malformed text, and nothing here catches it.
        List<ChatQABean> list = IMGsonHelper.getGson().fromJson(content, new TypeToken<List<ChatQABean>>() {
        }.getType());
        mQAContentAdapter.setList(list);
    }

    /**
     * Inner, not static, so its rows can call the outer onClickCallBack and read mChatMessage.
     */
    private class QAContentAdapter extends BaseQuickAdapter<ChatQABean, BaseViewHolder> {

        public QAContentAdapter() {
            // Starts with no data; fillData supplies the list through setList.
            super(R.layout.im_item_recycler_chat_content_qa, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ChatQABean d) {
            // With three questions, positions 0 and 1 show the divider and position 2, equal to
            // getItemCount() - 1, hides it.
            boolean isLast = helper.getAdapterPosition() == getItemCount() - 1;

            // 最后一项不显示分割线
            View viewById = helper.getView(R.id.imChatContentItemQALine);
            if (isLast) {
                // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the
                // same height as the others.
                viewById.setVisibility(View.INVISIBLE);
            } else {
                viewById.setVisibility(View.VISIBLE);
            }

            TextView view = helper.getView(R.id.imChatContentItemQAText);
            view.setTextColor(IMChatThemeHelper.getThemeTypeface(getContext()));
            view.setText(d.title);
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's own ChatQABean is passed as the third argument, while the feedback
                    // buttons pass null.
                    onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_QA_ITEM_CLICK, mChatMessage, d);
                }
            });
        }

    }

}
