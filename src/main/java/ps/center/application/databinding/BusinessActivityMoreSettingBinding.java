/*
 * Binds the more-settings layout to ten typed fields: the root, a text view and its linear
 * container, five RelativeLayout rows, a return image and a title bar. The two inflate overloads
 * build the tree from business_activity_more_setting and pass it to bind, which looks up the nine
 * children in a fixed order. The binding is constructed only when every lookup returns a view.
 * Every field is final, so each one keeps pointing at the view found at bind time, even if the
 * tree later changes.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView beianInfo;

  @NonNull
  public final LinearLayout beianLayout;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final RelativeLayout item5;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  public BusinessActivityMoreSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beianInfo, @NonNull LinearLayout beianLayout,
      @NonNull RelativeLayout item1, @NonNull RelativeLayout item2, @NonNull RelativeLayout item3,
      @NonNull RelativeLayout item4, @NonNull RelativeLayout item5, @NonNull ImageView returnBtn,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.beianInfo = beianInfo;
    this.beianLayout = beianLayout;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.returnBtn = returnBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.business_activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order beianInfo, beianLayout, item1 through item5, returnBtn,
    // titleLayout; if both item2 and returnBtn are absent, the exception names item2, because the
    // block exits at the first null.
    missingId: {
      id = R.id.beianInfo;
      TextView beianInfo = (TextView) rootView.findViewById(id);
      if (beianInfo == null) {
        break missingId;
      }

      id = R.id.beianLayout;
      LinearLayout beianLayout = (LinearLayout) rootView.findViewById(id);
      if (beianLayout == null) {
        break missingId;
      }

      id = R.id.item1;
      RelativeLayout item1 = (RelativeLayout) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = (RelativeLayout) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = (RelativeLayout) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RelativeLayout item4 = (RelativeLayout) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      RelativeLayout item5 = (RelativeLayout) rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = (ImageView) rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another type fails with
      // ClassCastException.
      return new BusinessActivityMoreSettingBinding((RelativeLayout) rootView, beianInfo,
          beianLayout, item1, item2, item3, item4, item5, returnBtn, titleLayout);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
