/*
 * Holds typed references to the eleven required views of the activity_about layout, so callers
 * skip repeated id lookups. Either inflate overload builds the layout and passes the new root to
 * bind. bind looks up each child in a fixed order and hands the full set, with the root, to the
 * private constructor. The first missing child stops the lookups and raises a NullPointerException
 * naming its id, so every binding that is returned has all fields set. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.MultiImageView;
import com.om.app.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView icpText;

  @NonNull
  public final LinearLayout personalMsgLayout;

  @NonNull
  public final MultiImageView logoImage;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout evaluationLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout publicityLayout;

  @NonNull
  public final LinearLayout shareSdkLayout;

  @NonNull
  public final LinearLayout userStatementLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionNumText;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private AboutBinding(@NonNull LinearLayout root, @NonNull TextView icpText,
      @NonNull LinearLayout personalMsgLayout, @NonNull MultiImageView logoImage,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout evaluationLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout publicityLayout,
      @NonNull LinearLayout shareSdkLayout, @NonNull LinearLayout userStatementLayout,
      @NonNull LinearLayout versionLayout, @NonNull TextView versionNumText) {
    this.root = root;
    this.icpText = icpText;
    this.personalMsgLayout = personalMsgLayout;
    this.logoImage = logoImage;
    this.contactLayout = contactLayout;
    this.evaluationLayout = evaluationLayout;
    this.privacyLayout = privacyLayout;
    this.publicityLayout = publicityLayout;
    this.shareSdkLayout = shareSdkLayout;
    this.userStatementLayout = userStatementLayout;
    this.versionLayout = versionLayout;
    this.versionNumText = versionNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would then return the
    // parent instead of the inflated view. The parent still supplies the root's layout params, and
    // addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past this block on the first null lookup. Only a full set of views reaches the
    // return inside it, so the code after the block runs solely on failure.
    missingId: {
      id = R.id.icp_tv;
      TextView icpText = rootView.findViewById(R.id.icp_tv);
      if (icpText == null) {
        break missingId;
      }

      id = R.id.lin_personal_msg_list;
      LinearLayout personalMsgLayout = rootView.findViewById(R.id.lin_personal_msg_list);
      if (personalMsgLayout == null) {
        break missingId;
      }

      // Example: if icp_tv and lin_personal_msg_list are found but logo is not, id holds R.id.logo
      // at the break. The message names that entry, and the later ids are never looked up.
      id = R.id.logo;
      MultiImageView logoImage = rootView.findViewById(R.id.logo);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.m_contact_ll;
      LinearLayout contactLayout = rootView.findViewById(R.id.m_contact_ll);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.m_eva_ll;
      LinearLayout evaluationLayout = rootView.findViewById(R.id.m_eva_ll);
      if (evaluationLayout == null) {
        break missingId;
      }

      id = R.id.m_privacy_ll;
      LinearLayout privacyLayout = rootView.findViewById(R.id.m_privacy_ll);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.m_publicity_ll;
      LinearLayout publicityLayout = rootView.findViewById(R.id.m_publicity_ll);
      if (publicityLayout == null) {
        break missingId;
      }

      id = R.id.m_share_sdk_ll;
      LinearLayout shareSdkLayout = rootView.findViewById(R.id.m_share_sdk_ll);
      if (shareSdkLayout == null) {
        break missingId;
      }

      id = R.id.m_user_statement_ll;
      LinearLayout userStatementLayout = rootView.findViewById(R.id.m_user_statement_ll);
      if (userStatementLayout == null) {
        break missingId;
      }

      id = R.id.m_version_ll;
      LinearLayout versionLayout = rootView.findViewById(R.id.m_version_ll);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.m_version_num_tv;
      TextView versionNumText = rootView.findViewById(R.id.m_version_num_tv);
      if (versionNumText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new AboutBinding((LinearLayout) rootView, icpText, personalMsgLayout, logoImage,
          contactLayout, evaluationLayout, privacyLayout, publicityLayout, shareSdkLayout,
          userStatementLayout, versionLayout, versionNumText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
