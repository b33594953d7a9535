/*
 * Wraps the login dialog layout in a binding whose six child views are typed final fields. Callers
 * either inflate the layout or bind an already inflated root. bind looks the views up in
 * declaration order and stops at the first one that is absent. It turns that ID into a resource
 * name for the exception, so the message names the layout entry at fault. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

/**
 * Holds the views of layout business_login_dialog: app icon and name, the WeChat and phone-number
 * login buttons, the agreement checkbox and its text.
 */
public final class BusinessLoginDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView numberLoginBtn;

  @NonNull
  public final TextView tipsText;

  public BusinessLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ImageView checkbox, @NonNull TextView loginBtn,
      @NonNull TextView numberLoginBtn, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.checkbox = checkbox;
    this.loginBtn = loginBtn;
    this.numberLoginBtn = numberLoginBtn;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but attach stays false, so the returned root is
    // always the inflated layout itself and not parent. The attaching is done by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.business_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLoginDialogBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // Each step assigns id before searching, so after a break the last assigned id is the missing
    // one. For example, if checkbox is absent, appIcon and appName were found and the message
    // names the checkbox ID.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = (ImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = (TextView) rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = (TextView) rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.numberLoginBtn;
      TextView numberLoginBtn = (TextView) rootView.findViewById(id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new BusinessLoginDialogBinding((LinearLayout) rootView, appIcon, appName, checkbox,
          loginBtn, numberLoginBtn, tipsText);
    }
    // getResourceName yields a package:type/entry string, which concat appends to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
