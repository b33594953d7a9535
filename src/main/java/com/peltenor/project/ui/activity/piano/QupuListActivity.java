/*
 * Lists classic piano scores fetched with a GET request to Url.byPianoMaterialList. The adapter's
 * data is replaced when the request succeeds. Tapping an item opens QupuDetailsActivity with that
 * score's image list as the "list" extra.
 */
package com.peltenor.project.ui.activity.piano;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityQupuListBinding;
import com.peltenor.project.okhttp.BaseGetRequest;
import com.peltenor.project.okhttp.Http;
import com.peltenor.project.okhttp.Url;
import com.peltenor.project.ui.activity.MyBaseActivity;
import com.peltenor.project.ui.adapter.QupuListAdapter;
import com.peltenor.project.ui.bean.QupuBean;

import java.io.Serializable;
import java.util.List;

import ps.center.library.http.base.Result;
import ps.center.views.activity.IntentGet;

public class QupuListActivity extends MyBaseActivity<ActivityQupuListBinding> {
    public QupuListAdapter adapter;

    @Override
    public ActivityQupuListBinding getLayout() {
        return ActivityQupuListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData(IntentGet intentGet) {
        // 返回
        binding.llTitle.btnBack.setOnClickListener(v -> closeActivity(v));
        // 设置标题
        binding.llTitle.title.setText("经典曲谱");

        // 列表
        adapter = new QupuListAdapter(R.layout.item_qupu);
        binding.rv.setAdapter(adapter);

        BaseGetRequest request = new BaseGetRequest(Url.byPianoMaterialList, 40);
        Http.get().byPianoMaterialList(this, request, new Result<List<QupuBean>>() {
            @Override
            public void success(List<QupuBean> bean) {
                // setNewData replaces the adapter's whole list with the fetched items. Failures
                // get no handling here.
                adapter.setNewData(bean);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the listener's own parameter
                // is also called adapter.
                QupuBean score = QupuListActivity.this.adapter.getData().get(position);

                // The cast throws ClassCastException if the runtime type of score.list is not
                // Serializable.
                startActivity(new Intent(QupuListActivity.this, QupuDetailsActivity.class).putExtra("list", (Serializable) score.list));
            }
        });
    }

    private void closeActivity(View v) {
        finish();
    }
}
