/*
 * Gives typed access to the views of the activity_cartoon_tweet layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * id under the root and wraps the included title bar in its own TitleBarBinding. It builds the
 * instance only when every view is present. All references are final and no method looks them up
 * again, so the binding reflects the view tree as it was when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityCartoonTweetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the passed view to
   * that class; it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiExpandTv;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final RecyclerView exampleRv;

  /**
   * Not a View but the nested binding built from the view with id include_title, so the title
   * bar's children are reached through this object.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout inputCl;

  /**
   * Declared with the custom ChineseNumberEditText type, so the view under input_et must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final LinearLayout styleIndictorLl;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvDrawPro;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final LinearLayout videoSetLl;

  @NonNull
  public final TextView videoTv;

  /**
   * Stores the references exactly as bind found them and checks nothing itself; non-null arguments
   * rely on bind having verified each lookup first.
   */
  private ActivityCartoonTweetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiExpandTv, @NonNull LinearLayout audioLl, @NonNull TextView audioTv,
      @NonNull ImageView bgIv, @NonNull TextView delTv, @NonNull LinearLayout dubbingPaceLl,
      @NonNull TextView dubbingTv, @NonNull RecyclerView exampleRv,
      @NonNull TitleBarBinding includeTitle, @NonNull LinearLayout inputCl,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView paceTv,
      @NonNull LinearLayout selectDubbingLl, @NonNull LinearLayout styleIndictorLl,
      @NonNull RecyclerView styleRv, @NonNull TextView styleTv, @NonNull TextView textNumTv,
      @NonNull TextView tvApply, @NonNull TextView tvDraw, @NonNull TextView tvDrawPro,
      @NonNull LinearLayout videoLl, @NonNull LinearLayout videoSetLl,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.aiExpandTv = aiExpandTv;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.bgIv = bgIv;
    this.delTv = delTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.dubbingTv = dubbingTv;
    this.exampleRv = exampleRv;
    this.includeTitle = includeTitle;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.paceTv = paceTv;
    this.selectDubbingLl = selectDubbingLl;
    this.styleIndictorLl = styleIndictorLl;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.textNumTv = textNumTv;
    this.tvApply = tvApply;
    this.tvDraw = tvDraw;
    this.tvDrawPro = tvDrawPro;
    this.videoLl = videoLl;
    this.videoSetLl = videoSetLl;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root itself,
   * for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityCartoonTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate so the parent only supplies layout parameters, then
   * adds the root by hand when attachToParent is true. The parent must be non-null in that case
   * because addView is called on it.
   */
  @NonNull
  public static ActivityCartoonTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cartoon_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and assigns id before every lookup, so a break leaves
   * id naming the absent view. For example, if audio_ll is missing, the lookups stop after
   * ai_expand_tv and the exception names audio_ll without checking any later id.
   */
  @NonNull
  public static ActivityCartoonTweetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.ai_expand_tv;
      TextView aiExpandTv = rootView.findViewById(id);
      if (aiExpandTv == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = rootView.findViewById(id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = rootView.findViewById(id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      // The include is fetched as a plain View and handed to TitleBarBinding.bind; any exception
      // from that call propagates before input_cl and the later ids are checked.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.input_cl;
      LinearLayout inputCl = rootView.findViewById(id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      // The assignment casts to ChineseNumberEditText, so a view of another class under this id
      // raises ClassCastException here rather than being reported as missing.
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = rootView.findViewById(id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = rootView.findViewById(id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.style_indictor_ll;
      LinearLayout styleIndictorLl = rootView.findViewById(id);
      if (styleIndictorLl == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = rootView.findViewById(id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      TextView tvDraw = rootView.findViewById(id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvDrawPro;
      TextView tvDrawPro = rootView.findViewById(id);
      if (tvDrawPro == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.video_set_ll;
      LinearLayout videoSetLl = rootView.findViewById(id);
      if (videoSetLl == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout, even when all ids
      // were found.
      return new ActivityCartoonTweetBinding((ConstraintLayout) rootView, aiExpandTv, audioLl,
          audioTv, bgIv, delTv, dubbingPaceLl, dubbingTv, exampleRv, binding_includeTitle, inputCl,
          inputEt, paceTv, selectDubbingLl, styleIndictorLl, styleRv, styleTv, textNumTv, tvApply,
          tvDraw, tvDrawPro, videoLl, videoSetLl, videoTv);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
