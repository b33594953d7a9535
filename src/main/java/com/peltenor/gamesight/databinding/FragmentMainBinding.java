/*
 * Binds fragment_main: a LinearLayout root and eight TextView entries that MainFragment wires to
 * its tool screens. inflate creates the layout and bind looks up the entries one id at a time, in
 * field order. bind builds the binding only when all eight are found. Otherwise it throws with the
 * resource name of the first id that has no view, so layout edits that drop or rename an entry
 * fail at inflate time rather than at click time.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * Holds the views of layout fragment_main: one entry per tool screen.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRuler;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvJiepai;

  @NonNull
  public final TextView tvQupu;

  /**
   * Private, so instances only come from bind, through either inflate or a direct bind call on an
   * existing root.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRuler, @NonNull TextView tvHeight, @NonNull TextView tvDistance, @NonNull TextView tvDb, @NonNull TextView tvDegree, @NonNull TextView tvLight, @NonNull TextView tvJiepai, @NonNull TextView tvQupu) {
    this.rootView = rootView;
    this.tvRuler = tvRuler;
    this.tvHeight = tvHeight;
    this.tvDistance = tvDistance;
    this.tvDb = tvDb;
    this.tvDegree = tvDegree;
    this.tvLight = tvLight;
    this.tvJiepai = tvJiepai;
    this.tvQupu = tvQupu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only inflate overload here takes a parent, unlike the activity bindings. Passing false
    // leaves attaching to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // Every lookup inside this block can break out with id still holding the id that failed; only
    // the full set of eight reaches the return.
    missingId: {
      // The lookup order decides which id is reported. If both tv_db and tv_light are missing, the
      // search stops at tv_db, so only that id appears in the message.
      id = R.id.tv_ruler;
      TextView tvRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRuler == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = ViewBindings.findChildViewById(rootView, id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_jiepai;
      TextView tvJiepai = ViewBindings.findChildViewById(rootView, id);
      if (tvJiepai == null) {
        break missingId;
      }

      id = R.id.tv_qupu;
      TextView tvQupu = ViewBindings.findChildViewById(rootView, id);
      if (tvQupu == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, tvRuler, tvHeight, tvDistance, tvDb, tvDegree, tvLight, tvJiepai, tvQupu);
    }
    // Example message: "Missing required view with ID: …:id/tv_jiepai" when every entry before
    // tv_jiepai was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
