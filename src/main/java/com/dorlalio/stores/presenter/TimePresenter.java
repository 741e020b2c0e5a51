package com.dorlalio.stores.presenter;

import com.dorlalio.stores.model.BussTimeModeImp;
import com.dorlalio.stores.model.IBussTimeMode;
import com.dorlalio.stores.model.IBussTimeView;

/**
 * Loads the business hours through the model and hands them to the view.
 */
public class TimePresenter {
    private final IBussTimeView view;
    private final IBussTimeMode mode = new BussTimeModeImp();

    public TimePresenter(IBussTimeView view) {
        this.view = view;
    }

    public void fetch() {
        view.showLoading();
        mode.loadBussTime(view::showBussTime);
    }
}
