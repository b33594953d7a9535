/*
 * Binds each QupuBean to a row built from the constructor's layout id, showing only the bean's
 * name in the row's text view.
 */
package com.peltenor.project.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.QupuBean;

public class QupuListAdapter extends BaseQuickAdapter<QupuBean, BaseViewHolder> {

    public QupuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, QupuBean item) {
        TextView tv1 = holder.getView(R.id.tv);
        // A null name leaves the TextView blank, since TextView treats null text as empty.
        tv1.setText(item.name);
    }
}
