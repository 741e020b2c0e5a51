package com.dorlalio.stores.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the old main-screen fragments: lazyLoad runs once, when the fragment first resumes.
 */
public class BaseFragment extends Fragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }
}
