/*
 * Gives typed access to the views of the activity_ai_head_image layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or wrap
 * an already inflated tree with bind. Both paths end in bind, which looks up each required child
 * by ID and passes them all to the private constructor. The resulting object holds only final
 * references, so it reflects the view tree it was built from and never queries that tree again.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiHeadImageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiExpandTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView contentExampleRv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final ImageView rationVerIv;

  @NonNull
  public final LinearLayout rationVerLl;

  @NonNull
  public final TextView rationVerTv;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaching
   * here is null.
   */
  private AiHeadImageBinding(@NonNull LinearLayout rootView, @NonNull TextView aiExpandTv,
      @NonNull TextView clearTv, @NonNull RecyclerView contentExampleRv, @NonNull TextView countTv,
      @NonNull TextView createTv, @NonNull EditText inputEt, @NonNull RecyclerView styleRv,
      @NonNull ImageView rationVerIv, @NonNull LinearLayout rationVerLl,
      @NonNull TextView rationVerTv, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.aiExpandTv = aiExpandTv;
    this.clearTv = clearTv;
    this.contentExampleRv = contentExampleRv;
    this.countTv = countTv;
    this.createTv = createTv;
    this.inputEt = inputEt;
    this.styleRv = styleRv;
    this.rationVerIv = rationVerIv;
    this.rationVerLl = rationVerLl;
    this.rationVerTv = rationVerTv;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies matching layout params,
    // and attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_ai_head_image, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHeadImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it. Because id
    // is assigned before every findViewById, it still holds the ID that was not found.
    missingId: {
      id = R.id.ai_expand_tv;
      TextView aiExpandTv = rootView.findViewById(id);
      if (aiExpandTv == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.content_example_rv;
      RecyclerView contentExampleRv = rootView.findViewById(id);
      if (contentExampleRv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.ration_ver_iv;
      ImageView rationVerIv = rootView.findViewById(id);
      if (rationVerIv == null) {
        break missingId;
      }

      id = R.id.ration_ver_ll;
      LinearLayout rationVerLl = rootView.findViewById(id);
      if (rationVerLl == null) {
        break missingId;
      }

      id = R.id.ration_ver_tv;
      TextView rationVerTv = rootView.findViewById(id);
      if (rationVerTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new AiHeadImageBinding((LinearLayout) rootView, aiExpandTv, clearTv, contentExampleRv,
          countTv, createTv, inputEt, styleRv, rationVerIv, rationVerLl, rationVerTv, switchButton);
    }
    // For example, if count_tv is absent, the three earlier lookups succeed and the fourth breaks
    // out with id equal to R.id.count_tv. getResourceName turns that number into the readable
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
