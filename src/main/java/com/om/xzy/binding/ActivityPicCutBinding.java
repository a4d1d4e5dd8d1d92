/*
 * Looks up the views of R.layout.activity_pic_cut once, in the private constructor, and exposes
 * them as final fields; inflate and bind both end there. The root must be a LinearLayout, and the
 * title bar is bound through TitleBarBinding.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.yalantis.ucrop.view.UCropView;

/** Typed handles to R.layout.activity_pic_cut: title bar, crop view, ratio list and the crop button. */
public final class ActivityPicCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TitleBarBinding titleBar;
  @NonNull
  public final UCropView ucrop;
  @NonNull
  public final RecyclerView rvRatio;
  @NonNull
  public final TextView btnCrop;

  private ActivityPicCutBinding(@NonNull View root) {
    this.rootLayout = (LinearLayout) root;
    // The title bar is found by id titleBar and wrapped in its own binding.
    this.titleBar = TitleBarBinding.bind(root.findViewById(R.id.titleBar));
    this.ucrop = root.findViewById(R.id.ucrop);
    this.rvRatio = root.findViewById(R.id.rv_ratio);
    this.btnCrop = root.findViewById(R.id.btn_crop);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout itself; the optional addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicCutBinding bind(@NonNull View rootView) {
    return new ActivityPicCutBinding(rootView);
  }
}
