/*
 * Dialog for editing the user's height, prefilled with the constructor value. Submit rejects empty
 * input with a toast, accepts whole numbers from 50 to 300, passes the entered text to the Call
 * and dismisses. Out-of-range input shows a toast and the dialog stays open. Cancel only
 * dismisses.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltenor.gamesight.R;

import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialog;

public class HeightDialog extends BaseDialog {
    public TextView submitButton;
    public BaseDialog.Call call;
    public ImageView cancelButton;
    public EditText heightInput;
    public Context mContext;
    public int height;


    public HeightDialog(Context context, int height, BaseDialog.Call call) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__min__max);
        this.call = call;
        this.mContext = context;
        this.height = height;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancle);
        submitButton = findViewById(R.id.submit);
        heightInput = findViewById(R.id.ed1);
        // Appending an empty string turns the int into text, e.g. 170 becomes "170".
        heightInput.setText(height+"");

        cancelButton.setOnClickListener(this::onCancel);
        submitButton.setOnClickListener(this::onSubmit);
    }

    private void onCancel(View view) {
        this.dismiss();
    }

    private void onSubmit(View view) {
        // Empty input is checked before parsing, so parseInt never receives an empty string.
        if (heightInput.getText().toString().equals("")) {
            ToastUtils.show(mContext, "请输入身高");
        } else {
            int height = Integer.parseInt(heightInput.getText().toString());
            // Both bounds are inclusive: 50 and 300 pass, while 49 and 301 show the error toast.
            if (height >= 50 && height <= 300) {
                // Sends the raw text, not the parsed int, so an entry of "0175" passes the range
                // check as 175 but is delivered as "0175".
                call.call(heightInput.getText().toString());
                this.dismiss();
            } else {
                ToastUtils.show(mContext, "请输入正确身高值");
            }
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_collct;
    }
}
