/*
 * Collects the ten required child views of the activity_save_video layout, under a LinearLayout
 * root, into final typed fields. Both inflate overloads create the tree from the layout and
 * delegate to bind, and bind can also be used on a tree that is already inflated. bind looks the
 * ids up one at a time in a fixed order. It returns a binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing id.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.baseutils.widget.GradientView;
import com.om.app.R;

public final class SaveVideoActivityBinding implements ViewBinding {
  /**
   * root is the view passed to bind, while rootLl is whatever findViewById returns for m_root_ll.
   * The two are the same view only if the root itself carries that id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GradientView albumTv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final AppCompatSeekBar playBar;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView playdurTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView totaldurTv;

  /**
   * Declared as a plain View, so any view type under m_video_iv satisfies the lookup. Callers need
   * a cast to use type-specific methods.
   */
  @NonNull
  public final View videoIv;

  @NonNull
  public final VideoView video;

  private SaveVideoActivityBinding(@NonNull LinearLayout root, @NonNull ImageView back,
      @NonNull GradientView albumTv, @NonNull TextView completeTv,
      @NonNull AppCompatSeekBar playBar, @NonNull ImageView playIv, @NonNull TextView playdurTv,
      @NonNull LinearLayout rootLl, @NonNull TextView totaldurTv, @NonNull View videoIv,
      @NonNull VideoView video) {
    this.root = root;
    this.back = back;
    this.albumTv = albumTv;
    this.completeTv = completeTv;
    this.playBar = playBar;
    this.playIv = playIv;
    this.playdurTv = playdurTv;
    this.rootLl = rootLl;
    this.totaldurTv = totaldurTv;
    this.videoIv = videoIv;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SaveVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveVideoActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.m_album_tv;
      GradientView albumTv = rootView.findViewById(id);
      if (albumTv == null) {
        break missingId;
      }

      id = R.id.m_complete_tv;
      TextView completeTv = rootView.findViewById(id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.m_play_bar;
      // The assignment casts the result, so a view under m_play_bar that is not an
      // AppCompatSeekBar throws ClassCastException.
      AppCompatSeekBar playBar = rootView.findViewById(id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.m_play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.m_playdur_tv;
      TextView playdurTv = rootView.findViewById(id);
      if (playdurTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.m_totaldur_tv;
      TextView totaldurTv = rootView.findViewById(id);
      if (totaldurTv == null) {
        break missingId;
      }

      id = R.id.m_video_iv;
      View videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as playdurTv and totaldurTv, still compiles but binds the wrong views.
      return new SaveVideoActivityBinding((LinearLayout) rootView, back, albumTv, completeTv,
          playBar, playIv, playdurTv, rootLl, totaldurTv, videoIv, video);
    }
    // For example, if every lookup up to m_totaldur_tv succeeds but m_video_iv is absent, id holds
    // R.id.m_video_iv here. The message then ends with that entry name, and video is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
