/*
 * Inflates item_text_select_double and binds views whose layout IDs come in pairs: content_tv and
 * content_tv2, iv and iv2, ll and ll2. Both inflate overloads pass through bind, which looks up
 * all six IDs in order and builds the binding only when every one is found. A missing view ends
 * the lookups at once and produces a NullPointerException naming that ID's resource.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * View binding for item_text_select_double.xml.
 */
public final class ItemTextSelectDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  private ItemTextSelectDoubleBinding(@NonNull LinearLayout root, @NonNull TextView contentText,
          @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull ImageView secondIcon,
          @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.root = root;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @NonNull
  public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the inflated view's layout params. The view is attached
    // below only when attachToParent is true.
    View view = inflater.inflate(R.layout.item_text_select_double, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTextSelectDoubleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, and the first null result breaks out with id still
    // set. For example, a layout that has the other five views but lacks ll2 leaves id at
    // R.id.ll2.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_tv2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // Field names differ from the layout IDs: content_tv2 is stored as subtitleText, iv2 as
      // secondIcon, and ll and ll2 as firstLayout and secondLayout.
      return new ItemTextSelectDoubleBinding((LinearLayout) rootView, contentText, subtitleText,
          icon, secondIcon, firstLayout, secondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
