/*
 * Gives typed, non-null access to the views of the activity_ai_portrait_create layout, which are a
 * ConstraintLayout root and seven children found by id. Both inflate methods end in bind, which
 * can also be called on a view tree that is already inflated. bind either returns a complete
 * binding or throws on the first id it cannot find, so no field of a built instance is null.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class ActivityAiPortraitCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final Group modelGroup;

  @NonNull
  public final GradientView createText;

  @NonNull
  public final RoundImageView portraitImage;

  @NonNull
  public final RecyclerView portraitList;

  @NonNull
  public final RecyclerView modelTypeList;

  @NonNull
  public final TextView modelText;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check.
   */
  private ActivityAiPortraitCreateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout titleFrame, @NonNull Group modelGroup, @NonNull GradientView createText,
      @NonNull RoundImageView portraitImage, @NonNull RecyclerView portraitList,
      @NonNull RecyclerView modelTypeList, @NonNull TextView modelText) {
    this.rootLayout = rootLayout;
    this.titleFrame = titleFrame;
    this.modelGroup = modelGroup;
    this.createText = createText;
    this.portraitImage = portraitImage;
    this.portraitList = portraitList;
    this.modelTypeList = modelTypeList;
    this.modelText = modelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here but attaching later lets the root get layout params generated by
    // that parent without being added twice. When attachToParent is true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_ai_portrait_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPortraitCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the constructor. For example, if groupModel is absent, the titleFrame already found is
    // dropped and the error names groupModel. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.flTitle;
      FrameLayout titleFrame = rootView.findViewById(R.id.flTitle);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.groupModel;
      Group modelGroup = rootView.findViewById(R.id.groupModel);
      if (modelGroup == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      GradientView createText = rootView.findViewById(R.id.m_create_tv);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_portrait_ri;
      RoundImageView portraitImage = rootView.findViewById(R.id.m_portrait_ri);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.m_portrait_rv;
      RecyclerView portraitList = rootView.findViewById(R.id.m_portrait_rv);
      if (portraitList == null) {
        break missingId;
      }

      id = R.id.rvSwapModelType;
      RecyclerView modelTypeList = rootView.findViewById(R.id.rvSwapModelType);
      if (modelTypeList == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView modelText = rootView.findViewById(R.id.tvModel);
      if (modelText == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityAiPortraitCreateBinding((ConstraintLayout) rootView, titleFrame,
          modelGroup, createText, portraitImage, portraitList, modelTypeList, modelText);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
