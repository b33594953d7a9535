/*
 * Displays one score image per page. It builds a plain ImageView in code and has Glide load the
 * "url" argument into it, scaled to fit the page.
 */
package com.peltenor.project.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One page of QupuDetailsActivity: the score image at the argument "url".
 */
public class ImageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file is used; the ImageView itself is the fragment's whole view.
        ImageView iv = new ImageView(inflater.getContext());
        // FIT_CENTER keeps the aspect ratio and shows the whole image inside the view.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // requireArguments throws if the fragment was created without arguments; Glide.with(this)
        // ties the load to this fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString("url")).into(iv);
        return iv;
    }
}
