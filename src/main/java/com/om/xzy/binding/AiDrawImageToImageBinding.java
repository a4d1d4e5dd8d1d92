/*
 * Holds typed references to eleven named views of a layout whose root is a LinearLayout: four
 * TextViews, two RecyclerViews, an EditText, a nested LinearLayout, a NestedScrollView, a
 * SwitchButton and an ImageView. Callers get an instance either from inflate, which creates the
 * tree and hands its root to bind, or by calling bind on an existing tree. bind fetches the views
 * one id at a time and stops at the first one missing, so an instance exists only when all eleven
 * were found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.SwitchButton;

public final class AiDrawImageToImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiExpandTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout mAddImgTipLl;

  @NonNull
  public final TextView mCreateTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ImageView upImageIv;

  private AiDrawImageToImageBinding(@NonNull LinearLayout rootView, @NonNull TextView aiExpandTv,
      @NonNull TextView clearTv, @NonNull RecyclerView exampleRv, @NonNull EditText inputEt,
      @NonNull LinearLayout mAddImgTipLl, @NonNull TextView mCreateTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView numberTv,
      @NonNull RecyclerView styleRv, @NonNull SwitchButton switchButton,
      @NonNull ImageView upImageIv) {
    this.rootView = rootView;
    this.aiExpandTv = aiExpandTv;
    this.clearTv = clearTv;
    this.exampleRv = exampleRv;
    this.inputEt = inputEt;
    this.mAddImgTipLl = mAddImgTipLl;
    this.mCreateTv = mCreateTv;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.styleRv = styleRv;
    this.switchButton = switchButton;
    this.upImageIv = upImageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_ai_draw_image_to_image. Inflating with attach false and
    // adding afterwards lets the parent supply layout parameters, while attaching happens only on
    // request.
    View root = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent then fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawImageToImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup overwrites id before searching, so at a break id still holds the id that failed.
    // With eleven checks in sequence, a tree missing both input_et and up_image_iv reports
    // input_et, the fourth check, and never reaches the eleventh.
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

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_add_img_tip_ll;
      LinearLayout mAddImgTipLl = rootView.findViewById(id);
      if (mAddImgTipLl == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = rootView.findViewById(id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      // findViewById searches the whole subtree under rootView, so views nested inside this scroll
      // view or other containers are still found from the root.
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.up_image_iv;
      ImageView upImageIv = rootView.findViewById(id);
      if (upImageIv == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The cast needs the root to be a LinearLayout;
      // otherwise ClassCastException is thrown rather than the missing-view error.
      return new AiDrawImageToImageBinding((LinearLayout) rootView, aiExpandTv, clearTv, exampleRv,
          inputEt, mAddImgTipLl, mCreateTv, nestedScrollview, numberTv, styleRv, switchButton,
          upImageIv);
    }
    // The resource name has the form package:id/entry, for example package:id/input_et in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
