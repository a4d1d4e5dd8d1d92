/*
 * Gives typed access to the views of the activity_montage_tweet layout. The two inflate overloads
 * build the hierarchy and pass it to bind. bind looks up every required view by id in a fixed
 * order and then either builds the binding or throws an exception naming the first id it could not
 * find. The title bar is stored as a nested TitleBarBinding, not as a raw view. Every field is
 * final and is set once by the private constructor.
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
 * Binding class implementation for the activity_montage_tweet layout file.
 */
public final class MontageTweetBinding implements ViewBinding {
  /**
   * Callers reach this only through getRoot. bind casts the bound root to ConstraintLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView aiExpandText;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout dubbingPaceLayout;

  @NonNull
  public final TextView dubbingText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public final LinearLayout functionLayout;

  /**
   * Title bar views are reached through this nested binding, not through a plain View field.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  /**
   * findViewById infers its return type from this field's type, so a view with id input_et that is
   * not a ChineseNumberEditText throws ClassCastException during bind.
   */
  @NonNull
  public final ChineseNumberEditText inputEdit;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final RecyclerView materialTabList;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final LinearLayout selectDubbingLayout;

  @NonNull
  public final TextView textNumText;

  @NonNull
  public final TextView titleStyleText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoText;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes views
   * only after each one has passed its null check.
   */
  private MontageTweetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView aiExpandText, @NonNull LinearLayout audioLayout,
      @NonNull TextView audioText, @NonNull ImageView bgImage, @NonNull TextView deleteText,
      @NonNull LinearLayout dubbingPaceLayout, @NonNull TextView dubbingText,
      @NonNull LinearLayout editLayout, @NonNull RecyclerView exampleList,
      @NonNull LinearLayout functionLayout, @NonNull TitleBarBinding includeTitle,
      @NonNull ChineseNumberEditText inputEdit, @NonNull RecyclerView materialList,
      @NonNull RecyclerView materialTabList, @NonNull TextView paceText,
      @NonNull LinearLayout selectDubbingLayout, @NonNull TextView textNumText,
      @NonNull TextView titleStyleText, @NonNull TextView applyText,
      @NonNull LinearLayout videoLayout, @NonNull TextView videoText) {
    // Each assignment takes the argument in the same position. Two views of the same type passed
    // in swapped order would still compile and would bind to the wrong fields.
    this.rootLayout = rootLayout;
    this.aiExpandText = aiExpandText;
    this.audioLayout = audioLayout;
    this.audioText = audioText;
    this.bgImage = bgImage;
    this.deleteText = deleteText;
    this.dubbingPaceLayout = dubbingPaceLayout;
    this.dubbingText = dubbingText;
    this.editLayout = editLayout;
    this.exampleList = exampleList;
    this.functionLayout = functionLayout;
    this.includeTitle = includeTitle;
    this.inputEdit = inputEdit;
    this.materialList = materialList;
    this.materialTabList = materialTabList;
    this.paceText = paceText;
    this.selectDubbingLayout = selectDubbingLayout;
    this.textNumText = textNumText;
    this.titleStyleText = titleStyleText;
    this.applyText = applyText;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a wrapper.
    return rootLayout;
  }

  /**
   * Inflates the view hierarchy declared in the activity_montage_tweet layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static MontageTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root view have no parent from
    // which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view hierarchy declared in the activity_montage_tweet layout file.
   *
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @param root Optional parent container; the layout is inflated without being attached
   * to it unless {@code attachToRoot} is true.
   * @param attachToRoot Whether to add the inflated content to {@code root}.
   * @return The view binding for the inflated content.
   */
  @NonNull
  public static MontageTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches here. root is used only to build LayoutParams, and any attaching is
    // done on the next line.
    final View layoutView = inflater.inflate(R.layout.activity_montage_tweet, root, false);
    // When attachToRoot is true, root must not be null. A null root makes addView throw
    // NullPointerException before bind is reached.
    if (attachToRoot) root.addView(layoutView);
    return bind(layoutView);
  }

  /**
   * Binds the layout elements in the provided view with variables in the layout file.
   *
   * @param rootView The inflated content.
   * @return The view binding for the bound content.
   */
  @NonNull
  public static MontageTweetBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it therefore names the view that was
    // missing, which the error message needs.
    int id;
    // Any break leaves this labeled block, skips the return inside it, and falls through to the
    // throw below.
    missingId: {
      // findViewById searches rootView and all its descendants, and it checks rootView itself too.
      id = R.id.ai_expand_tv;
      TextView aiExpandText = rootView.findViewById(id);
      if (aiExpandText == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioText = rootView.findViewById(id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLayout = rootView.findViewById(id);
      if (dubbingPaceLayout == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingText = rootView.findViewById(id);
      if (dubbingText == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleList = rootView.findViewById(id);
      if (exampleList == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      // An include's id is carried by the included layout's root view. Only that view's presence
      // is checked here; its children are bound by TitleBarBinding.bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by TitleBarBinding.bind leaves
      // this method directly and never reaches the missingId handling. The binding that comes back
      // is stored instead of the raw view.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.input_et;
      ChineseNumberEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialList = rootView.findViewById(id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.material_tab_rv;
      RecyclerView materialTabList = rootView.findViewById(id);
      if (materialTabList == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceText = rootView.findViewById(id);
      if (paceText == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLayout = rootView.findViewById(id);
      if (selectDubbingLayout == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumText = rootView.findViewById(id);
      if (textNumText == null) {
        break missingId;
      }

      id = R.id.title_style_tv;
      TextView titleStyleText = rootView.findViewById(id);
      if (titleStyleText == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_tv;
      TextView videoText = rootView.findViewById(id);
      if (videoText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails here, after a complete search.
      return new MontageTweetBinding((ConstraintLayout) rootView, aiExpandText, audioLayout,
          audioText, bgImage, deleteText, dubbingPaceLayout, dubbingText, editLayout, exampleList,
          functionLayout, binding_includeTitle, inputEdit, materialList, materialTabList, paceText,
          selectDubbingLayout, textNumText, titleStyleText, applyText, videoLayout, videoText);
    }
    // Converts the id into a resource name of the form package:id/entry. For example, if del_tv is
    // missing, the lookups before it succeeded and id still holds R.id.del_tv, so the message ends
    // in id/del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a bad layout have to catch NullPointerException, because no
    // custom exception type is used here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
