/*
 * Binds a layout holding a camera preview, three image views, two linear layouts, an included
 * permission layout and four text views to typed fields. inflate loads the layout and hands its
 * root to bind, which looks each required child up by id in a fixed order, wraps the included
 * layout in its own binding, and builds the holder. Callers then reach views through the final
 * fields instead of repeated lookups, and getRoot gives the container to show as the screen
 * content.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.peltenor.gamesight.R;

/**
 * bind only calls the constructor once every lookup has succeeded, so a holder it returns has no
 * null fields.
 */
public final class ActivityArMeasureHBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final LinearLayout llHeight;

  /**
   * Holds the binding of the included layout rather than a raw view; its children are reached
   * through that binding.
   */
  @NonNull
  public final ViewPermissionBinding llPermission;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvHeight;

  public ActivityArMeasureHBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivTip,
      @NonNull LinearLayout llBefore, @NonNull LinearLayout llHeight,
      @NonNull ViewPermissionBinding llPermission, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCenter, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.llBefore = llBefore;
    this.llHeight = llHeight;
    this.llPermission = llPermission;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCenter = tvCenter;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArMeasureHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArMeasureHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that match the parent
    // while still returning the inflated root, which bind needs; attaching is then done by hand. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ar_measure_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArMeasureHBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the first view
    // that was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so only the path where all eleven
    // lookups succeed reaches the constructor.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_before;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the text view lookups run.
      ViewPermissionBinding binding_llPermission = ViewPermissionBinding.bind(llPermission);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArMeasureHBinding((RelativeLayout) rootView, camera, ivAdd, ivBack, ivTip,
          llBefore, llHeight, binding_llPermission, tv1, tv2, tvCenter, tvHeight);
    }
    // For example, if the iv_tip lookup fails, id still holds that id and the message ends with
    // its full resource name in package:id/iv_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
