/*
 * Exposes the activity_userinfo layout's views as public final fields: three label TextViews, a
 * TextView under m_phone_et, a GradientView under m_save_tv, an EditText under m_username_et and a
 * TextView under m_wx_tv. Both inflate overloads produce the layout root and pass it to bind. bind
 * looks up all seven ids in order and constructs the binding only when none is missing. Only the
 * username field is typed EditText, so EditText-specific calls go through that field alone.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextView wxTv;

  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView phoneEt,
      @NonNull GradientView saveTv, @NonNull EditText usernameEt, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.phoneEt = phoneEt;
    this.saveTv = saveTv;
    this.usernameEt = usernameEt;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the layout's own root. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are spelled lable1 to lable3 while the fields are label1 to label3. Renaming
      // either side means keeping these R.id references in step with the layout.
      id = R.id.lable1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      TextView phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      // findViewById's generic result is cast on assignment. The layout must declare a
      // GradientView, or a subclass, under m_save_tv, or this line throws ClassCastException.
      GradientView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText usernameEt = rootView.findViewById(id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView wxTv = rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      // Needs a LinearLayout root element; it is reached only once all seven lookups have
      // succeeded.
      return new ActivityUserinfoBinding((LinearLayout) rootView, label1, label2, label3, phoneEt,
          saveTv, usernameEt, wxTv);
    }
    // Example: if every view but m_wx_tv is present, id still holds R.id.m_wx_tv here, and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
