package com.peltenor.project.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenor.gamesight.databinding.FragmentTab2Binding;

import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 2 of the home screen.
 */
public class Tab2Fragment extends BaseFragmentVB<FragmentTab2Binding> {

    @Override
    public FragmentTab2Binding getLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab2Binding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
    }
}
