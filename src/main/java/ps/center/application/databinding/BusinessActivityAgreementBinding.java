/*
 * Wraps the agreement screen's view tree so callers reach its back button, title, title bar and
 * web view through typed fields instead of repeated lookups. Either inflate overload builds the
 * tree from business_activity_agreement and hands it to bind. bind resolves each child by ID and
 * stops at the first absent one. bind can also be called directly on a tree inflated elsewhere,
 * provided its root is a RelativeLayout.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView webView;

  public BusinessActivityAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.business_activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityAgreementBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new BusinessActivityAgreementBinding((RelativeLayout) rootView, backBtn, title,
          titleLayout, webView);
    }
    // id still holds the last ID tried; if back_btn is found but title is absent, the message
    // names the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
