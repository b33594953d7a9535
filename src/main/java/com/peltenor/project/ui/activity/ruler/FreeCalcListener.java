/*
 * Receives FreeManager's answer after a mode 0 measurement: on success it runs the height
 * calculation, and on notFree it starts the post-payment flow.
 */
package com.peltenor.project.ui.activity.ruler;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;

class FreeCalcListener extends FreeManager.UsFreeListener<Object>{
    private final AddClickListener addClickListener;

    public FreeCalcListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override
    public void success(Object o) {
        // All angles are already stored, so this only computes and shows the result.
        addClickListener.activity.calculateHeight();
    }

    @Override
    public void notFree() {
        new PayManager(addClickListener.activity,"后置付费",0).go();
    }
}
