/*
 * Binds the mine-page layout with an ad slot, gathering fifteen typed fields: the root, an ad
 * FrameLayout, a spacer view, a settings RecyclerView, several user-info views and a group of
 * vip-banner views. The inflate overloads build the tree from business_fragment_mine_test_lite_ad
 * and pass it to bind. bind looks up thirteen children by ID and takes rootLayout directly from
 * the root instead of searching for it. Construction happens only once every lookup succeeds. On
 * the first absent child, bind throws with that child's resource name.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessFragmentMineTestLiteAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Container located by ID; the binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout adLayout;

  /**
   * Typed as plain View, so any widget class in the layout under this ID is accepted.
   */
  @NonNull
  public final View paddingView;

  /**
   * Never looked up; bind sets it to the root itself, so rootLayout and rootView are the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView settings;

  /**
   * Held as an ImageView; the layout must declare an image-compatible view under this ID or the
   * cast in bind throws.
   */
  @NonNull
  public final ImageView topLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userInfoGotoImg;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipBannerBtn;

  @NonNull
  public final TextView vipBannerDesc;

  @NonNull
  public final RelativeLayout vipBannerLayout;

  @NonNull
  public final ImageView vipBannerLogo;

  @NonNull
  public final TextView vipBannerTitle;

  public BusinessFragmentMineTestLiteAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull View paddingView,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView settings,
      @NonNull ImageView topLayout, @NonNull ImageView userIcon, @NonNull ImageView userInfoGotoImg,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userName,
      @NonNull TextView vipBannerBtn, @NonNull TextView vipBannerDesc,
      @NonNull RelativeLayout vipBannerLayout, @NonNull ImageView vipBannerLogo,
      @NonNull TextView vipBannerTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.paddingView = paddingView;
    this.rootLayout = rootLayout;
    this.settings = settings;
    this.topLayout = topLayout;
    this.userIcon = userIcon;
    this.userInfoGotoImg = userInfoGotoImg;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.vipBannerBtn = vipBannerBtn;
    this.vipBannerDesc = vipBannerDesc;
    this.vipBannerLayout = vipBannerLayout;
    this.vipBannerLogo = vipBannerLogo;
    this.vipBannerTitle = vipBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentMineTestLiteAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentMineTestLiteAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.business_fragment_mine_test_lite_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentMineTestLiteAdBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.paddingView;
      // No cast, so this lookup can fail only by returning null.
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before settings or any later ID is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // From here the order is settings, topLayout, userIcon, userInfoGotoImg, userInfoLayout,
      // userName, then the vipBanner views; the first null ends the block.
      id = R.id.settings;
      RecyclerView settings = (RecyclerView) rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ImageView topLayout = (ImageView) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = (ImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userInfoGotoImg;
      ImageView userInfoGotoImg = (ImageView) rootView.findViewById(id);
      if (userInfoGotoImg == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipBannerBtn;
      TextView vipBannerBtn = (TextView) rootView.findViewById(id);
      if (vipBannerBtn == null) {
        break missingId;
      }

      id = R.id.vipBannerDesc;
      TextView vipBannerDesc = (TextView) rootView.findViewById(id);
      if (vipBannerDesc == null) {
        break missingId;
      }

      id = R.id.vipBannerLayout;
      RelativeLayout vipBannerLayout = (RelativeLayout) rootView.findViewById(id);
      if (vipBannerLayout == null) {
        break missingId;
      }

      id = R.id.vipBannerLogo;
      ImageView vipBannerLogo = (ImageView) rootView.findViewById(id);
      if (vipBannerLogo == null) {
        break missingId;
      }

      id = R.id.vipBannerTitle;
      TextView vipBannerTitle = (TextView) rootView.findViewById(id);
      if (vipBannerTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through rootLayout, so both fields
      // refer to the same view.
      return new BusinessFragmentMineTestLiteAdBinding((RelativeLayout) rootView, adLayout,
          paddingView, rootLayout, settings, topLayout, userIcon, userInfoGotoImg, userInfoLayout,
          userName, vipBannerBtn, vipBannerDesc, vipBannerLayout, vipBannerLogo, vipBannerTitle);
    }
    // If adLayout and paddingView exist but settings does not, id equals R.id.settings and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
