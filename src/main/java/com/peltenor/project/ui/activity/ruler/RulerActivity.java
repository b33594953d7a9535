/*
 * Static ruler screen whose only behaviour is the back button, which finishes the activity.
 */
package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.peltenor.gamesight.databinding.ActivityRulerBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;

import ps.center.views.activity.IntentGet;

public class RulerActivity extends MyBaseActivity<ActivityRulerBinding> {
    @Override
    public ActivityRulerBinding getLayout() {
        return ActivityRulerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }
}
