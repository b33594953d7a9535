/*
 * Binds a layout holding two included layouts, a meter view and two text views to typed fields.
 * inflate loads the layout and passes its root to bind, which looks the children up in a fixed
 * order, wraps each included layout in its own binding class as soon as it is found, and throws
 * naming the first id it cannot find.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;
import com.peltenor.project.ui.view.MeterView;

public final class ActivityDbBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both this field and the next hold bindings of included layouts, not views; their children are
   * reached through those bindings.
   */
  @NonNull
  public final ViewPermissionBinding llPermission;

  @NonNull
  public final ViewTitlebarBlackBinding llTitle;

  @NonNull
  public final MeterView meterView;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvSs;

  public ActivityDbBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPermissionBinding llPermission, @NonNull ViewTitlebarBlackBinding llTitle,
      @NonNull MeterView meterView, @NonNull TextView tvDb, @NonNull TextView tvSs) {
    this.rootView = rootView;
    this.llPermission = llPermission;
    this.llTitle = llTitle;
    this.meterView = meterView;
    this.tvDb = tvDb;
    this.tvSs = tvSs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual, and a true attachToParent needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view for the message below.
    int id;
    missingId: {
      id = R.id.ll_permission;
      View llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the title lookup runs.
      ViewPermissionBinding binding_llPermission = ViewPermissionBinding.bind(llPermission);

      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      ViewTitlebarBlackBinding binding_llTitle = ViewTitlebarBlackBinding.bind(llTitle);

      id = R.id.meter_view;
      MeterView meterView = ViewBindings.findChildViewById(rootView, id);
      if (meterView == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = ViewBindings.findChildViewById(rootView, id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout throws ClassCastException at this cast.
      return new ActivityDbBinding((RelativeLayout) rootView, binding_llPermission, binding_llTitle,
          meterView, tvDb, tvSs);
    }
    // For example, if the meter_view lookup returns null, id still holds that id and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
