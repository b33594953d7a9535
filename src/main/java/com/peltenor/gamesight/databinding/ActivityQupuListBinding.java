/*
 * Maps activity_qupu_list to typed fields: the title bar, bound as a nested
 * ViewTitlebarBlackBinding, and the RecyclerView. inflate creates the layout and bind resolves
 * both ids in order. bind returns a binding, or throws with the resource name of the first id that
 * had no view.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * View binding for activity_qupu_list: the included title bar and the score list.
 */
public final class ActivityQupuListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTitlebarBlackBinding llTitle;

  @NonNull
  public final RecyclerView rv;

  public ActivityQupuListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitlebarBlackBinding llTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; attachToParent then adds the
    // root itself, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qupu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuListBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested binding is built before rv is checked, so a missing title bar child fails here
      // before rv is looked up.
      ViewTitlebarBlackBinding binding_llTitle = ViewTitlebarBlackBinding.bind(llTitle);

      id = R.id.rv;
      // The result type is inferred from this assignment, so a view of another class under rv
      // throws ClassCastException rather than returning null.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityQupuListBinding((LinearLayout) rootView, binding_llTitle, rv);
    }
    // Example: with ll_title present but rv absent, id is R.id.rv here, and the message ends in
    // ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
