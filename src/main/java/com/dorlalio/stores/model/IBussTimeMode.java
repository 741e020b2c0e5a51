/*
 * Model contract for loading business time asynchronously; the results arrive through
 * BussTimeOnLoadListener.onComplete.
 */
package com.dorlalio.stores.model;

import com.dorlalio.stores.net.model.BussTimeMode;

public interface IBussTimeMode {
    interface BussTimeOnLoadListener{
        void onComplete(com.dorlalio.stores.net.model.BussTimeMode bussTimeMode);
    }
    void loadBussTime(BussTimeOnLoadListener loadListener);

}
