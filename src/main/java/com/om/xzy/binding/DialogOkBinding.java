package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * Binding class implementation for the dialog_ok layout file.
 */
public final class DialogOkBinding implements ViewBinding {
  /**
   * Holds the inflated root itself, so getRoot returns the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okText;

  private DialogOkBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView contentText, @NonNull TextView okText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the view hierarchy declared in the dialog_ok layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy declared in the dialog_ok layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param root Optional parent container; the layout is inflated without being attached
   * to it unless {@code attachToRoot} is true.
   * @param attachToRoot Whether to add the inflated content to {@code root}.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attach set to false lets the parent's LayoutParams apply to the inflated
    // view; attaching is done separately below.
    final View layoutView = inflater.inflate(R.layout.dialog_ok, root, false);
    // When attachToRoot is true, root must not be null, or this call throws NullPointerException.
    if (attachToRoot) root.addView(layoutView);
    return bind(layoutView);
  }

  /**
   * Binds the layout elements in the provided view with variables in the layout file.
   *
   * @param rootView The inflated content.
   * @return The view binding for the bound content.
   */
  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on any break the exception below names the first
    // absent view in this order.
    missingId: {
      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new DialogOkBinding((LinearLayout) rootView, contentText, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
