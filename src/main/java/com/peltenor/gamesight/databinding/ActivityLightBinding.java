/*
 * Holds typed references to the views of activity_light. Both inflate overloads end in bind, which
 * finds the switch image and then the included title bar in that order, and builds the binding
 * only when both are present.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * View binding for activity_light, the flashlight: the switch image and the included title bar.
 */
public final class ActivityLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ViewTitlebarBlackBinding llTitle;

  public ActivityLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ViewTitlebarBlackBinding llTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind expects. Attaching
    // is done below when asked.
    View root = inflater.inflate(R.layout.activity_light, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. With
    // both views missing, the error names iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The included title bar is found by its include id and then bound separately.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      ViewTitlebarBlackBinding binding_llTitle = ViewTitlebarBlackBinding.bind(llTitle);

      // Casting the root requires activity_light's top-level view to be a LinearLayout.
      return new ActivityLightBinding((LinearLayout) rootView, iv, binding_llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name, which is not a resource
    // lookup failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
