/*
 * Binds the jump-URL tips dialog layout, giving typed access to two buttons and a URL text view
 * under a RelativeLayout root. inflate builds the tree from business_dialog_jump_url_tips and
 * passes it to bind. bind finds cancel, copy and url in that order and throws with the first
 * missing ID's resource name. The binding holds view references only; click handling and text are
 * left to the caller.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogJumpUrlTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button copy;

  @NonNull
  public final TextView url;

  public BusinessDialogJumpUrlTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull Button copy, @NonNull TextView url) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogJumpUrlTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogJumpUrlTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.business_dialog_jump_url_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogJumpUrlTipsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      Button copy = (Button) rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = (TextView) rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // The root is cast only after all three buttons and the text view are found, so a
      // non-RelativeLayout root throws ClassCastException at this point.
      return new BusinessDialogJumpUrlTipsBinding((RelativeLayout) rootView, cancel, copy, url);
    }
    // If copy is absent, id equals R.id.copy here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
