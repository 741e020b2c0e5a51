/*
 * Once phone mode is added, each setText finds phone numbers with the platform pattern. It wraps
 * each number in a clickable span that draws it in the chosen colour and reports its text to the
 * listener. Other text, and text set before the mode is added, is shown unchanged.
 */
package com.dorlalio.stores.widget.autolink;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * A text view whose phone numbers are coloured and clickable; a tap goes to the listener.
 */
public class AutoLinkTextView extends AppCompatTextView {
    private final Set<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private int phoneModeColor = Color.BLUE;
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) {
            modes.add(mode);
        }
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The superclass constructor can set text before this class's field initialisers run,
        // while modes is still null.
        if (text == null || modes == null || !modes.contains(AutoLinkMode.MODE_PHONE)) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.PHONE.matcher(text);
        while (matcher.find()) {
            final String matched = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onAutoLinkTextClick(AutoLinkMode.MODE_PHONE, matched);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Not calling the default keeps the span from underlining; the colour is read
                    // at each draw, so a later setPhoneModeColor shows on the next redraw.
                    ds.setColor(phoneModeColor);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a link movement method the spans never receive taps; it is set even when nothing
        // matched.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
