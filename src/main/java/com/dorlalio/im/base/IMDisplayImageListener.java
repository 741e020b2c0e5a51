/*
 * Told by an image loader once the requested image is ready.
 */
package com.dorlalio.im.base;

public interface IMDisplayImageListener {
    void onResourceReady();
}
