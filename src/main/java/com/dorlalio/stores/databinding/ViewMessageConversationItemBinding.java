/*
 * Binds a conversation-item layout that is inflated directly into a parent supplied by the caller.
 * Eight required children become final fields: three TextViews for content, time and title, a
 * LinearLayout, an IMChatHeadView, a plain View, an ImageView, and imHeadUnReadNum2. inflate adds
 * the layout's views to the parent and then binds the parent itself, so getRoot returns that
 * parent rather than a new view. bind also works on any view that already contains these children,
 * and it searches the root's subtree once per ID.
 */
package com.dorlalio.stores.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.im.view.IMChatHeadView;
import com.dorlalio.stores.R;

import java.util.Objects;

public final class ViewMessageConversationItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent ViewGroup, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imChatConversationItemContent;

  @NonNull
  public final LinearLayout imChatConversationItemContentLayout;

  @NonNull
  public final IMChatHeadView imChatConversationItemHead;

  @NonNull
  public final View imChatConversationItemLine;

  @NonNull
  public final ImageView imChatConversationItemTag;

  @NonNull
  public final TextView imChatConversationItemTime;

  @NonNull
  public final TextView imChatConversationItemTitle;

  @NonNull
  public final TextView imHeadUnReadNum2;

  private ViewMessageConversationItemBinding(@NonNull View rootView,
      @NonNull TextView imChatConversationItemContent,
      @NonNull LinearLayout imChatConversationItemContentLayout,
      @NonNull IMChatHeadView imChatConversationItemHead, @NonNull View imChatConversationItemLine,
      @NonNull ImageView imChatConversationItemTag, @NonNull TextView imChatConversationItemTime,
      @NonNull TextView imChatConversationItemTitle, @NonNull TextView imHeadUnReadNum2) {
    this.rootView = rootView;
    this.imChatConversationItemContent = imChatConversationItemContent;
    this.imChatConversationItemContentLayout = imChatConversationItemContentLayout;
    this.imChatConversationItemHead = imChatConversationItemHead;
    this.imChatConversationItemLine = imChatConversationItemLine;
    this.imChatConversationItemTag = imChatConversationItemTag;
    this.imChatConversationItemTime = imChatConversationItemTime;
    this.imChatConversationItemTitle = imChatConversationItemTitle;
    this.imHeadUnReadNum2 = imHeadUnReadNum2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the layout's views become children of that parent.
   * requireNonNull turns a null into a NullPointerException with the message "parent" before any
   * inflation happens.
   */
  @NonNull
  public static ViewMessageConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root and no attach flag, the inflater attaches
    // the new views to parent and returns parent itself.
    inflater.inflate(R.layout.view_message_conversation_item, parent);
    // Binding the parent means every lookup searches the parent's whole subtree. If the parent
    // already holds another view with one of these IDs, findViewById may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static ViewMessageConversationItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imChatConversationItemContent;
      TextView imChatConversationItemContent = rootView.findViewById(id);
      if (imChatConversationItemContent == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemContentLayout;
      LinearLayout imChatConversationItemContentLayout = rootView.findViewById(id);
      if (imChatConversationItemContentLayout == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemHead;
      IMChatHeadView imChatConversationItemHead = rootView.findViewById(id);
      if (imChatConversationItemHead == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemLine;
      View imChatConversationItemLine = rootView.findViewById(id);
      if (imChatConversationItemLine == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemTag;
      ImageView imChatConversationItemTag = rootView.findViewById(id);
      if (imChatConversationItemTag == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemTime;
      TextView imChatConversationItemTime = rootView.findViewById(id);
      if (imChatConversationItemTime == null) {
        break missingId;
      }

      id = R.id.imChatConversationItemTitle;
      TextView imChatConversationItemTitle = rootView.findViewById(id);
      if (imChatConversationItemTitle == null) {
        break missingId;
      }

      id = R.id.imHeadUnReadNum2;
      TextView imHeadUnReadNum2 = rootView.findViewById(id);
      if (imHeadUnReadNum2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field of the new binding is
      // non-null.
      return new ViewMessageConversationItemBinding(rootView, imChatConversationItemContent,
          imChatConversationItemContentLayout, imChatConversationItemHead, imChatConversationItemLine,
          imChatConversationItemTag, imChatConversationItemTime, imChatConversationItemTitle,
          imHeadUnReadNum2);
    }
    // Example: if both imChatConversationItemTag and imChatConversationItemTime are absent, the
    // break happens at the tag check. The variable id still holds R.id.imChatConversationItemTag,
    // so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
