/*
 * Binds item_fav_records and gives its LinearLayout root plus content_tv, head_iv and
 * item_fav_delete as typed fields. The two inflate overloads funnel into bind, which looks up the
 * three ids in turn and throws, naming the first one that is absent.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class ItemFavRecordsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  @androidx.annotation.NonNull
  public final ImageView headIv;

  @androidx.annotation.NonNull
  public final TextView itemFavDelete;

  private ItemFavRecordsBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView contentTv, @androidx.annotation.NonNull ImageView headIv,
      @androidx.annotation.NonNull TextView itemFavDelete) {
    this.root = root;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.itemFavDelete = itemFavDelete;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemFavRecordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFavRecordsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, because attachToRoot is false. Adding the view is
    // left to attachToParent, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fav_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFavRecordsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // read by the throw below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.item_fav_delete;
      TextView itemFavDelete = rootView.findViewById(id);
      if (itemFavDelete == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast then requires the
      // item's top view to be a LinearLayout.
      return new ItemFavRecordsBinding((LinearLayout) rootView, contentTv, headIv, itemFavDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
