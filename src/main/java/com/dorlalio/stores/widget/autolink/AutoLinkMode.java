package com.dorlalio.stores.widget.autolink;

/**
 * Kinds of text that AutoLinkTextView makes clickable.
 */
public enum AutoLinkMode {
    MODE_PHONE
}
