/*
 * Binds the activity_writing_illustrations layout, whose root is a RelativeLayout, to typed
 * fields. inflate builds the tree from that layout and passes the root to bind. bind looks up
 * fourteen children by id in field order, and only if each one is found does it cast the root and
 * build the binding. The fields are final and set once in the private constructor, and callers
 * reach the root through getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.sunfusheng.marqueeview.MarqueeView;

public final class WritingIllustrationsBinding implements ViewBinding {
  /**
   * This root is typed RelativeLayout, unlike the LinearLayout roots of the other bindings, so
   * getRoot narrows the ViewBinding return type to match.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView promptSampleImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView createText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout photoFetchLayout;

  @NonNull
  public final ImageView promptArrow;

  /**
   * The field is typed as a plain View, so any view class at prompt_seg satisfies bind.
   */
  @NonNull
  public final View promptDivider;

  @NonNull
  public final TextView recordText;

  /**
   * bind casts the view at rl_ai_create_title to LinearLayout, so the layout must hold that class,
   * or a subclass of it, at that id.
   */
  @NonNull
  public final LinearLayout aiCreateTitleLayout;

  private WritingIllustrationsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView promptSampleImage, @NonNull ImageView backImage, @NonNull TextView createText,
      @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
      @NonNull TextView promptText, @NonNull TextView sizeText, @NonNull TextView tipsText,
      @NonNull MarqueeView marqueeView, @NonNull LinearLayout photoFetchLayout,
      @NonNull ImageView promptArrow, @NonNull View promptDivider, @NonNull TextView recordText,
      @NonNull LinearLayout aiCreateTitleLayout) {
    this.rootLayout = rootLayout;
    this.promptSampleImage = promptSampleImage;
    this.backImage = backImage;
    this.createText = createText;
    this.deleteLayout = deleteLayout;
    this.inputEdit = inputEdit;
    this.promptText = promptText;
    this.sizeText = sizeText;
    this.tipsText = tipsText;
    this.marqueeView = marqueeView;
    this.photoFetchLayout = photoFetchLayout;
    this.promptArrow = promptArrow;
    this.promptDivider = promptDivider;
    this.recordText = recordText;
    this.aiCreateTitleLayout = aiCreateTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WritingIllustrationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritingIllustrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the RelativeLayout root without attaching it. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_writing_illustrations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritingIllustrationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labelled block gives one exit for all fourteen checks. Each break carries control past
    // the return to the throw, with id left at the failing lookup.
    missingId: {
      id = R.id.ic_prompt_sample;
      ImageView promptSampleImage = rootView.findViewById(R.id.ic_prompt_sample);
      if (promptSampleImage == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backImage = rootView.findViewById(R.id.m_back_iv);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createText = rootView.findViewById(R.id.m_create_tv);
      if (createText == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLayout = rootView.findViewById(R.id.m_delete_ll);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      // ChineseNumberEditText is cast here through findViewById's generic return type. Another
      // view class at m_input_et fails with ClassCastException rather than with the missing-view
      // message.
      ChineseNumberEditText inputEdit = rootView.findViewById(R.id.m_input_et);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_prompt_tv;
      TextView promptText = rootView.findViewById(R.id.m_prompt_tv);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeText = rootView.findViewById(R.id.m_size_tv);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.m_tips_tv;
      TextView tipsText = rootView.findViewById(R.id.m_tips_tv);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(R.id.marquee_view);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLayout = rootView.findViewById(R.id.photo_fetch_ll);
      if (photoFetchLayout == null) {
        break missingId;
      }

      id = R.id.prompt_right_arrow;
      ImageView promptArrow = rootView.findViewById(R.id.prompt_right_arrow);
      if (promptArrow == null) {
        break missingId;
      }

      id = R.id.prompt_seg;
      View promptDivider = rootView.findViewById(R.id.prompt_seg);
      if (promptDivider == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordText = rootView.findViewById(R.id.record_tv);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.rl_ai_create_title;
      LinearLayout aiCreateTitleLayout = rootView.findViewById(R.id.rl_ai_create_title);
      if (aiCreateTitleLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookups. A complete set of children under a root that is
      // not a RelativeLayout therefore still fails at this point, with ClassCastException.
      return new WritingIllustrationsBinding((RelativeLayout) rootView, promptSampleImage,
          backImage, createText, deleteLayout, inputEdit, promptText, sizeText, tipsText,
          marqueeView, photoFetchLayout, promptArrow, promptDivider, recordText, aiCreateTitleLayout);
    }
    // The message is built from the resource name of the id whose lookup returned null. For
    // example, if m_size_tv alone is absent, six lookups succeed first and the message names
    // m_size_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
