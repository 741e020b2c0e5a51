/*
 * Shows a long-press menu for a chat message as a popup holding a horizontal RecyclerView of menu
 * entries. The constructor copies the menu list and builds the content view, the list spacing and
 * the IMChatMenuAdapter in that order, so the adapter already exists when
 * setIIMMenuOnClickCallBack passes the callback through. getTotalSize measures the content without
 * limits so its natural size is known in pixels.
 */
package com.dorlalio.im.chat.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.adapter.IMChatMenuAdapter;
import com.dorlalio.im.interfaces.IIMMenuOnClickCallBack;
import com.dorlalio.im.utils.IMChatUtils;

import java.util.ArrayList;
import java.util.List;

public class IMContentLongPressPopupWin extends PopupWindow {
    private Context mContext;
    private RecyclerView mRvMenu;

    private IMChatMenuAdapter mIMChatMenuAdapter;
    private List<IMChatMenu> mMenuList = new ArrayList<>();

    public IMContentLongPressPopupWin(Context context, List<IMChatMenu> menuList) {
        super(context);
        this.mContext = context;
        // The menu is a private copy; a null or empty list gives an empty menu, and later changes
        // to the caller's list are not seen.
        mMenuList.clear();
        if (menuList != null && menuList.size() > 0) {
            mMenuList.addAll(menuList);
        }
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.im_pop_chat_context_long_press, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        mRvMenu = contentView.findViewById(R.id.imChatRvLongPressMenu);

        // A background is set so that, together with setOutsideTouchable, taps outside the popup
        // can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRvMenu.setLayoutManager(manager);
        mRvMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 16dp is converted to pixels on each call, so the gap follows the screen density.
                int space = IMChatUtils.dp2px(mContext, 16);
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // The first entry gets no left gap and each later one 16dp, so three entries get
                // offsets 0, 16dp and 16dp.
                if (itemPosition == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = space;
                }
            }
        });

        initData();
    }

    private void initData() {
        mIMChatMenuAdapter = new IMChatMenuAdapter(R.layout.im_item_recycler_pop_long_press, mMenuList);
        mRvMenu.setAdapter(mIMChatMenuAdapter);
    }

    /**
     * Returns {width, height}; without a content view these are the window's own values, here
     * WRAP_CONTENT.
     */
    public int[] getTotalSize() {
        int tWidth = getWidth();
        int tHeight = getHeight();
        int[] ints = new int[]{tWidth, tHeight};
        View contentView = getContentView();
        if (contentView != null) {
            // UNSPECIFIED specs with size 0 let the content take whatever size it wants, giving
            // the width of all menu entries in a row.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = contentView.getMeasuredWidth();
            int measuredHeight = contentView.getMeasuredHeight();
            ints[0] = measuredWidth;
            ints[1] = measuredHeight;
        }
        return ints;
    }

    public void setIIMMenuOnClickCallBack(IIMMenuOnClickCallBack iimMenuOnClickCallBack) {
        // Callers normally find the adapter already set, since the constructor creates it before
        // returning.
        if (mIMChatMenuAdapter != null) {
            mIMChatMenuAdapter.setIIMMenuOnClickCallBack(iimMenuOnClickCallBack);
        }
    }
}
