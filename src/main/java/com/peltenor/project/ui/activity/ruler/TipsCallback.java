/*
 * Receives the tips dialog's result and takes no action, leaving the measurement state unchanged.
 */
package com.peltenor.project.ui.activity.ruler;

import ps.center.views.dialog.BaseDialog;

class TipsCallback implements BaseDialog.Call{
    private final ArMeasuerHActivity activity;

    public TipsCallback(ArMeasuerHActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {

    }
}
