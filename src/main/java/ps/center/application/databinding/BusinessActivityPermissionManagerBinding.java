/*
 * Gives the permission-manager screen typed access to its RecyclerView list, a return image, a
 * title text and the title bar inside a RelativeLayout root. inflate builds the tree from
 * business_activity_permission_manager and delegates to bind. bind looks up the four children by
 * ID, builds the binding only when all of them are present, and otherwise throws with the first
 * missing view's resource name. The list is only located here; no adapter or layout manager is
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityPermissionManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by the ID list; bind only casts it, and the caller still has to attach an adapter before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView returnBtnV;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  public BusinessActivityPermissionManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull ImageView returnBtnV, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.returnBtnV = returnBtnV;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, parent must be non-null
    // before addView.
    View root = inflater.inflate(R.layout.business_activity_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityPermissionManagerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.returnBtnV;
      ImageView returnBtnV = (ImageView) rootView.findViewById(id);
      if (returnBtnV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The resource ID is title_layout while the field is titleLayout, so renaming either side
      // must keep this lookup pointing at the layout's ID.
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type yields ClassCastException,
      // not the missing-view message.
      return new BusinessActivityPermissionManagerBinding((RelativeLayout) rootView, list,
          returnBtnV, title, titleLayout);
    }
    // id is the first ID in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
