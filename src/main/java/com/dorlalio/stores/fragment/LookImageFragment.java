/*
 * Uses Glide to show one image whose address comes from the "url" argument, with a default icon if
 * loading fails; tapping the image closes the host activity with a fade.
 */
package com.dorlalio.stores.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.LookImageActivity;

public class LookImageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_look_image,null);
        // The creator must set the arguments. The "" + url concatenation turns a missing value
        // into the text "null".
        String url = getArguments().getString("url");

        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(getActivity()).load(""+url).error(R.mipmap.icon_defult)
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition is set right after finish so the fade replaces the default exit
                // animation. The host must be a LookImageActivity or the cast fails.
                getActivity().finish();
                ((LookImageActivity)getActivity()).overridePendingTransition(R.anim.act_fade_in_center,R.anim.act_fade_out_center);

            }
        });
        return view;
    }
}
