/*
 * Read-only result popup. The constructor stores three numbers, and initView writes them into
 * three text views. Both buttons just dismiss.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltenor.gamesight.R;

import java.text.DecimalFormat;

import ps.center.views.dialog.BaseDialog;

/**
 * Shows the result of a height measurement: the user's height in cm, and the distance and the
 * object's height, which arrive in cm and are shown in metres.
 */
public class ResultDialog extends BaseDialog {
    public TextView submitButton;
    public TextView heightText;
    public TextView distanceText;
    public TextView objectHeightText;
    public ImageView cancelButton;
    public Context mContext;
    /**
     * Shown as-is with no unit conversion, unlike distance and objectHeight.
     */
    public int height;
    public float distance;
    public float objectHeight;

    public ResultDialog(Context context, int height, float distance, float objectHeight) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__min__max);
        this.mContext = context;
        this.height = height;
        this.distance = distance;
        this.objectHeight = objectHeight;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancle);
        submitButton = findViewById(R.id.submit);
        heightText = findViewById(R.id.tv1);
        distanceText = findViewById(R.id.tv2);
        objectHeightText = findViewById(R.id.tv3);

        cancelButton.setOnClickListener(this::onCancel);
        submitButton.setOnClickListener(this::onSubmit);

        heightText.setText(height + "");
        // Division by 100 turns centimetres into metres, e.g. 8734 gives 87.34.
        distanceText.setText(cutDouble(distance / 100));
        // Same conversion as the distance, and trailing zeros are dropped, e.g. 250 gives "2.5".
        objectHeightText.setText(cutDouble(objectHeight / 100));
    }

    private void onCancel(View view) {
        this.dismiss();
    }

    private void onSubmit(View view) {
        // Submit only closes the dialog, the same as cancel.
        this.dismiss();

    }

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, e.g. 3.0 gives "3".
     * The decimal separator follows the default locale.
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
