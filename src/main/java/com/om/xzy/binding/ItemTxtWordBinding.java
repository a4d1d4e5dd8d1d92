/*
 * Binds one list-item layout for a text entry: a LinearLayout root with a choice icon, name and
 * size labels and a picture icon. inflate creates the item views, and bind resolves the four IDs
 * under the root, throwing if any is missing. Each call produces a separate instance tied to its
 * own view tree.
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

public final class ItemTxtWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picIcon;

  @NonNull
  public final TextView sizeText;

  private ItemTxtWordBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView choiceIcon,
      @NonNull TextView nameText, @NonNull TextView sizeText, @NonNull ImageView picIcon) {
    this.rootLayout = rootLayout;
    this.choiceIcon = choiceIcon;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.picIcon = picIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTxtWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and its own layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when requested; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_txt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxtWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run choice, name, size, pic, and the first missing one leaves its ID in id for the
    // error below. For example, a layout without m_size_tv reports m_size_tv even if pic is absent
    // too.
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView picIcon = rootView.findViewById(id);
      if (picIcon == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ItemTxtWordBinding((LinearLayout) rootView, choiceIcon, nameText, sizeText,
          picIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
