/*
 * Binds the 29 child views of the fragment_task layout to typed final fields under a LinearLayout
 * root. These are five ConstraintLayouts, a FrameLayout, a second LinearLayout, a
 * ConvenientBanner, a GradientView, six ImageViews and fourteen TextViews. inflate builds the
 * layout and passes its root to bind, which finds every child by id in the fixed order of its
 * checks. It calls the private constructor only once none is null. The first absent id stops the
 * search, and its resource name goes into the NullPointerException that bind throws.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class TaskFragmentBinding implements ViewBinding {
  /**
   * Same object bind received, held as a LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTipText;

  @NonNull
  public final TextView adText;

  /**
   * Typed as the ConvenientBanner class from the imported banner library and found by the id
   * convenientBanner.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final ImageView earnImage;

  @NonNull
  public final TextView earnTipText;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final TextView followTipText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * Found by m_ad_tip_tv, a different view from adTipText, which uses ad_tip; both are TextViews,
   * so swapping them compiles but targets the wrong text.
   */
  @NonNull
  public final TextView adLayoutTip;

  @NonNull
  public final ConstraintLayout earnLayout;

  /**
   * Found by m_earn_tip_tv, distinct from earnTipText, which is found by earn_tip.
   */
  @NonNull
  public final TextView earnLayoutTip;

  @NonNull
  public final ConstraintLayout followLayout;

  /**
   * Found by m_out_login_tv but typed as GradientView, so the view under that id must be a
   * GradientView or the lookup's cast fails.
   */
  @NonNull
  public final GradientView logoutButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * A FrameLayout found by m_share_posters_ll; the cast follows this field's type, not the suffix
   * of the id.
   */
  @NonNull
  public final FrameLayout sharePostersLayout;

  /**
   * Found by m_share_tip_tv, distinct from shareTipText, which is found by share_tip.
   */
  @NonNull
  public final TextView shareLayoutTip;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextView videoLayoutTip;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareTipText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTipText;

  @NonNull
  public final TextView videoText;

  /**
   * Parameter order must match the argument list at the end of bind; many neighbouring parameters
   * share a type, such as the TextView pairs, so a swap would still compile and bind the wrong
   * views.
   */
  private TaskFragmentBinding(@NonNull LinearLayout root, @NonNull ImageView adImage,
      @NonNull TextView adTipText, @NonNull TextView adText, @NonNull ConvenientBanner banner,
      @NonNull ImageView earnImage, @NonNull TextView earnTipText, @NonNull TextView earnText,
      @NonNull ImageView followImage, @NonNull TextView followTipText, @NonNull TextView followText,
      @NonNull ConstraintLayout adLayout, @NonNull TextView adLayoutTip,
      @NonNull ConstraintLayout earnLayout, @NonNull TextView earnLayoutTip,
      @NonNull ConstraintLayout followLayout, @NonNull GradientView logoutButton,
      @NonNull ImageView qrImage, @NonNull ConstraintLayout shareLayout,
      @NonNull FrameLayout sharePostersLayout, @NonNull TextView shareLayoutTip,
      @NonNull ConstraintLayout videoLayout, @NonNull TextView videoLayoutTip,
      @NonNull LinearLayout vipLayout, @NonNull ImageView shareImage, @NonNull TextView shareTipText,
      @NonNull TextView shareText, @NonNull ImageView videoImage, @NonNull TextView videoTipText,
      @NonNull TextView videoText) {
    this.root = root;
    this.adImage = adImage;
    this.adTipText = adTipText;
    this.adText = adText;
    this.banner = banner;
    this.earnImage = earnImage;
    this.earnTipText = earnTipText;
    this.earnText = earnText;
    this.followImage = followImage;
    this.followTipText = followTipText;
    this.followText = followText;
    this.adLayout = adLayout;
    this.adLayoutTip = adLayoutTip;
    this.earnLayout = earnLayout;
    this.earnLayoutTip = earnLayoutTip;
    this.followLayout = followLayout;
    this.logoutButton = logoutButton;
    this.qrImage = qrImage;
    this.shareLayout = shareLayout;
    this.sharePostersLayout = sharePostersLayout;
    this.shareLayoutTip = shareLayoutTip;
    this.videoLayout = videoLayout;
    this.videoLayoutTip = videoLayoutTip;
    this.vipLayout = vipLayout;
    this.shareImage = shareImage;
    this.shareTipText = shareTipText;
    this.shareText = shareText;
    this.videoImage = videoImage;
    this.videoTipText = videoTipText;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the fragment_task root itself, which bind
    // needs; a non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out of the block, so later ids are never
      // searched and only that one is reported.
      id = R.id.ad;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_tip;
      TextView adTipText = rootView.findViewById(id);
      if (adTipText == null) {
        break missingId;
      }

      id = R.id.ad_tv;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.convenientBanner;
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.earn;
      ImageView earnImage = rootView.findViewById(id);
      if (earnImage == null) {
        break missingId;
      }

      id = R.id.earn_tip;
      TextView earnTipText = rootView.findViewById(id);
      if (earnTipText == null) {
        break missingId;
      }

      id = R.id.earn_tv;
      TextView earnText = rootView.findViewById(id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView followImage = rootView.findViewById(id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.follow_tip;
      TextView followTipText = rootView.findViewById(id);
      if (followTipText == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.m_ad_ll;
      ConstraintLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.m_ad_tip_tv;
      TextView adLayoutTip = rootView.findViewById(id);
      if (adLayoutTip == null) {
        break missingId;
      }

      id = R.id.m_earn_ll;
      ConstraintLayout earnLayout = rootView.findViewById(id);
      if (earnLayout == null) {
        break missingId;
      }

      id = R.id.m_earn_tip_tv;
      TextView earnLayoutTip = rootView.findViewById(id);
      if (earnLayoutTip == null) {
        break missingId;
      }

      id = R.id.m_follow_ll;
      ConstraintLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.m_qr_iv;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.m_share_ll;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.m_share_posters_ll;
      FrameLayout sharePostersLayout = rootView.findViewById(id);
      if (sharePostersLayout == null) {
        break missingId;
      }

      id = R.id.m_share_tip_tv;
      TextView shareLayoutTip = rootView.findViewById(id);
      if (shareLayoutTip == null) {
        break missingId;
      }

      id = R.id.m_video_ll;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.m_video_tip_tv;
      TextView videoLayoutTip = rootView.findViewById(id);
      if (videoLayoutTip == null) {
        break missingId;
      }

      id = R.id.m_vip_ll;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_tip;
      TextView shareTipText = rootView.findViewById(id);
      if (shareTipText == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_tip;
      TextView videoTipText = rootView.findViewById(id);
      if (videoTipText == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; the cast requires the fragment_task root to
      // be a LinearLayout.
      return new TaskFragmentBinding((LinearLayout) rootView, adImage, adTipText, adText, banner,
          earnImage, earnTipText, earnText, followImage, followTipText, followText, adLayout,
          adLayoutTip, earnLayout, earnLayoutTip, followLayout, logoutButton, qrImage, shareLayout,
          sharePostersLayout, shareLayoutTip, videoLayout, videoLayoutTip, vipLayout, shareImage,
          shareTipText, shareText, videoImage, videoTipText, videoText);
    }
    // For example, if m_qr_iv were absent, id would still hold R.id.m_qr_iv after the break, and
    // the message would end with that id's full resource name in package:id/m_qr_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
