package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltenor.gamesight.R;

import java.text.DecimalFormat;

import ps.center.views.dialog.BaseDialog;

/**
 * Shows a tip count and two scores; rate and score arrive scaled by 100 and are shown divided
 * back.
 */
public class ResultDialog extends BaseDialog {
    public TextView submitButton;
    public TextView tipsText;
    public TextView rateText;
    public TextView scoreText;
    public ImageView cancelButton;
    public Context mContext;
    public int tips;
    public float fitRate;
    public float fitScore;

    public ResultDialog(Context context, int tips, float fit_rate, float fit_score) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__min__max);
        this.mContext = context;
        this.tips = tips;
        this.fitRate = fit_rate;
        this.fitScore = fit_score;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancle);
        submitButton = findViewById(R.id.submit);
        tipsText = findViewById(R.id.tv1);
        rateText = findViewById(R.id.tv2);
        scoreText = findViewById(R.id.tv3);

        cancelButton.setOnClickListener(this::onCancel);
        submitButton.setOnClickListener(this::onSubmit);

        tipsText.setText(tips + "");
        // Division by 100 converts the stored value, e.g. fitRate 8734 gives 87.34.
        float f1 = (float) fitRate / 100;
        float f2 = (float) fitScore / 100;

        rateText.setText(cutDouble((float) f1));
        scoreText.setText(cutDouble((float) f2));
    }

    private void onCancel(View view) {
        this.dismiss();
    }

    private void onSubmit(View view) {
        this.dismiss();

    }

    /**
     * Pattern #.## keeps at most two decimals and drops trailing zeros, so 87.5 shows as "87.5"
     * and 3.0 as "3".
     */
    public String cutDouble(float d) {
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(d);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_result;
    }
}
