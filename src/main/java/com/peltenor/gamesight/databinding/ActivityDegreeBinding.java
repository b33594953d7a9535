/*
 * Binds a layout holding a camera preview, two image views, an included permission layout and a
 * DegreeView to typed fields. inflate loads the layout and passes its root to bind, which looks
 * each child up in a fixed order, binds the included layout through its own binding class, and
 * either builds the holder or throws naming the first id it could not find.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.view.DegreeView;

public final class ActivityDegreeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ViewPermissionBinding llPermission;

  @NonNull
  public final DegreeView ruler;

  public ActivityDegreeBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull ImageView ivBack, @NonNull ImageView ivOpen,
      @NonNull ViewPermissionBinding llPermission, @NonNull DegreeView ruler) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivBack = ivBack;
    this.ivOpen = ivOpen;
    this.llPermission = llPermission;
    this.ruler = ruler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflated root is returned; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDegreeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the ruler lookup runs.
      ViewPermissionBinding binding_llPermission = ViewPermissionBinding.bind(llPermission);

      id = R.id.ruler;
      DegreeView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDegreeBinding((RelativeLayout) rootView, camera, ivBack, ivOpen,
          binding_llPermission, ruler);
    }
    // camera is looked up first, so a root lacking every child produces a message naming camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
