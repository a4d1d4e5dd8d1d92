/*
 * Gives typed access to the four views of the adapter_job_wanted layout, whose root is a
 * ConstraintLayout. Both inflate overloads lead into bind. bind looks the views up in a fixed
 * order and either returns a filled instance or throws for the first one that is absent.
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

import com.om.app.R;

public final class JobWantedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  private JobWantedItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView collectImage, @NonNull TextView contentText, @NonNull ImageView coverImage,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.collectImage = collectImage;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static JobWantedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWantedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated; the attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_job_wanted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWantedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the message after this block names the exact view that
    // was null. Lookups stop at the first miss, and later views are not searched.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectImage = rootView.findViewById(id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new JobWantedItemBinding((ConstraintLayout) rootView, collectImage, contentText,
          coverImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
