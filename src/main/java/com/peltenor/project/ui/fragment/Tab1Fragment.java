package com.peltenor.project.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenor.gamesight.databinding.FragmentTab1Binding;

import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 1 of the home screen.
 */
public class Tab1Fragment extends BaseFragmentVB<FragmentTab1Binding> {

    @Override
    public FragmentTab1Binding getLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab1Binding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
    }

    /**
     * Called on a volume key while this tab shows.
     */
    public void resetSize() {
    }

    /**
     * Called on the first back press, before the user confirms leaving.
     */
    public void onDestroySelf() {
    }
}
