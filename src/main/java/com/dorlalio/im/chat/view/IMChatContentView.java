/*
 * Turns plain text into text with clickable links. Each setText call that gets a non-spanned
 * string is scanned with the platform's web-URL pattern, and a click span is attached for every
 * match. Link movement is enabled only when something matched. A click builds an AutoLinkItem
 * flagged as a URL and passes it to whichever callback is registered at the time of the click.
 */
package com.dorlalio.im.chat.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;

/**
 * A message's text with its links made clickable; a click hands the link to OnAutoLinkClick.
 */
public class IMChatContentView extends AppCompatTextView {

    public interface OnAutoLinkClick {
        void onClick(AutoLinkItem item);
    }

    public static class AutoLinkItem {
        public String originText;
        public boolean url;

        public boolean isUrl() {
            return url;
        }
    }

    private OnAutoLinkClick mOnAutoLinkClick;

    public IMChatContentView(Context context) {
        this(context, null);
    }

    public IMChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAutoLinkClick(OnAutoLinkClick onAutoLinkClick) {
        mOnAutoLinkClick = onAutoLinkClick;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and already-Spanned text are shown as given, so spans set by a caller are kept and
        // not scanned again.
        if (text == null || text instanceof Spanned) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            // Captured per match, so each span reports its own link and not the last one found.
            final String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at click time, so setting it after setText still works.
                    if (mOnAutoLinkClick != null) {
                        AutoLinkItem item = new AutoLinkItem();
                        item.originText = link;
                        item.url = true;
                        mOnAutoLinkClick.onClick(item);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without any link the movement method is left as it was, so plain messages keep normal
        // touch handling.
        if (found) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(spannable, type);
    }
}
