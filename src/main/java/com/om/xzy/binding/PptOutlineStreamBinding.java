/*
 * Binds the streamed PPT-outline screen. Its twelve typed fields cover a loading area (two GIF
 * views, a container and a text), a streaming result editor inside a nested scroll view, a
 * recycler list, result and markdown containers, and toast, next and regenerate texts. Both
 * inflate overloads end in bind, which resolves the twelve IDs in a fixed order. bind throws
 * NullPointerException naming the first ID that is absent; the private constructor runs only when
 * all twelve are found.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.StreamEditText;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding class for layout: activity_ppt_outline_stream
 */
public final class PptOutlineStreamBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final GifImageView loadingGif2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * The binding only stores this StreamEditText reference and configures nothing on it.
   */
  @NonNull
  public final StreamEditText resultText;

  @NonNull
  public final NestedScrollView resultScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout resultMarkdownLayout;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView regenerateText;

  private PptOutlineStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView loadingGif, @NonNull GifImageView loadingGif2,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull StreamEditText resultText, @NonNull NestedScrollView resultScrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLayout,
      @NonNull LinearLayout resultMarkdownLayout, @NonNull TextView toastText,
      @NonNull TextView nextText, @NonNull TextView regenerateText) {
    this.rootView = rootView;
    this.loadingGif = loadingGif;
    this.loadingGif2 = loadingGif2;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.resultText = resultText;
    this.resultScrollView = resultScrollView;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.resultMarkdownLayout = resultMarkdownLayout;
    this.toastText = toastText;
    this.nextText = nextText;
    this.regenerateText = regenerateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptOutlineStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent. The explicit
    // addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.activity_ppt_outline_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptOutlineStreamBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up. After a break, it identifies the view that could
    // not be found.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first is reported: if
      // both loading_giv and tv_next are absent, only loading_giv is named.
      id = R.id.loading_giv;
      GifImageView loadingGif = rootView.findViewById(id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loading_giv2;
      GifImageView loadingGif2 = rootView.findViewById(id);
      if (loadingGif2 == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      // The lookup is typed as StreamEditText, so a view of another type at m_result_tv fails with
      // ClassCastException instead of null.
      StreamEditText resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView resultScrollView = rootView.findViewById(id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_markdown_ll;
      LinearLayout resultMarkdownLayout = rootView.findViewById(id);
      if (resultMarkdownLayout == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      TextView regenerateText = rootView.findViewById(id);
      if (regenerateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PptOutlineStreamBinding((ConstraintLayout) rootView, loadingGif, loadingGif2,
          loadingLayout, loadingText, resultText, resultScrollView, recyclerView, resultLayout,
          resultMarkdownLayout, toastText, nextText, regenerateText);
    }
    // Reached only after a break; getResourceName converts the failing numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
