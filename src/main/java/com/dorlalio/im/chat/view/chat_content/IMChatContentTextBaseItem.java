/*
 * Base for text chat items whose layout a subclass supplies. beforeInitView looks up the text view
 * and the translate view, and the text view is the long-press target. getLongClickClickMenu puts a
 * translate entry at the top of the inherited menu. fillData sets the text and a link tap handler
 * when the view is an IMChatContentView. It also sets a tap that opens the map for position
 * messages and refreshes the translation view.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.adapter.IMChatContentAdapter;
import com.dorlalio.im.chat.view.IMChatContentView;
import com.dorlalio.im.chat.view.IMChatTranslateView;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.utils.IMChatUtils;

import java.util.List;

public abstract class IMChatContentTextBaseItem extends IMChatContentBaseItem {

    public IMChatContentTextBaseItem(Context context) {
        super(context);
    }

    public IMChatContentTextBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatContentTextBaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IMChatContentTextBaseItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looked up by id in beforeInitView; findViewById gives null if a subclass layout lacks the
     * id, and fillData uses both fields without checks.
     */
    protected TextView mTvContent;
    protected IMChatTranslateView mTvTranslateTextValue;

    @Override
    protected void beforeInitView() {
        super.beforeInitView();

        mTvContent = findViewById(R.id.imChatContentItemText);
        mTvTranslateTextValue = findViewById(R.id.imChatContentItemTranslateView);
    }

    @Override
    protected View getLongClickClickView() {
        return mTvContent;
    }

    @Override
    protected List<IMChatMenu> getLongClickClickMenu() {
        List<IMChatMenu> longClickClickMenu = super.getLongClickClickMenu();
        IMChatMenu menu = createTranslateMenu();
        // Inserting at index 0 puts translate first; the list from super must allow add, or this
        // throws.
        longClickClickMenu.add(0, menu);
        return longClickClickMenu;
    }

    @Override
    public void fillData(BaseViewHolder holder, ChatMessage chatMessage, int itemCount, int position) {
        mTvContent.setText(chatMessage.content);
        // Only an IMChatContentView takes an auto-link callback; a plain TextView skips this step.
        // The listener is replaced on every bind.
        if (mTvContent instanceof IMChatContentView) {
            ((IMChatContentView) mTvContent).setOnAutoLinkClick(new IMChatContentView.OnAutoLinkClick() {
                @Override
                public void onClick(IMChatContentView.AutoLinkItem item) {
                    // 被监听
                    if (item.isUrl()) {
                        // Only URL links react, by showing a toast with the link's original text;
                        // other link kinds do nothing.
                        IMChatUtils.showMessageToast(getContext(),
                                "这是一个链接：" + item.originText);
                    }
                }
            });
        }

        // A position message (its position in extra) opens the map on a tap.
        mTvContent.setOnClickListener(chatMessage.getPositionMessage() == null ? null : v -> IMChatHelper.getInstance().getAdapterImpl()
                .showMapForNavigation(IMChatUtils.getActivity(getContext()), chatMessage));

        // Refreshed from the message on every bind, so a reused view shows this message's
        // translation state.
        mTvTranslateTextValue.updateTextValue(chatMessage);
    }

    @Override
    public void updateData(IMChatContentAdapter adapter, BaseViewHolder holder,
                           ChatMessage chatMessage, ChatMessage oldChatMessage,
                           int itemCount, int position) {
        // Adds nothing beyond the base update; the arguments pass straight through.
        super.updateData(adapter, holder, chatMessage, oldChatMessage, itemCount, position);
    }
}
