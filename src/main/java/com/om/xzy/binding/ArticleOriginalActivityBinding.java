/*
 * Wraps the views of the activity_article_original layout in typed final fields: two background
 * ImageViews, two TextViews, two LinearLayouts, a ChineseNumberEditText and a CustomSeekBar.
 * Callers use these fields instead of doing their own lookups. Either inflate overload creates the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only when all eight are present. Otherwise it throws a NullPointerException
 * naming the first id that matched no view, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.CustomSeekBar;

public final class ArticleOriginalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView backgroundImage2;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final CustomSeekBar valueBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ArticleOriginalActivityBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backgroundImage1, @NonNull ImageView backgroundImage2,
      @NonNull TextView createText, @NonNull LinearLayout deleteLayout,
      @NonNull ChineseNumberEditText inputEdit, @NonNull LinearLayout setLayout,
      @NonNull TextView sizeText, @NonNull CustomSeekBar valueBar) {
    this.root = root;
    this.backgroundImage1 = backgroundImage1;
    this.backgroundImage2 = backgroundImage2;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.setLayout = setLayout;
    this.sizeText = sizeText;
    this.valueBar = valueBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleOriginalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleOriginalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than parent, which is
    // the view bind needs; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_article_original, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleOriginalActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_iv1;
      ImageView backgroundImage1 = rootView.findViewById(id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView backgroundImage2 = rootView.findViewById(id);
      if (backgroundImage2 == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // The view under m_input_et must be a ChineseNumberEditText, since findViewById's result is
      // cast to the declared type and any other class there throws ClassCastException.
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_set_ll;
      LinearLayout setLayout = rootView.findViewById(id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_value_bar;
      CustomSeekBar valueBar = rootView.findViewById(id);
      if (valueBar == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; handing bind a child view or a root
      // of another type fails this cast.
      return new ArticleOriginalActivityBinding((ConstraintLayout) rootView, backgroundImage1,
          backgroundImage2, createText, deleteLayout, inputEdit, setLayout, sizeText, valueBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
