/*
 * Wraps the fragment_ai_video layout in an object with one final field per required child view:
 * three ImageViews, four LinearLayouts, a MagicIndicator and a ViewPager. Both inflate overloads
 * end in bind, which resolves the children by ID in the order they are declared and fails on the
 * first one missing. Linking the indicator to the pager is left to whatever code holds this
 * binding; nothing here connects them.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.om.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDanceIv;

  @NonNull
  public final ImageView imageSingIv;

  @NonNull
  public final ImageView imageToVideoIv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout mangaTweetLl;

  @NonNull
  public final LinearLayout mashupVideoLl;

  @NonNull
  public final LinearLayout novelTweetLl;

  @NonNull
  public final LinearLayout videoDeduplicationLl;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAiVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDanceIv,
      @NonNull ImageView imageSingIv, @NonNull ImageView imageToVideoIv,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout mangaTweetLl,
      @NonNull LinearLayout mashupVideoLl, @NonNull LinearLayout novelTweetLl,
      @NonNull LinearLayout videoDeduplicationLl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageDanceIv = imageDanceIv;
    this.imageSingIv = imageSingIv;
    this.imageToVideoIv = imageToVideoIv;
    this.magicIndicator = magicIndicator;
    this.mangaTweetLl = mangaTweetLl;
    this.mashupVideoLl = mashupVideoLl;
    this.novelTweetLl = novelTweetLl;
    this.videoDeduplicationLl = videoDeduplicationLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, for callers that add the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attach lets the parent shape the root's layout
    // params without the inflater adding it. The returned view is therefore the layout root, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    // A null parent combined with attachToParent set to true throws at addView, so callers must
    // supply a parent whenever they request attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nine lookups jump straight to the error path, and id keeps
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.image_dance_iv;
      ImageView imageDanceIv = rootView.findViewById(id);
      if (imageDanceIv == null) {
        break missingId;
      }

      id = R.id.image_sing_iv;
      ImageView imageSingIv = rootView.findViewById(id);
      if (imageSingIv == null) {
        break missingId;
      }

      id = R.id.image_to_video_iv;
      ImageView imageToVideoIv = rootView.findViewById(id);
      if (imageToVideoIv == null) {
        break missingId;
      }

      // findViewById is generic, so if the view with this ID exists but is not a MagicIndicator,
      // the assignment throws ClassCastException instead of taking the null branch.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.manga_tweet_ll;
      LinearLayout mangaTweetLl = rootView.findViewById(id);
      if (mangaTweetLl == null) {
        break missingId;
      }

      id = R.id.mashup_video_ll;
      LinearLayout mashupVideoLl = rootView.findViewById(id);
      if (mashupVideoLl == null) {
        break missingId;
      }

      id = R.id.novel_tweet_ll;
      LinearLayout novelTweetLl = rootView.findViewById(id);
      if (novelTweetLl == null) {
        break missingId;
      }

      id = R.id.video_deduplication_ll;
      LinearLayout videoDeduplicationLl = rootView.findViewById(id);
      if (videoDeduplicationLl == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here even
      // though all children were found.
      return new FragmentAiVideoBinding((LinearLayout) rootView, imageDanceIv, imageSingIv,
          imageToVideoIv, magicIndicator, mangaTweetLl, mashupVideoLl, novelTweetLl,
          videoDeduplicationLl, viewPager);
    }
    // For example, if only viewpager is missing, all eight earlier lookups succeed and the
    // exception message names the viewpager resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
