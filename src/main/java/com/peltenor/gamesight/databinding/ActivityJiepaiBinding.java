/*
 * Holds typed references to the views of activity_jiepai. Both inflate overloads inflate without
 * attaching, add the root themselves when asked, and then call bind. bind looks up each required
 * id in a fixed order, wraps the included title bar's view in its own ViewTitlebarBlackBinding,
 * and stops at the first id it cannot find.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;
import com.peltenor.project.ui.view.DashboardView2;

/**
 * View binding for activity_jiepai, the metronome: the dial, the -1/+1 buttons, play/pause and the
 * included title bar.
 */
public final class ActivityJiepaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivJia;

  @NonNull
  public final TextView ivJian;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ViewTitlebarBlackBinding llTitle;

  @NonNull
  public final DashboardView2 meterview;

  public ActivityJiepaiBinding(@NonNull LinearLayout rootView, @NonNull TextView ivJia,
      @NonNull TextView ivJian, @NonNull ImageView ivPlay,
      @NonNull ViewTitlebarBlackBinding llTitle, @NonNull DashboardView2 meterview) {
    this.rootView = rootView;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.ivPlay = ivPlay;
    this.llTitle = llTitle;
    this.meterview = meterview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so no parent supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, which bind
    // needs. The root is added below only when asked.
    View root = inflater.inflate(R.layout.activity_jiepai, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true requires a non-null parent, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiepaiBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view that was not
    // found. The code after the block turns that id into a name.
    missingId: {
      id = R.id.iv_jia;
      TextView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      TextView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Looked up as a plain View because it is the root of an included layout. Its own binding
      // then finds the views inside it.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      ViewTitlebarBlackBinding binding_llTitle = ViewTitlebarBlackBinding.bind(llTitle);

      id = R.id.meterview;
      // The generic lookup assigns the found view to DashboardView2, so a view of another class
      // under this id fails with ClassCastException.
      DashboardView2 meterview = ViewBindings.findChildViewById(rootView, id);
      if (meterview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityJiepaiBinding((LinearLayout) rootView, ivJia, ivJian, ivPlay,
          binding_llTitle, meterview);
    }
    // getResourceName gives the package:id/name form, so the message ends with a name such as
    // id/iv_jia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
