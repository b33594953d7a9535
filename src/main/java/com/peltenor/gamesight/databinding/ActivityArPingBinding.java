/*
 * Binds a layout whose root is a FrameLayout holding a back image view and a reset text view;
 * inflate loads it and bind checks both children by id before building the holder.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class ActivityArPingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout UIContentView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView reset;

  public ActivityArPingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout UIContentView, @NonNull ImageView back, @NonNull TextView reset) {
    this.rootView = rootView;
    this.UIContentView = UIContentView;
    this.back = back;
    this.reset = reset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ar_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArPingBinding bind(@NonNull View rootView) {
    // The content container is the root itself, so UIContentView and rootView are the same object
    // and no missing-id check applies to it; a non-FrameLayout root fails this cast before any
    // lookup.
    FrameLayout UIContentView = (FrameLayout) rootView;

    int id;
    // back is checked before reset, so when both are absent the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new ActivityArPingBinding((FrameLayout) rootView, UIContentView, back, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
