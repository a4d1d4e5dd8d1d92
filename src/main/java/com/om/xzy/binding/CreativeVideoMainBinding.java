/*
 * Binds the item_creatve_video_main layout, exposing a CardView, a GradientView, four ImageViews
 * and a TextView under a ConstraintLayout root. Creation runs inflate then bind, or bind alone on
 * an existing tree. bind returns only when all seven children are found, and otherwise throws
 * naming the missing one.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mingyang.common.widget.GradientView;
import com.om.app.R;

public final class CreativeVideoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  /**
   * This GradientView comes from a different package than the one in ColorPickerDialogBinding, so
   * the two fields are unrelated types despite the shared simple name.
   */
  @NonNull
  public final GradientView gradientView;

  @NonNull
  public final ImageView hotTagImage;

  @NonNull
  public final ImageView newTagImage;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView videoTagImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references as given. It does no checking of its own and relies on bind having
   * rejected nulls.
   */
  private CreativeVideoMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView, @NonNull GradientView gradientView, @NonNull ImageView hotTagImage,
      @NonNull ImageView newTagImage, @NonNull ImageView picImage,
      @NonNull ImageView videoTagImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.gradientView = gradientView;
    this.hotTagImage = hotTagImage;
    this.newTagImage = newTagImage;
    this.picImage = picImage;
    this.videoTagImage = videoTagImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CreativeVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container; the root then gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreativeVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself. With true it would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_creatve_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreativeVideoMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with a
    // single break, skipping the return.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gvView;
      GradientView gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.ivHotTag;
      ImageView hotTagImage = rootView.findViewById(id);
      if (hotTagImage == null) {
        break missingId;
      }

      id = R.id.ivNewTag;
      ImageView newTagImage = rootView.findViewById(id);
      if (newTagImage == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTag;
      ImageView videoTagImage = rootView.findViewById(id);
      if (videoTagImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CreativeVideoMainBinding((ConstraintLayout) rootView, cardView, gradientView,
          hotTagImage, newTagImage, picImage, videoTagImage, titleText);
    }
    // If every lookup but tvTitle succeeds, id is R.id.tvTitle at this point. The message then
    // reads "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
