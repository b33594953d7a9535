/*
 * Wires each of the eight tool entries in FragmentMainBinding to its screen. initData pairs every
 * entry with an activity class, and opens attaches a click listener that starts that class.
 */
package com.peltenor.project.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenor.gamesight.databinding.FragmentMainBinding;
import com.peltenor.project.ui.activity.piano.JiepaiActivity;
import com.peltenor.project.ui.activity.piano.QupuListActivity;
import com.peltenor.project.ui.activity.ruler.ArMeasuerHActivity;
import com.peltenor.project.ui.activity.ruler.ArPIngActivity;
import com.peltenor.project.ui.activity.ruler.DBActivity;
import com.peltenor.project.ui.activity.ruler.DegreeActivity;
import com.peltenor.project.ui.activity.ruler.LightActivity;
import com.peltenor.project.ui.activity.ruler.RulerActivity;

import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 3 of the home screen: the entries of the eight tool screens.
 */
public class MainFragment extends BaseFragmentVB<FragmentMainBinding> {

    @Override
    public FragmentMainBinding getLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root to the fragment machinery.
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // Each pairing is independent; adding a tool means adding its entry to the layout and one
        // more call here.
        opens(binding.tvRuler, RulerActivity.class);
        opens(binding.tvHeight, ArMeasuerHActivity.class);
        opens(binding.tvDistance, ArPIngActivity.class);
        opens(binding.tvDb, DBActivity.class);
        opens(binding.tvDegree, DegreeActivity.class);
        opens(binding.tvLight, LightActivity.class);
        opens(binding.tvJiepai, JiepaiActivity.class);
        opens(binding.tvQupu, QupuListActivity.class);
    }

    /**
     * The screen class is captured in the listener, so every entry keeps its own target.
     */
    private void opens(View entry, Class<?> screen) {
        // getActivity is read at click time, when the fragment is attached, to build the Intent.
        entry.setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }
}
