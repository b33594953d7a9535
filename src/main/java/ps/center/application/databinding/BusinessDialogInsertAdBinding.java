/*
 * Binds the insert-ad dialog layout, exposing a close image and a FrameLayout container inside a
 * RelativeLayout root. inflate builds the tree from business_dialog_insert_ad and passes it to
 * bind, which needs both children present before constructing the binding.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogInsertAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeAdBtn;

  /**
   * A FrameLayout that the binding only locates; it adds no child content itself.
   */
  @NonNull
  public final FrameLayout insertView;

  public BusinessDialogInsertAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeAdBtn, @NonNull FrameLayout insertView) {
    this.rootView = rootView;
    this.closeAdBtn = closeAdBtn;
    this.insertView = insertView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.business_dialog_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogInsertAdBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeAdBtn;
      ImageView closeAdBtn = (ImageView) rootView.findViewById(id);
      if (closeAdBtn == null) {
        break missingId;
      }

      id = R.id.insertView;
      FrameLayout insertView = (FrameLayout) rootView.findViewById(id);
      if (insertView == null) {
        break missingId;
      }

      // Reached only when closeAdBtn and insertView are both found; the root must be a
      // RelativeLayout or the cast throws.
      return new BusinessDialogInsertAdBinding((RelativeLayout) rootView, closeAdBtn, insertView);
    }
    // Names closeAdBtn if it is absent, otherwise insertView, because lookups stop at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
