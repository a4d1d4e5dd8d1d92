/*
 * Connects the views of the activity_image_to_video layout to typed fields, so callers reach them
 * without doing their own lookups. A caller gets an instance in one of two ways: through inflate,
 * which builds the layout and hands its root to bind, or through bind directly on a view tree it
 * already has. bind looks up each required id in a fixed order, stops at the first one that is
 * absent, and throws with that resource's name. Only when all 41 are found does it call the
 * private constructor. The titleBar id is wrapped in a nested TitleBarBinding rather than held as
 * a raw view.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;
import com.om.xzy.widget.SwitchButton;

public final class ImageToVideoBinding implements ViewBinding {
  /**
   * Root of the view tree. It is the same object bind received, cast to ConstraintLayout, and it
   * is private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView aiExpandTv;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView btnDouble;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final ConstraintLayout clRecordingView;

  @NonNull
  public final ChineseNumberEditText etContent;

  /**
   * A ConstraintLayout Group holds no children of its own. It references other views in the same
   * layout so their visibility can be switched together, which is why it is looked up like any
   * other view.
   */
  @NonNull
  public final Group groupAdvancedMode;

  @NonNull
  public final Group groupRecordPreview;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final ConstraintLayout isHighCl;

  @NonNull
  public final LinearLayout isHighTopLl;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final View musicBgView;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final RecyclerView rvTextExample;

  @NonNull
  public final RecyclerView rvUploads;

  @NonNull
  public final View selectPicView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final LinearLayout tipTopLl;

  /**
   * Held as a nested binding built from the view with id titleBar, so the title bar's own child
   * views are reached through this object rather than by a further lookup.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvBgTip;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCreatveTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFiveSeconds;

  @NonNull
  public final TextView tvModelTip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvTenSeconds;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final View videoBgView;

  @NonNull
  public final View videoDurationBg;

  @NonNull
  public final View viewRecordBg;

  @NonNull
  public final View viewUpload;

  /**
   * Private so that instances come only from bind, after every reference has been checked against
   * null. The constructor itself copies its arguments without checking them.
   */
  private ImageToVideoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView aiExpandTv,
      @NonNull Button btnCreate, @NonNull TextView btnDouble, @NonNull ImageView btnPlay,
      @NonNull TextView btnSingle, @NonNull ConstraintLayout clRecordingView,
      @NonNull ChineseNumberEditText etContent, @NonNull Group groupAdvancedMode,
      @NonNull Group groupRecordPreview, @NonNull LinearLayout inputLl,
      @NonNull ConstraintLayout isHighCl, @NonNull LinearLayout isHighTopLl,
      @NonNull ImageView ivChange, @NonNull ImageView ivDel, @NonNull LinearLayout llMenu,
      @NonNull View musicBgView, @NonNull RecyclerView rvPicList, @NonNull RecyclerView rvTextExample,
      @NonNull RecyclerView rvUploads, @NonNull View selectPicView,
      @NonNull SwitchButton switchButton, @NonNull LinearLayout tipTopLl,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvBgTip, @NonNull TextView tvClear,
      @NonNull TextView tvCreatveTip, @NonNull TextView tvDuration, @NonNull TextView tvFiveSeconds,
      @NonNull TextView tvModelTip, @NonNull TextView tvMore, @NonNull TextView tvMusicName,
      @NonNull TextView tvRecordName, @NonNull TextView tvRecordTip, @NonNull TextView tvSelectTip,
      @NonNull TextView tvTenSeconds, @NonNull TextView tvTotal, @NonNull TextView tvVideoTip,
      @NonNull View videoBgView, @NonNull View videoDurationBg, @NonNull View viewRecordBg,
      @NonNull View viewUpload) {
    this.rootLayout = rootLayout;
    this.aiExpandTv = aiExpandTv;
    this.btnCreate = btnCreate;
    this.btnDouble = btnDouble;
    this.btnPlay = btnPlay;
    this.btnSingle = btnSingle;
    this.clRecordingView = clRecordingView;
    this.etContent = etContent;
    this.groupAdvancedMode = groupAdvancedMode;
    this.groupRecordPreview = groupRecordPreview;
    this.inputLl = inputLl;
    this.isHighCl = isHighCl;
    this.isHighTopLl = isHighTopLl;
    this.ivChange = ivChange;
    this.ivDel = ivDel;
    this.llMenu = llMenu;
    this.musicBgView = musicBgView;
    this.rvPicList = rvPicList;
    this.rvTextExample = rvTextExample;
    this.rvUploads = rvUploads;
    this.selectPicView = selectPicView;
    this.switchButton = switchButton;
    this.tipTopLl = tipTopLl;
    this.titleBar = titleBar;
    this.tvBgTip = tvBgTip;
    this.tvClear = tvClear;
    this.tvCreatveTip = tvCreatveTip;
    this.tvDuration = tvDuration;
    this.tvFiveSeconds = tvFiveSeconds;
    this.tvModelTip = tvModelTip;
    this.tvMore = tvMore;
    this.tvMusicName = tvMusicName;
    this.tvRecordName = tvRecordName;
    this.tvRecordTip = tvRecordTip;
    this.tvSelectTip = tvSelectTip;
    this.tvTenSeconds = tvTenSeconds;
    this.tvTotal = tvTotal;
    this.tvVideoTip = tvVideoTip;
    this.videoBgView = videoBgView;
    this.videoDurationBg = videoDurationBg;
    this.viewRecordBg = viewRecordBg;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so for an instance made by inflate this is the
    // freshly inflated layout root.
    return rootLayout;
  }

  @NonNull
  public static ImageToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a parent and is
    // not attached anywhere, so the caller must add it itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params for the root, while attaching is done by the separate addView below. Inflating
    // with attachToRoot true would return the parent instead of the layout's own root, which is
    // not what bind expects.
    View root = inflater.inflate(R.layout.activity_image_to_video, parent, false);
    // A null parent combined with attachToParent true fails at addView, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageToVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the labeled block is left with
    // this still set, so the code after the block knows which view was absent.
    int id;
    // Every break in this block jumps straight to the error path below; the block can never fall
    // off its end because it finishes with a return. Checks run in a fixed order, so only the
    // first absent id is reported: if ai_expand_tv exists but btnCreate does not, id ends as
    // R.id.btnCreate and no later id is tried.
    missingId: {
      // findViewById searches rootView itself and all of its descendants, so a deeply nested view
      // with this id is found too.
      id = R.id.ai_expand_tv;
      TextView aiExpandTv = rootView.findViewById(id);
      if (aiExpandTv == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDouble;
      TextView btnDouble = rootView.findViewById(id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      TextView btnSingle = rootView.findViewById(id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.clRecordingView;
      ConstraintLayout clRecordingView = rootView.findViewById(id);
      if (clRecordingView == null) {
        break missingId;
      }

      id = R.id.etContent;
      // findViewById is generic, so the cast to ChineseNumberEditText happens at this assignment.
      // A view with this id but of another type throws ClassCastException here rather than
      // yielding null.
      ChineseNumberEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.groupAdvancedMode;
      Group groupAdvancedMode = rootView.findViewById(id);
      if (groupAdvancedMode == null) {
        break missingId;
      }

      id = R.id.groupRecordPreview;
      Group groupRecordPreview = rootView.findViewById(id);
      if (groupRecordPreview == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = rootView.findViewById(id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.is_high_cl;
      ConstraintLayout isHighCl = rootView.findViewById(id);
      if (isHighCl == null) {
        break missingId;
      }

      id = R.id.isHigh_top_ll;
      LinearLayout isHighTopLl = rootView.findViewById(id);
      if (isHighTopLl == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.musicBgView;
      View musicBgView = rootView.findViewById(id);
      if (musicBgView == null) {
        break missingId;
      }

      id = R.id.rvPicList;
      RecyclerView rvPicList = rootView.findViewById(id);
      if (rvPicList == null) {
        break missingId;
      }

      id = R.id.rvTextExample;
      RecyclerView rvTextExample = rootView.findViewById(id);
      if (rvTextExample == null) {
        break missingId;
      }

      id = R.id.rvUploads;
      RecyclerView rvUploads = rootView.findViewById(id);
      if (rvUploads == null) {
        break missingId;
      }

      id = R.id.selectPicView;
      View selectPicView = rootView.findViewById(id);
      if (selectPicView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tip_top_ll;
      LinearLayout tipTopLl = rootView.findViewById(id);
      if (tipTopLl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and wrapped only after the null check, so
      // TitleBarBinding.bind never receives null.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tvBgTip;
      TextView tvBgTip = rootView.findViewById(id);
      if (tvBgTip == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCreatveTip;
      TextView tvCreatveTip = rootView.findViewById(id);
      if (tvCreatveTip == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFiveSeconds;
      TextView tvFiveSeconds = rootView.findViewById(id);
      if (tvFiveSeconds == null) {
        break missingId;
      }

      id = R.id.tvModelTip;
      TextView tvModelTip = rootView.findViewById(id);
      if (tvModelTip == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvRecordName;
      TextView tvRecordName = rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tvRecordTip;
      TextView tvRecordTip = rootView.findViewById(id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tvSelectTip;
      TextView tvSelectTip = rootView.findViewById(id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tvTenSeconds;
      TextView tvTenSeconds = rootView.findViewById(id);
      if (tvTenSeconds == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVideoTip;
      TextView tvVideoTip = rootView.findViewById(id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = R.id.videoBgView;
      View videoBgView = rootView.findViewById(id);
      if (videoBgView == null) {
        break missingId;
      }

      id = R.id.videoDurationBg;
      View videoDurationBg = rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      id = R.id.viewRecordBg;
      View viewRecordBg = rootView.findViewById(id);
      if (viewRecordBg == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      View viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // Reached only after every lookup above has found a view. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ImageToVideoBinding((ConstraintLayout) rootView, aiExpandTv, btnCreate, btnDouble,
          btnPlay, btnSingle, clRecordingView, etContent, groupAdvancedMode, groupRecordPreview,
          inputLl, isHighCl, isHighTopLl, ivChange, ivDel, llMenu, musicBgView, rvPicList,
          rvTextExample, rvUploads, selectPicView, switchButton, tipTopLl, binding_titleBar,
          tvBgTip, tvClear, tvCreatveTip, tvDuration, tvFiveSeconds, tvModelTip, tvMore,
          tvMusicName, tvRecordName, tvRecordTip, tvSelectTip, tvTenSeconds, tvTotal, tvVideoTip,
          videoBgView, videoDurationBg, viewRecordBg, viewUpload);
    }
    // Turns the numeric id left in id into its full resource name, including package and type, so
    // the message names the layout id that was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so bind never returns null and
    // callers need no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
