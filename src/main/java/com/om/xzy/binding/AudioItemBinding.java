/*
 * Binds the adapter_audio layout, whose root is a LinearLayout, to typed references for its seven
 * required child views. inflate builds the tree from the layout and passes the root to bind. bind
 * checks the ids one after another in a fixed order and either returns an instance holding all of
 * them or throws naming the first absent id. The fields are final, so an instance stays tied to
 * the tree it was bound from.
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
import com.om.xzy.widget.CircleImageView;

public final class AudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final LinearLayout choiceLl;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleTv;

  private AudioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView artistTv,
      @NonNull ImageView choiceIv, @NonNull LinearLayout choiceLl, @NonNull TextView durationTv,
      @NonNull CircleImageView headIv, @NonNull LinearLayout rootLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.artistTv = artistTv;
    this.choiceIv = choiceIv;
    this.choiceLl = choiceLl;
    this.durationTv = durationTv;
    this.headIv = headIv;
    this.rootLl = rootLl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.m_artist_tv;
      TextView artistTv = (TextView) rootView.findViewById(id);
      if (artistTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = (ImageView) rootView.findViewById(id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLl = (LinearLayout) rootView.findViewById(id);
      if (choiceLl == null) {
        break missingId;
      }

      id = R.id.m_duration_tv;
      TextView durationTv = (TextView) rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      // headIv must be a CircleImageView or a subclass in the layout; otherwise the cast throws
      // ClassCastException before the null check is reached.
      CircleImageView headIv = (CircleImageView) rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = (LinearLayout) rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself is cast as well, so binding a tree whose root is not a LinearLayout fails
      // here even after every child was found.
      return new AudioItemBinding((LinearLayout) rootView, artistTv, choiceIv, choiceLl, durationTv,
          headIv, rootLl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params for, so the root's
    // layout_ attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_audio, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
