/*
 * Holds typed references to the views of the activity_login layout under a LinearLayout root: a
 * RelativeLayout, an ImageView, three LinearLayouts, two TextViews and a GradientView. The inflate
 * overloads build the layout and defer to bind. bind looks up each child by id and constructs the
 * binding only when all eight are found. The first id that resolves to no view is reported through
 * a NullPointerException that carries its resource name.
 */
package com.om.xzy.binding;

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

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class LoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView choiceImage;

  @NonNull
  public final LinearLayout oneLoginLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView userStatementText;

  @NonNull
  public final GradientView wxView;

  private LoginBinding(@NonNull LinearLayout root, @NonNull RelativeLayout accountLayout,
      @NonNull ImageView choiceImage, @NonNull LinearLayout oneLoginLayout,
      @NonNull LinearLayout mobileLayout, @NonNull TextView privacyText, @NonNull LinearLayout qqLayout,
      @NonNull TextView userStatementText, @NonNull GradientView wxView) {
    this.root = root;
    this.accountLayout = accountLayout;
    this.choiceImage = choiceImage;
    this.oneLoginLayout = oneLoginLayout;
    this.mobileLayout = mobileLayout;
    this.privacyText = privacyText;
    this.qqLayout = qqLayout;
    this.userStatementText = userStatementText;
    this.wxView = wxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root is attached to
    // nothing and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated LinearLayout itself; with true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.m_account_rl;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(id);
      if (choiceImage == null) {
        break missingId;
      }

      // The view with id m_one_login_tv is typed here as a LinearLayout, because findViewById's
      // result is cast to the declared type; a view of another class under that id throws
      // ClassCastException.
      id = R.id.m_one_login_tv;
      LinearLayout oneLoginLayout = rootView.findViewById(id);
      if (oneLoginLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.user_statement;
      TextView userStatementText = rootView.findViewById(id);
      if (userStatementText == null) {
        break missingId;
      }

      id = R.id.wx;
      GradientView wxView = rootView.findViewById(id);
      if (wxView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new LoginBinding((LinearLayout) rootView, accountLayout, choiceImage, oneLoginLayout,
          mobileLayout, privacyText, qqLayout, userStatementText, wxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
