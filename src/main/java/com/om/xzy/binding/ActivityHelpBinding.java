/*
 * Gives typed access to the three required children of the activity_help layout: a loading
 * container, a progress wheel and a WebView. inflate creates the layout and delegates to bind.
 * bind resolves each child by ID and either returns a complete instance or throws, naming the
 * first ID it could not find. The root is held as a RelativeLayout and returned by getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.utils.ProgressWheel;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final WebView webView;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressWheel progressWheel,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressWheel = progressWheel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand still gives the root the parent's layout
    // params, while this method decides attachment. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      RelativeLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = rootView.findViewById(R.id.progress_wheel);
      if (progressWheel == null) {
        break missingId;
      }

      // The WebView is checked last, so if it and an earlier view were both missing, only the
      // earlier ID appears in the error.
      id = R.id.webView1;
      WebView webView = rootView.findViewById(R.id.webView1);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ActivityHelpBinding((RelativeLayout) rootView, loadingLayout, progressWheel,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
