/*
 * Applies a new height from the height dialog. It saves the value, reloads it into the activity
 * and refreshes the label, then restarts the current mode at step 1.
 */
package com.peltenor.project.ui.activity.ruler;

import ps.center.utils.Save;
import ps.center.views.dialog.BaseDialog;

class HeightCallback implements BaseDialog.Call{
    private final ArMeasuerHActivity activity;

    public HeightCallback(ArMeasuerHActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The dialog result must be an integer string, since a non-numeric value throws
        // NumberFormatException before anything is saved.
        Save.instance.put("my_height", Integer.parseInt(o.toString()));
        activity.setHeight(Save.instance.getInt("my_height",180));
        activity.binding.tvHeight.setText("身高" + activity.getHeight() + "cm");
        // 重置为第一步
        activity.setStep(1);
        activity.binding.tvCenter.setText(activity.getMode()==0?activity.getStep() + ".靶心对准物体底部，点击拍摄"
                :activity.getStep() + ".靶心对准物体正下方地面，点击拍摄");
    }
}
