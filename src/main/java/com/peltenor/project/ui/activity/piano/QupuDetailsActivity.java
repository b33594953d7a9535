/*
 * Shows a swipeable pager of score images. The URL list arrives as the serializable "list" extra.
 * One ImageFragment is built per URL, with the URL stored under the "url" argument, and the
 * adapter hands these fragments to the ViewPager by position.
 */
package com.peltenor.project.ui.activity.piano;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peltenor.gamesight.databinding.ActivityQupuDetailsBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;
import com.peltenor.project.ui.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import ps.center.views.activity.IntentGet;

public class QupuDetailsActivity extends MyBaseActivity<ActivityQupuDetailsBinding> {
    public List<ImageFragment> fragments = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public ActivityQupuDetailsBinding getLayout() {
        return ActivityQupuDetailsBinding.inflate(getLayoutInflater());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(IntentGet intentGet) {
        // The extra is cast unchecked to a String list. QupuListActivity puts it there from the
        // tapped score.
        imageUrls = (List<String>) intentGet.getIntent().getSerializableExtra("list");

        // 返回
        binding.llTitle.btnBack.setOnClickListener(v -> closeActivity(v));
        // 设置标题
        binding.llTitle.title.setText("经典曲谱");

        // Fragments are created up front in URL order, so page n shows the n-th URL.
        for (String url : imageUrls) {
            ImageFragment fragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }


        QupuPagerAdapter adapter = new QupuPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page's fragment alive once it
        // is created, rather than only the neighbours.
        binding.viewPager.setOffscreenPageLimit(imageUrls.size());

    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Serves the prebuilt fragments instead of creating them in getItem, so the page count and
     * content match the list given at construction.
     */
    public class QupuPagerAdapter extends FragmentPagerAdapter {
        public List<ImageFragment> fragments;

        public QupuPagerAdapter(FragmentManager fm, List<ImageFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
