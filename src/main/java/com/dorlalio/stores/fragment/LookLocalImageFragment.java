/*
 * Shows one image from a local path given in the "url" argument, loaded through
 * Utils.displayFromSDCard, and closes the host activity with a fade when the image is tapped.
 */
package com.dorlalio.stores.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.LookLocalImageActivity;
import com.dorlalio.stores.utils.Utils;

public class LookLocalImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_look_image,null);
        // The creator must set the arguments, or this lookup fails.
        String url = getArguments().getString("url");

        ImageView imageView = view.findViewById(R.id.img);
        Utils.displayFromSDCard(getActivity(),url,imageView);

        imageView.setOnClickListener((v)->{
                // The host must be a LookLocalImageActivity for the cast. The transition is set
                // right after finish so it replaces the default exit animation.
                getActivity().finish();
                ((LookLocalImageActivity)getActivity()).overridePendingTransition(R.anim.act_fade_in_center,R.anim.act_fade_out_center);

        });
        return view;
    }
}
