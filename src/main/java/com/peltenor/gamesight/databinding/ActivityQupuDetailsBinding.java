/*
 * Maps the views of activity_qupu_details to typed fields. Either inflate overload builds the
 * layout and passes its root to bind, which finds the title bar and the pager by id. bind returns
 * a binding that holds both, or throws an exception that names the first id it could not find. The
 * title bar is bound through ViewTitlebarBlackBinding, so its back button and title come with it.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltenor.gamesight.R;

/**
 * View binding for activity_qupu_details: the included title bar and the score image pager.
 */
public final class ActivityQupuDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTitlebarBlackBinding llTitle;

  @NonNull
  public final ViewPager viewPager;

  public ActivityQupuDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitlebarBlackBinding llTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the root; the add happens
    // just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qupu_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuDetailsBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_title;
      // The id belongs to the title bar's own root, which ViewTitlebarBlackBinding.bind then
      // searches for its back button and title.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        // Breaking out keeps id at the value that failed, and the message after the block reports
        // it.
        break missingId;
      }
      ViewTitlebarBlackBinding binding_llTitle = ViewTitlebarBlackBinding.bind(llTitle);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQupuDetailsBinding((LinearLayout) rootView, binding_llTitle, viewPager);
    }
    // getResourceName returns package:type/entry, so a missing pager is reported as "Missing
    // required view with ID: …:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
