/*
 * Base view for one row of the chat message list. It inflates a shared frame (time, check box,
 * avatars, nicknames, tag), and each subclass inflates its own body into the content layout via
 * buildContentLayoutRes. The adapter calls updateData on every bind. That call resets the shared
 * views, puts the avatar and name on the right for the current user's own messages and on the left
 * otherwise, shows the time when needed, then hands off to the subclass's fillData and rebinds the
 * long-press popup. Conversation details and the member list come from the click callback, so
 * until one is set the group and customer-service checks return false. The popup and a screen-off
 * broadcast receiver are held per item and released on dismiss or on detach.
 */
package com.dorlalio.im.chat.view.chat_content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatMenu;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.broadcast.IMScreenBroadcastReceiver;
import com.dorlalio.im.chat.IMChatBusinessHelper;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.chat.adapter.IMChatContentAdapter;
import com.dorlalio.im.chat.popup.IMContentLongPressPopupWin;
import com.dorlalio.im.common.IMManager;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.helper.IMChatThemeHelper;
import com.dorlalio.im.interfaces.IIMMenuOnClickCallBack;
import com.dorlalio.im.user.IMUserManager;
import com.dorlalio.im.utils.IMChatUtils;
import com.dorlalio.im.utils.IMDateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class IMChatContentBaseItem extends ConstraintLayout {

    /**
     * Replaced on every updateData call; null until the first bind.
     */
    protected IMChatContentAdapter mIMChatContentAdapter;

    /**
     * Source of the conversation details and member list as well as the sink for clicks. While it
     * is null, clicks are dropped and isGroupChat and isChatCustomerService return false.
     */
    private IMChatContentItemOnClickCallBack mIMChatContentItemOnClickCallBack;

    protected ViewGroup mContentLayout;

    protected TextView mTvTime;
    protected TextView mTvNickNameLeft, mTvNickNameRight, mTvNickNameTag;
    protected ImageView mIvCheck, mIvRightArrow;
    protected ImageView mIvHeadLeft, mIvHeadRight;

    /**
     * The message bound by the latest updateData call. When it is null the whole item is hidden.
     */
    protected ChatMessage mChatMessage;

    /**
     * Stays -1 until the first bind.
     */
    protected int mPosition = -1;

    /**
     * Changed only through updateCheck(boolean). It takes effect on the check box at the next
     * updateData call.
     */
    protected boolean mIsCheckMode = false;

    public IMChatContentBaseItem(Context context) {
        super(context);
        init();
    }

    public IMChatContentBaseItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMChatContentBaseItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IMChatContentBaseItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so the subclass hooks it calls run before the subclass's own
     * field initializers. A subclass field that is assigned in these hooks must therefore have no
     * initializer in its declaration, or the initializer would overwrite it afterwards.
     */
    private void init() {
        View.inflate(getContext(), R.layout.im_view_chat_content_base_item, this);

        mContentLayout = findViewById(R.id.imChatContentItemLayout);

        // The same value is used for left and right padding. By default it is 6dp converted to
        // pixels.
        int padding = getContentLayoutPaddingLeft();
        mContentLayout.setPadding(padding, 0, padding, 0);

        int contentLayoutRes = buildContentLayoutRes();
        // A resource id of zero or below means no subclass body is added.
        if (contentLayoutRes > 0) {
            // The view is inflated without a parent, so its size comes from the params on the next
            // line: full width and wrapped height.
            @SuppressLint("InflateParams") View customerServiceView = View.inflate(getContext(), contentLayoutRes, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mContentLayout.addView(customerServiceView, layoutParams);
        }

        // The subclass body is already attached at this point, so its views can be found here. The
        // shared fields assigned below (time, check box, heads, names) are still null.
        beforeInitView();

        mTvTime = findViewById(R.id.imChatContentItemTime);

        mIvCheck = findViewById(R.id.imChatContentItemCheck);
        mIvCheck.setBackgroundResource(IMChatThemeHelper.getChatCheckIcon(getContext()));
        mIvCheck.setVisibility(GONE);
        // The flag is stored on the ChatMessage itself, so the selection survives row recycling.
        // updateCheck then refreshes the selected state.
        mIvCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatMessage != null) {
                    mChatMessage.check = !mChatMessage.check;
                    updateCheck();
                }
            }
        });

        mTvNickNameLeft = findViewById(R.id.im_chat_content_nickname_left);
        mTvNickNameRight = findViewById(R.id.im_chat_content_nickname_right);
        mTvNickNameTag = findViewById(R.id.im_chat_content_nickname_tag);

        mIvHeadLeft = findViewById(R.id.im_chat_content_head_left);
        mIvHeadRight = findViewById(R.id.im_chat_content_head_right);

        // The subclass chooses which view gets the themed rounded background; null skips it.
        View bgView = getItemViewForBg();
        if (bgView != null) {
            bgView.setBackgroundResource(IMChatThemeHelper.getBgRadius8(getContext()));
        }

        mIvRightArrow = findViewById(R.id.imChatContentItemRightArrow);
        if (mIvRightArrow != null) {
            mIvRightArrow.setImageResource(IMChatThemeHelper.getArrowIcon(getContext()));
        }

        afterInitView();
    }

    public void setIMChatContentItemOnClickCallBack(IMChatContentItemOnClickCallBack imChatContentItemOnClickCallBack) {
        this.mIMChatContentItemOnClickCallBack = imChatContentItemOnClickCallBack;
    }

    /**
     * Layout resource for the subclass body, inflated into mContentLayout during construction.
     */
    protected abstract int buildContentLayoutRes();

    protected int getContentLayoutPaddingLeft() {
        return IMChatUtils.dp2px(getContext(), 6);
    }

    protected void beforeInitView() {
    }

    protected void afterInitView() {
    }

    /**
     * Extra long-press menu entries. The base version returns a new empty list, and the withdraw
     * entry is appended separately when the popup opens.
     */
    protected List<IMChatMenu> getLongClickClickMenu() {
        return new ArrayList<>();
    }

    protected boolean isCanWithdraw() {
        return true;
    }

    /**
     * With a message bound, this returns the message's own flag; with none, it returns true. It
     * also decides whether the withdraw entry is offered.
     */
    protected boolean isCanCheck() {
        if (mChatMessage != null) {
            return mChatMessage.is_can_check;
        }

        return true;
    }

    public ViewGroup getContentLayout() {
        return mContentLayout;
    }

    public IMChatContentAdapter getIMChatContentAdapter() {
        return mIMChatContentAdapter;
    }

    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Closes any open popup and unregisters the screen receiver, so the receiver is not left
     * registered on the context after the row leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        closePop();
        unRegisterIMScreenBroadcastReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Every shared view is hidden or reset first because rows are reused across messages, and then
     * only the parts that apply are shown again. lastMessage is the message before this one and
     * decides whether the time label appears.
     */
    public void updateData(IMChatContentAdapter adapter, BaseViewHolder holder, ChatMessage chatMessage, ChatMessage lastMessage, int totalCount, int position) {
        this.mIMChatContentAdapter = adapter;
        this.mPosition = position;
        this.mChatMessage = chatMessage;
        if (mChatMessage == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        boolean isSendSelf = mChatMessage.isSendSelf();
        mIvHeadLeft.setVisibility(GONE);
        mIvHeadRight.setVisibility(GONE);
        mTvNickNameLeft.setVisibility(GONE);
        mTvNickNameRight.setVisibility(GONE);
        // Messages sent by the current user use the right-hand name and head; all others use the
        // left-hand ones.
        TextView tvNickName = isSendSelf ? mTvNickNameRight : mTvNickNameLeft;

        mTvTime.setVisibility(GONE);

        updateCheck();

        ImageView imageViewHead = isSendSelf ? mIvHeadRight : mIvHeadLeft;
        // Avatar rules, checked in order. A greeting with no avatar gets the default service
        // image. Own messages always use the logged-in user's avatar, not from_avatar. Another
        // user's empty avatar in a customer-service chat gets the default. A known service user,
        // or a message sent from service, loads the avatar with the default as fallback. An empty
        // avatar in a group chat gets the default. Anything else loads with placeholder 0.
        if (showHead()) {
            imageViewHead.setVisibility(VISIBLE);
            String avatar = mChatMessage.from_avatar;
            if (chatMessage.isGreetingsType() && TextUtils.isEmpty(avatar)) {
                imageViewHead.setImageResource(R.mipmap.im_customer_service_default_avatar);
            } else {
                if (isSendSelf) {
                    avatar = IMUserManager.getInstance().getUserAvatar();
                }

                if (!isSendSelf && isChatCustomerService() && TextUtils.isEmpty(avatar)) {
                    imageViewHead.setImageResource(R.mipmap.im_customer_service_default_avatar);
                } else if (!isSendSelf && (isCustomerService(chatMessage.from_id) || chatMessage.isSendFromService())) {
                    if (TextUtils.isEmpty(avatar)) {
                        imageViewHead.setImageResource(R.mipmap.im_customer_service_default_avatar);
                    } else {
                        IMChatUtils.displayHead(imageViewHead, avatar, R.mipmap.im_customer_service_default_avatar);
                    }
                } else if (isSendSelf) {
                    IMChatUtils.displayHead(imageViewHead, avatar);
                } else {
                    if (isGroupChat() && TextUtils.isEmpty(avatar)) {
                        imageViewHead.setImageResource(R.mipmap.im_customer_service_default_avatar);
                    } else {
                        IMChatUtils.displayHead(imageViewHead, avatar, 0);
                    }
                }
            }
        }

        String userName = mChatMessage.from_name;
        tvNickName.setText(userName);

        // The name needs a head and a non-empty from_name. For own messages, or when check mode is
        // off, it is then shown only in group chats. For example, another user's message in a
        // one-to-one chat is hidden with check mode off, but stays visible with check mode on.
        boolean isShowName = showHead() && !TextUtils.isEmpty(userName);
        if (isShowName) {
            if (isSendSelf || !mIsCheckMode) {
                isShowName = isGroupChat();
            }
        }

        tvNickName.setVisibility(isShowName ? VISIBLE : GONE);
        mTvNickNameTag.setVisibility(GONE);
        // The tag is shown only next to another member's name in a group. A sender missing from
        // the member list is labelled with the service tag string, and an empty tag leaves the tag
        // hidden.
        if (isGroupChat() && isShowName && !isSendSelf) {
            IMUser imUser = getUserInfoByUserId(chatMessage.from_id);
            String tag;
            if (imUser == null) {
                tag = getContext().getString(R.string.im_tag_service);
            } else {
                tag = IMChatBusinessHelper.toUserTag(getContext(), imUser);
            }

            mTvNickNameTag.setTextColor(IMChatThemeHelper.getConversationTagTextColor(getContext()));
            mTvNickNameTag.setBackgroundResource(IMChatThemeHelper.getConversationTagBg(getContext()));

            if (!TextUtils.isEmpty(tag)) {
                mTvNickNameTag.setText(tag);
                mTvNickNameTag.setVisibility(VISIBLE);
            }
        }

        // Show the time when at least a minute has passed since the previous message
        boolean isTime = false;
        // Example: previous message at 10:00:00 and this one at 10:00:59 gives 59000 ms, so no
        // time is shown; at 10:01:00 the time is shown. A message older than the previous one
        // gives a negative interval and no time.
        if (lastMessage != null) {
            long interval = mChatMessage.getCreateTime() - lastMessage.getCreateTime();
            if (interval >= 60 * 1000) {
                isTime = true;
            }
        }

        // The first message, which has no previous message, always shows its time.
        if (lastMessage == null || isTime) {
            mTvTime.setVisibility(VISIBLE);
            long createTime = mChatMessage.getCreateTime();
            // The Chinese format is chosen only when the current language string equals "zh_cn"
            // exactly.
            Boolean isZhLang = TextUtils.equals(IMManager.getInstance().getCurrentLang(), "zh_cn");
            mTvTime.setText(IMDateUtils.formatTimeForChatRecord(getContext(), createTime, isZhLang));
        }

        // fillData runs after the shared frame is set, so a subclass can still change shared views
        // there.
        fillData(holder, chatMessage, totalCount, position);
        View longClickClickView = getLongClickClickView();
        List<IMChatMenu> longClickClickMenu = getLongClickClickMenu();
        if (longClickClickView != null) {
            // The listener is cleared and then set again with the current message, so a reused row
            // never opens a menu for a previously bound message.
            longClickClickView.setOnLongClickListener(null);
            initLongClickListener(chatMessage, longClickClickView, longClickClickMenu);
        }
    }

    public abstract void fillData(BaseViewHolder holder, ChatMessage chatMessage, int totalCount, int position);

    /**
     * The view that opens the popup on long press. Null, the default, means no long-press menu at
     * all.
     */
    protected View getLongClickClickView() {
        return null;
    }

    protected View getItemViewForBg() {
        return null;
    }

    /**
     * Returning false hides both the avatar and the nickname, because the name rule above also
     * requires showHead.
     */
    protected boolean showHead() {
        return true;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Only stores the mode. The visible check boxes change when the rows are bound again through
     * updateData.
     */
    public void updateCheck(boolean isCheckMode) {
        mIsCheckMode = isCheckMode;
    }

    /**
     * A message that cannot be checked is made INVISIBLE rather than GONE in check mode. This
     * keeps its space, so it lines up with checkable rows.
     */
    private void updateCheck() {
        boolean check = false;
        if (mChatMessage != null) {
            check = mChatMessage.check;
        }

        mIvCheck.setSelected(check);

        if (mIsCheckMode) {
            if (isCanCheck()) {
                mIvCheck.setVisibility(VISIBLE);
            } else {
                mIvCheck.setVisibility(INVISIBLE);
            }
        } else {
            mIvCheck.setVisibility(GONE);
        }
    }

    /**
     * The action constants are defined in IMChatContentItemOnClickCallBack. The meaning of data
     * depends on the action.
     */
    protected void onClickCallBack(int action, ChatMessage chatMessage, Object data) {
        if (mIMChatContentItemOnClickCallBack != null) {
            mIMChatContentItemOnClickCallBack.onClick(action, chatMessage, data);
        }
    }

    private void initLongClickListener(ChatMessage chatMessage, View longClickClickView, List<IMChatMenu> menuList) {
        if (longClickClickView == null) {
            return;
        }

        // The lambda captures the message and menu list from the current bind.
        longClickClickView.setOnLongClickListener(v -> {
            showLongPressPopupWin(chatMessage, longClickClickView, menuList);
            return true;
        });
    }

    /**
     * At most one popup per item. Each long press closes the previous popup before creating a new
     * one.
     */
    private IMContentLongPressPopupWin mIMContentLongPressPopupWin;

    private void showLongPressPopupWin(ChatMessage chatMessage, View longClickClickView, List<IMChatMenu> list) {
        // The subclass list is copied, so appending the withdraw entry never changes it.
        List<IMChatMenu> imChatMenuList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            imChatMenuList.addAll(list);
        }

        // Withdraw is offered only for the user's own checkable messages for which isInTwoMinute
        // returns true.
        if (chatMessage.isSendSelf() && isCanCheck()) {
            if (chatMessage.isInTwoMinute()) {
                IMChatMenu imChatMenu = new IMChatMenu();
                imChatMenu.id = IMChatMenu.MENU_ID_WITHDRAW;
                imChatMenu.titleValue = getContext().getString(R.string.im_withdraw);
                imChatMenuList.add(imChatMenu);
            }
        }

        // With no entries at all, no popup is shown and the long press is still consumed.
        if (imChatMenuList.size() == 0) {
            return;
        }

        // The old popup must be dismissed before the field is overwritten, or it would stay open
        // with no reference left to close it.
        closePop();

        mIMContentLongPressPopupWin = new IMContentLongPressPopupWin(getContext(), imChatMenuList);
        mIMContentLongPressPopupWin.setIIMMenuOnClickCallBack(new IIMMenuOnClickCallBack() {
            @Override
            public boolean onClick(IMChatMenu imChatMenu, Object data) {
                // Translate reports the row position as data, and withdraw reports null. Other
                // menu ids only return true and do nothing here.
                if (imChatMenu.isTranslate()) {
                    closePop();
                    onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_TRANSLATE, chatMessage, getPosition());
                }

                if (imChatMenu.isWithdraw()) {
                    closePop();
                    onClickCallBack(IMChatContentItemOnClickCallBack.WHAT_WITHDRAW, chatMessage, null);
                }

                return true;
            }
        });
        // Every way the popup closes, including the screen-off path, ends in unregistering the
        // receiver.
        mIMContentLongPressPopupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unRegisterIMScreenBroadcastReceiver();
            }
        });

        int w = longClickClickView.getWidth();
        int h = longClickClickView.getHeight();

        int[] size = mIMContentLongPressPopupWin.getTotalSize();

        int popupWidth = size[0];
        int popupHeight = size[1];
        int distance = IMChatUtils.dp2px(getContext(), 5);
        // Place the popup above the view, horizontally centred on it
        int yoff = -(h + popupHeight + distance);

        // Example: an anchor 300 px wide with a popup 200 px wide gives xoff 50; an anchor 100 px
        // wide gives -50. With anchor height 80, popup height 120 and distance 15 px, yoff is
        // -215, which lifts the popup from below the anchor to above it.
        int xoff = 0;
        if (w == popupWidth) {
            xoff = 0;
        } else if (w > popupWidth) {
            xoff = (w - popupWidth) / 2;
        } else {
            xoff = -(popupWidth - w) / 2;
        }

        mIMContentLongPressPopupWin.showAsDropDown(longClickClickView, xoff, yoff, Gravity.CENTER_VERTICAL);

        // Registered after showing, so that turning the screen off closes the popup and, through
        // the dismiss listener, unregisters again.
        registerIMScreenBroadcastReceiver();
    }

    private void closePop() {
        if (mIMContentLongPressPopupWin != null) {
            mIMContentLongPressPopupWin.dismiss();
        }
    }

    private IMScreenBroadcastReceiver mIMScreenBroadcastReceiver;

    private void registerIMScreenBroadcastReceiver() {
        // The null check prevents a second registration while one is active.
        if (mIMScreenBroadcastReceiver == null) {
            mIMScreenBroadcastReceiver = IMScreenBroadcastReceiver.register(getContext(), (context, intent) -> {
                if ((Intent.ACTION_SCREEN_OFF).equals(intent.getAction())) {
                    closePop();
                }
            });
        }
    }

    /**
     * Repeated calls do nothing once the field is null, so both detach and dismiss can call this.
     */
    private void unRegisterIMScreenBroadcastReceiver() {
        if (mIMScreenBroadcastReceiver == null) {
            return;
        }

        getContext().unregisterReceiver(mIMScreenBroadcastReceiver);
        mIMScreenBroadcastReceiver = null;
    }

    /**
     * Returns true only if the user is found in the member list and is marked as a service user.
     */
    protected boolean isCustomerService(String userId) {
        IMUser imUser = getUserInfoByUserId(userId);
        return imUser != null && imUser.isServiceUser();
    }

    /**
     * Linear search that returns the first entry whose user_id matches. Null entries and entries
     * with an empty id are skipped. Returns null for an empty userId or an empty or missing list.
     */
    protected IMUser getUserInfoByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        List<IMUser> imUserList = getUserList();
        if (imUserList == null || imUserList.isEmpty()) {
            return null;
        }
        for (int position = 0; position < imUserList.size(); position++) {
            IMUser imUser = imUserList.get(position);
            if (imUser != null && !TextUtils.isEmpty(imUser.user_id)) {
                if (TextUtils.equals(imUser.user_id, userId)) {
                    return imUser;
                }
            }
        }

        return null;
    }

    /**
     * False when there is no callback or no conversation detail.
     */
    protected boolean isGroupChat() {
        if (mIMChatContentItemOnClickCallBack == null) {
            return false;
        }
        ChatConversationBean chatConversationBean = getCurrentConversationDetail();
        if (chatConversationBean == null) {
            return false;
        }

        return chatConversationBean.isGroupChat();
    }

    /**
     * False when there is no callback or no conversation detail, as with isGroupChat.
     */
    protected boolean isChatCustomerService() {
        if (mIMChatContentItemOnClickCallBack == null) {
            return false;
        }
        ChatConversationBean chatConversationBean = getCurrentConversationDetail();
        if (chatConversationBean == null) {
            return false;
        }

        return chatConversationBean.isChatCustomerService();
    }

    protected ChatConversationBean getCurrentConversationDetail() {
        if (mIMChatContentItemOnClickCallBack == null) {
            return null;
        }

        return mIMChatContentItemOnClickCallBack.getCurrentConversationDetail();
    }

    protected List<IMUser> getUserList() {
        if (mIMChatContentItemOnClickCallBack == null) {
            return null;
        }

        return mIMChatContentItemOnClickCallBack.getUserList();
    }

    /**
     * Null while no message is bound; otherwise the message picks the text for its language.
     */
    protected String getTranslateText() {
        if (mChatMessage == null) {
            return null;
        }
        return mChatMessage.getTranslateTextByLang();
    }

    protected void openPreviewPicture(String url) {
        IMChatHelper.getInstance().openPreviewPicture(getContext(), url);
    }

    /**
     * A subclass can return this entry from getLongClickClickMenu. Tapping it sends WHAT_TRANSLATE
     * with the row position.
     */
    public IMChatMenu createTranslateMenu() {
        IMChatMenu imChatMenu = new IMChatMenu();
        imChatMenu.id = IMChatMenu.MENU_ID_TRANSLATE;
        imChatMenu.titleValue = getContext().getString(R.string.im_translate);
        return imChatMenu;
    }

    /**
     * Implemented by the host. It supplies the conversation and member list and receives actions
     * as the WHAT_ codes below. In this code the data is the position for translate and
     * load-share, and null for withdraw.
     */
    public interface IMChatContentItemOnClickCallBack {

        int WHAT_CONTACT_CUSTOMER_SERVICE = 1;

        int WHAT_QA_LIST_NO_USE = 2;
        int WHAT_QA_LIST_CAN_USE = 3;

        int WHAT_QA_ITEM_CLICK = 4;
        int WHAT_QA_ITEM_NO_USE = 5;
        int WHAT_QA_ITEM_CAN_USE = 6;

        int WHAT_LOAD_SHARE = 7;
        int WHAT_TRANSLATE = 8;

        int WHAT_WITHDRAW = 9;

        int WHAT_EVALUATE = 10;

        ChatConversationBean getCurrentConversationDetail();

        List<IMUser> getUserList();

        void onClick(int action, ChatMessage chatMessage, Object data);
    }
}
