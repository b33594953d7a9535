/*
 * Binds view_titlebar_black: a RelativeLayout root with a back ImageView and a title TextView.
 * inflate creates the bar on its own; the Qupu bindings call bind on the included view instead.
 * bind returns the binding, or throws with the resource name of the first id it could not find.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * View binding for view_titlebar_black, the title bar that other layouts include as ll_title: a
 * back button and a title.
 */
public final class ViewTitlebarBlackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  /**
   * Public constructor; the other bindings still obtain instances through bind.
   */
  public ViewTitlebarBlackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false; when attachToParent is true, addView attaches the bar below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_titlebar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from another binding, rootView is the included title bar, so the lookups search
   * only inside the bar.
   */
  @NonNull
  public static ViewTitlebarBlackBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // btn_back is checked first, so it is the one reported when both views are absent.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title;
      // The assignment fixes the type, so a non-TextView under R.id.title throws
      // ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a RelativeLayout.
      return new ViewTitlebarBlackBinding((RelativeLayout) rootView, btnBack, title);
    }
    // Example: a missing title is reported as "Missing required view with ID: …:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
