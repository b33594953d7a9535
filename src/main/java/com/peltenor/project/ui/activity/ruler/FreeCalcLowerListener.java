/*
 * Receives FreeManager's answer after a mode 1 measurement, running calculateHeight on success or
 * starting the post-payment flow on notFree.
 */
package com.peltenor.project.ui.activity.ruler;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;

class FreeCalcLowerListener extends FreeManager.UsFreeListener<Object>{
    private final AddClickListener addClickListener;

    public FreeCalcLowerListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public void success(Object o) {
        // calculateHeight picks the three-shot formula by reading the activity's mode.
        addClickListener.activity.calculateHeight();
    }

    @Override
    public void notFree() {
        new PayManager(addClickListener.activity,"后置付费",0).go();
    }
}
