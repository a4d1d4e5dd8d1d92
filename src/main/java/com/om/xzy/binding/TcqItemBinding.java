/*
 * Maps the item_tcq layout, a LinearLayout root holding an ImageView, a nested LinearLayout and
 * seven TextViews, onto final typed fields. inflate builds the view tree and hands it to bind,
 * which can also be called on a tree inflated elsewhere. bind searches the nine ids in a fixed
 * order and builds the binding only if none is missing. Fields are assigned once in the private
 * constructor, so a binding keeps pointing at the same views for its lifetime.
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

public final class TcqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven TextView parameters of the same type sit side by side. The call in bind must keep the
   * order tv1, tv2, tv3, tvContent, tvGo, tvTime, tvTitle, because a swap compiles without error.
   */
  private TcqItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivMore,
      @NonNull LinearLayout llMenu, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivMore = ivMore;
    this.llMenu = llMenu;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TcqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to addView, so
    // passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tcq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcqItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      // llMenu is typed LinearLayout, so any other ViewGroup under ll_menu throws
      // ClassCastException at this assignment.
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new TcqItemBinding((LinearLayout) rootView, ivMore, llMenu, tv1, tv2, tv3, tvContent,
          tvGo, tvTime, tvTitle);
    }
    // For example, with iv_more through tv_2 present and tv_3 absent, id holds R.id.tv_3 here. The
    // message names tv_3, and the four later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
