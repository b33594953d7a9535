/*
 * Shows the home list. initData attaches an empty HomeListAdapter to the RecyclerView, then asks
 * the API for up to 40 CommonBean rows. On success the adapter's data is replaced with the rows.
 */
package com.peltenor.project.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.FragmentTab2Binding;
import com.peltenor.project.okhttp.BaseGetRequest;
import com.peltenor.project.okhttp.Http;
import com.peltenor.project.okhttp.Url;
import com.peltenor.project.ui.adapter.HomeListAdapter;
import com.peltenor.project.ui.bean.CommonBean;

import java.util.List;

import ps.center.library.http.base.Result;
import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 2 of the home screen: the home list from the app API.
 */
public class Tab2Fragment extends BaseFragmentVB<FragmentTab2Binding> {
    /**
     * Created in initData; it holds whatever the last successful request returned.
     */
    public HomeListAdapter adapter;

    @Override
    public FragmentTab2Binding getLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab2Binding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // Attaching the adapter before the request lets the list render empty until data arrives.
        adapter = new HomeListAdapter(R.layout.item_home_list);
        binding.rv.setAdapter(adapter);
        // Posts to Url.getMaterialList with a limit of 40 rows; only success is overridden, so
        // errors get the default handling from Result.
        Http.get().getCommonBeanList(getActivity(), new BaseGetRequest(Url.getMaterialList, 40), new Result<List<CommonBean>>() {
            @Override
            public void success(List<CommonBean> bean) {
                // setNewData replaces the adapter's whole list and redraws it, so a second
                // response would not append to the first.
                adapter.setNewData(bean);
            }
        });
    }
}
