/*
 * Binds fragment_tab1: a FrameLayout root holding the SightView and two TextView buttons, which
 * Tab1Fragment styles and wires. inflate creates the layout and bind resolves sight, tv_open and
 * tv_color in that order. bind returns the binding, or throws with the resource name of the first
 * id that is missing.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;
import com.peltenor.project.ui.view.SightView;

/**
 * Holds the views of layout fragment_tab1: the game sight and its two buttons.
 */
public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SightView sight;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvColor;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private FragmentTab1Binding(@NonNull FrameLayout rootView, @NonNull SightView sight, @NonNull TextView tvOpen, @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.sight = sight;
    this.tvOpen = tvOpen;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root below and needs a non-null parent; the inflater itself
    // never attaches it.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sight;
      // The view type is inferred from this assignment, so the view under R.id.sight must be a
      // SightView or this throws ClassCastException.
      SightView sight = ViewBindings.findChildViewById(rootView, id);
      if (sight == null) {
        // A missing sight stops the search at once, so tv_open and tv_color are not looked up.
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentTab1Binding((FrameLayout) rootView, sight, tvOpen, tvColor);
    }
    // The message carries the name of the first missing id, for example "…:id/tv_color".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
