/*
 * Binds the expand fragment's layout, a ScrollView holding nine required children such as the
 * number input, the size field, a marquee and a create label. inflate builds the view tree and
 * hands it to bind. bind resolves all nine IDs in a fixed order and returns an instance holding
 * them as final fields, or throws on the first absent ID. The root comes back through getRoot and
 * the children through the public fields.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public final class FragmentExpandBinding implements ViewBinding {
  /**
   * Shares its name with the bind parameter but holds only the root ScrollView; inside bind,
   * rootView means the argument instead.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final TextView createText;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView promptIcon;

  /**
   * Typed as plain View, so the layout may use any view class for prompt_seg without breaking the
   * binding.
   */
  @NonNull
  public final View promptSeparator;

  @NonNull
  public final EditText sizeEdit;

  @NonNull
  public final TextView sizeText;

  private FragmentExpandBinding(@NonNull ScrollView rootView,
      @NonNull ChineseNumberEditText inputEdit, @NonNull EditText sizeEdit,
      @NonNull ImageView promptIcon, @NonNull LinearLayout clearLayout,
      @NonNull MarqueeView marqueeView, @NonNull ImageView arrowIcon,
      @NonNull View promptSeparator, @NonNull TextView createText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.clearLayout = clearLayout;
    this.createText = createText;
    this.inputEdit = inputEdit;
    this.marqueeView = marqueeView;
    this.promptIcon = promptIcon;
    this.promptSeparator = promptSeparator;
    this.sizeEdit = sizeEdit;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below, so a parent, when given,
    // only shapes the layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in this order from et_input to tv_size, and each failure breaks out with id set
    // to that ID. A layout lacking both ll_clear and tv_size reports ll_clear, the earlier of the
    // two.
    missingId: {
      id = R.id.et_input;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.et_size;
      EditText sizeEdit = rootView.findViewById(id);
      if (sizeEdit == null) {
        break missingId;
      }

      id = R.id.ic_prompt_sample;
      ImageView promptIcon = rootView.findViewById(id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout clearLayout = rootView.findViewById(id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.prompt_right_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.prompt_seg;
      View promptSeparator = rootView.findViewById(id);
      if (promptSeparator == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView createText = rootView.findViewById(id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, not the field order, so adding a view means
      // updating the lookup, the constructor signature and this call together. The cast requires a
      // ScrollView root.
      return new FragmentExpandBinding((ScrollView) rootView, inputEdit, sizeEdit, promptIcon,
          clearLayout, marqueeView, arrowIcon, promptSeparator, createText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
