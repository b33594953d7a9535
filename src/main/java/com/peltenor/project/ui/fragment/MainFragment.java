package com.peltenor.project.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenor.gamesight.databinding.FragmentMainBinding;

import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 3 of the home screen.
 */
public class MainFragment extends BaseFragmentVB<FragmentMainBinding> {

    @Override
    public FragmentMainBinding getLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
    }
}
