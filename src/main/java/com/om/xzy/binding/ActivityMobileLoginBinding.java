/*
 * Binds the mobile login layout, activity_mobile_login, to typed references: a LinearLayout root
 * plus eleven required children, among them two EditText inputs, a GradientView and three
 * LinearLayouts. Both inflate overloads funnel into bind, which looks up every child by id in a
 * fixed order. It either builds the instance with all of them or throws, so a constructed binding
 * never holds a missing view. Fields are public and final and set once in the private constructor,
 * while the root stays private behind getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final GradientView loginButton;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView userStatementText;

  @NonNull
  public final LinearLayout wxLayout;

  private ActivityMobileLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountLayout, @NonNull ImageView choiceIcon,
      @NonNull EditText codeInput, @NonNull TextView codeText, @NonNull GradientView loginButton,
      @NonNull LinearLayout mobileLayout, @NonNull EditText phoneInput,
      @NonNull TextView privacyText, @NonNull LinearLayout qqLayout,
      @NonNull TextView userStatementText, @NonNull LinearLayout wxLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.choiceIcon = choiceIcon;
    this.codeInput = codeInput;
    this.codeText = codeText;
    this.loginButton = loginButton;
    this.mobileLayout = mobileLayout;
    this.phoneInput = phoneInput;
    this.privacyText = privacyText;
    this.qqLayout = qqLayout;
    this.userStatementText = userStatementText;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false and attachment happens through
    // addView, so the method returns the layout's own root rather than the parent. A true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, skipping
    // the constructor call. A successful run returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run top to bottom and stop at the first null, so if both m_code_et and privacy
      // were absent, only m_code_et would be reported.
      id = R.id.m_account_rl;
      RelativeLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.m_login_tv;
      GradientView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.m_mobile_ll;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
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
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a tree rooted in any other type throws
      // ClassCastException here even when every child was found.
      return new ActivityMobileLoginBinding((LinearLayout) rootView, accountLayout, choiceIcon,
          codeInput, codeText, loginButton, mobileLayout, phoneInput, privacyText, qqLayout,
          userStatementText, wxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
