/*
 * Gives the phone-number login dialog typed access to its eight child views, including the two
 * EditText fields for phone and code. The static inflate methods create the view tree and pass it
 * to bind. bind resolves every ID under the root in a set order and builds the binding only when
 * none is missing. Otherwise it throws NullPointerException naming the first missing ID. The
 * fields are final and set once in the constructor.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

/**
 * Holds the views of layout business_login_number_dialog: phone number, SMS code and its send
 * button, the login button, the return button and the agreement checkbox and text.
 */
public final class BusinessLoginNumberDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  public BusinessLoginNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull EditText code, @NonNull TextView loginBtn,
      @NonNull EditText phone, @NonNull ImageView returnBtn, @NonNull TextView sendCode,
      @NonNull TextView tipsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.code = code;
    this.loginBtn = loginBtn;
    this.phone = phone;
    this.returnBtn = returnBtn;
    this.sendCode = sendCode;
    this.tipsText = tipsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout
    // parameters, because the inflater has no container to create them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters; attaching is done by hand below,
    // so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.business_login_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // Every lookup sets id first and breaks out on null, so the code after the block always sees
    // the ID that failed. For example, if sendCode is absent, checkbox, code, loginBtn, phone and
    // returnBtn were all found and the message names sendCode.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code;
      // The cast requires the layout element with this ID to be an EditText or a subclass; a plain
      // TextView there would raise ClassCastException instead of the missing-view message.
      EditText code = (EditText) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = (TextView) rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = (ImageView) rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = (TextView) rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new BusinessLoginNumberDialogBinding((LinearLayout) rootView, checkbox, code, loginBtn,
          phone, returnBtn, sendCode, tipsText, title);
    }
    // The String here shares the name of the block label; Java keeps labels and variables in
    // separate namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
