/*
 * View contract for the business time screen: a loading state and the display of the loaded
 * business time.
 */
package com.dorlalio.stores.model;

import com.dorlalio.stores.net.model.BussTimeMode;

public interface IBussTimeView {

    void showLoading();
    void showBussTime(com.dorlalio.stores.net.model.BussTimeMode bussTimeMode);

}
