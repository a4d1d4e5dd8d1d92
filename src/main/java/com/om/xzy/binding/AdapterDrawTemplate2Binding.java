/*
 * Inflates the adapter_draw_template_2 layout and binds three required children, an ImageView, a
 * LinearLayout and a TextView, to public final fields next to the root ConstraintLayout. The
 * lookups in bind run in a fixed order and stop at the first absent view. That view's ID is turned
 * into its resource name for the thrown NullPointerException, so callers get a binding only when
 * all three views are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

/**
 * View binding for adapter_draw_template_2.xml.
 */
public final class AdapterDrawTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ivLayout;

  @NonNull
  public final TextView titleText;

  private AdapterDrawTemplate2Binding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
          @NonNull LinearLayout ivLayout, @NonNull TextView titleText) {
    this.root = root;
    this.imageView = imageView;
    this.ivLayout = ivLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static AdapterDrawTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrawTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.adapter_draw_template_2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AdapterDrawTemplate2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below reports whichever ID failed. For
    // example, if iv_ll is missing, id still holds R.id.iv_ll when the block is left.
    int id;
    missingId: {
      id = R.id.img_iv;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_ll;
      LinearLayout ivLayout = rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AdapterDrawTemplate2Binding((ConstraintLayout) rootView, imageView, ivLayout,
          titleText);
    }
    // Runs only after a break out of the labeled block, since a successful pass returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
