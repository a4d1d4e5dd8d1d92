/*
 * Binds fragment_subtitles_text, a LinearLayout root holding one RecyclerView. inflate builds the
 * tree, and bind casts the root and finds the list by id before storing both.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.om.app.R;

/**
 * Binding for fragment_subtitles_text.
 */
public final class SubTitlesTextPresenter implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView subtitlesTextList;

  private SubTitlesTextPresenter(@NonNull LinearLayout rootView, @NonNull RecyclerView subtitlesTextList) {
    this.rootView = rootView;
    this.subtitlesTextList = subtitlesTextList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTitlesTextPresenter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTitlesTextPresenter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but is attached only through
    // addView, and only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_subtitles_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTitlesTextPresenter bind(@NonNull View rootView) {
    // A layout whose root isn't a LinearLayout fails here with ClassCastException.
    return new SubTitlesTextPresenter((LinearLayout) rootView,
        rootView.findViewById(R.id.subtitles_text_list));
  }
}
