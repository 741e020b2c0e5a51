package com.dorlalio.stores.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the old main-screen fragments: lazyLoad runs once, when the fragment first resumes.
 */
public class BaseFragment extends Fragment {
    protected boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }
}
