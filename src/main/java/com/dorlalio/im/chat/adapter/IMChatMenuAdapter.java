/*
 * Binds chat menu entries to rows that show the entry's title and a divider that is hidden on the
 * last row. Tapping a row passes the entry and a list of users to the callback; the list holds the
 * entry's obj when that is an IMUser and is empty otherwise. The callback is read at tap time, so
 * it can be set after the rows are bound.
 */
package com.dorlalio.im.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.interfaces.IIMMenuOnClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class IMChatMenuAdapter extends BaseQuickAdapter<IMChatMenu, BaseViewHolder> {

    private IIMMenuOnClickCallBack mIIMMenuOnClickCallBack;

    public void setIIMMenuOnClickCallBack(IIMMenuOnClickCallBack iimMenuOnClickCallBack) {
        this.mIIMMenuOnClickCallBack = iimMenuOnClickCallBack;
    }

    public IMChatMenuAdapter(List<IMChatMenu> data) {
        // Uses the pop menu row layout; the other constructor lets callers supply a different row
        // layout.
        this(R.layout.im_item_recycler_pop_menu, data);
    }

    public IMChatMenuAdapter(int layoutRedId, List<IMChatMenu> data) {
        super(layoutRedId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final IMChatMenu imChatMenu) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        // Looked up with getViewOrNull because a row layout may have no divider, in which case
        // this step is skipped.
        View imChatPopMenuLine = baseViewHolder.getViewOrNull(R.id.imChatPopMenuLine);
        if (imChatPopMenuLine != null) {
            // With three entries, only position 2 hides its divider.
            if (adapterPosition == getItemCount() - 1) {
                imChatPopMenuLine.setVisibility(View.GONE);
            } else {
                imChatPopMenuLine.setVisibility(View.VISIBLE);
            }
        }
        TextView tvValue = baseViewHolder.getView(R.id.imChatPopMenuTitle);
        tvValue.setText(imChatMenu.titleValue);
        // The listener is replaced on every bind, so a recycled row always reports the entry it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIIMMenuOnClickCallBack != null) {
                    // Never null: an entry whose obj is not an IMUser yields an empty list.
                    List<IMUser> list = new ArrayList<>();
                    if (imChatMenu.obj instanceof IMUser) {
                        list.add((IMUser) imChatMenu.obj);
                    }
                    mIIMMenuOnClickCallBack.onClick(imChatMenu, list);
                }
            }
        });
    }
}
