/*
 * Binds the pay layout's four child views to typed final fields, so callers reach them without
 * looking them up again. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each view by ID in a fixed order and constructs the binding only when all four are
 * present. Otherwise it throws, naming the first ID it could not find.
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

/**
 * Holds the views of layout business_activity_pay: the return button, the clock-in icon, the
 * plan list and the pay button.
 */
public final class BusinessActivityPayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView submitBtn;

  public BusinessActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clockIcon,
      @NonNull RecyclerView plans, @NonNull ImageView returnBtn, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.plans = plans;
    this.returnBtn = returnBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it uses parent only for layout parameters;
    // the view is added by hand below when asked. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.business_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityPayBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error path
    // while id still holds the failing ID. For example, if plans is absent, id equals R.id.plans
    // when the message is built.
    missingId: {
      id = R.id.clockIcon;
      ImageView clockIcon = (ImageView) rootView.findViewById(id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = (RecyclerView) rootView.findViewById(id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = (ImageView) rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = (TextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The cast needs the layout's
      // top element to be a RelativeLayout; any other root type raises ClassCastException here
      // instead of the missing-view exception.
      return new BusinessActivityPayBinding((RelativeLayout) rootView, clockIcon, plans, returnBtn,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
