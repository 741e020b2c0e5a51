package com.dorlalio.stores.widget.autolink;

/**
 * Told which linked text was tapped.
 */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
