package com.peltenor.project.ui.activity;

import androidx.viewbinding.ViewBinding;

import ps.center.views.activity.BaseActivityVB;

/**
 * Base of the app's own screens.
 */
public abstract class MyBaseActivity<T extends ViewBinding> extends BaseActivityVB<T> {
}
