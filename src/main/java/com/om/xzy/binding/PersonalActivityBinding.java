/*
 * Binds the activity_personal layout, whose LinearLayout root holds three ListViews. inflate
 * produces the tree and bind resolves m_device_lv, m_personal_lv and m_use_lv in that order. bind
 * throws a NullPointerException naming the first of them that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.om.app.R;

public final class PersonalActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the root returned by getRoot, a LinearLayout because bind casts it.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ListView deviceLv;

  @androidx.annotation.NonNull
  public final ListView personalLv;

  @androidx.annotation.NonNull
  public final ListView useLv;

  /**
   * Reached only from bind, after all three list views have been found.
   */
  private PersonalActivityBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ListView deviceLv, @androidx.annotation.NonNull ListView personalLv,
      @androidx.annotation.NonNull ListView useLv) {
    this.root = root;
    this.deviceLv = deviceLv;
    this.personalLv = personalLv;
    this.useLv = useLv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PersonalActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PersonalActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the explicit addView decides attachment. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PersonalActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The break exits with id set to whichever list was missing. For example, if deviceLv and
    // personalLv exist but useLv does not, the message names m_use_lv.
    missingId: {
      id = R.id.m_device_lv;
      ListView deviceLv = rootView.findViewById(R.id.m_device_lv);
      if (deviceLv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView personalLv = rootView.findViewById(R.id.m_personal_lv);
      if (personalLv == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView useLv = rootView.findViewById(R.id.m_use_lv);
      if (useLv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout fails with ClassCastException for any other root
      // type.
      return new PersonalActivityBinding((LinearLayout) rootView, deviceLv, personalLv, useLv);
    }
    // The id is turned into its "package:type/entry" name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
