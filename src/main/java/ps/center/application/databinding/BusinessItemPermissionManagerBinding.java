/*
 * Binds one row of the permission-manager list: a RelativeLayout root holding a layout found by
 * the ID rootLayout, a status arrow image, a status text and a title. inflate builds the row from
 * business_item_permission_manager and passes it to bind. bind looks up the four children in order
 * and throws with the first missing view's resource name. Rows are usually inflated with
 * inflate(inflater, parent, false) so they take their layout params from the list without being
 * attached to it.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessItemPermissionManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the ID rootLayout; findViewById also matches the root itself when it carries that ID,
   * so this may be the same object as rootView or a descendant.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView statusGoto;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  public BusinessItemPermissionManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView statusGoto,
      @NonNull TextView statusText, @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.statusGoto = statusGoto;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; a list adapter normally passes false so the list
    // attaches the row itself, and true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.business_item_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemPermissionManagerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rootLayout;
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.statusGoto;
      ImageView statusGoto = (ImageView) rootView.findViewById(id);
      if (statusGoto == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new BusinessItemPermissionManagerBinding((RelativeLayout) rootView, rootLayout,
          statusGoto, statusText, title);
    }
    // Names the first absent ID in the order rootLayout, statusGoto, statusText, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
