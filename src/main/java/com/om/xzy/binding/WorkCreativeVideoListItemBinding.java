/*
 * Binds the item_work_creative_video_list layout: a ConstraintLayout root holding seven TextViews,
 * a RoundImageView and an ImageView. Callers either inflate a new tree or hand an existing one to
 * bind. In both cases bind looks each child up once, in a fixed order, and either builds the
 * instance or throws. The public fields are final, so a binding stays tied to the tree it was
 * built from.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.RoundImageView;
import com.om.app.R;

public final class WorkCreativeVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView tagText;

  /**
   * Receives nine child views plus the root, and seven share the TextView type. Argument order
   * must follow the field order exactly, or text fields are swapped without any compile error.
   */
  private WorkCreativeVideoListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView errorText, @NonNull RoundImageView avatarImage, @NonNull ImageView moreImage,
      @NonNull TextView descText, @NonNull TextView durationText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView downloadText, @NonNull TextView tagText) {
    this.rootLayout = rootLayout;
    this.errorText = errorText;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.descText = descText;
    this.durationText = durationText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.downloadText = downloadText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WorkCreativeVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root is returned unattached,
    // and its layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCreativeVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters can be built for that container type.
    // Attachment, if requested, is the addView call below.
    View root = inflater.inflate(R.layout.item_work_creative_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCreativeVideoListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.err_tv;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.iv;
      // This id must resolve to a RoundImageView in this layout. If the element is some other
      // class, the generic findViewById cast throws ClassCastException at this assignment.
      RoundImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDuration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvWorkDownLoad;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tvWorkTag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes the layout's top element is
      // a ConstraintLayout.
      return new WorkCreativeVideoListItemBinding((ConstraintLayout) rootView, errorText,
          avatarImage, moreImage, descText, durationText, nameText, statusText, downloadText,
          tagText);
    }
    // A layout lacking tvWorkTag, for example, passes eight lookups, leaves id at R.id.tvWorkTag
    // and throws with that name. The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
