/*
 * Binds the dialog_emotion layout to nine typed fields: two buttons, a list, a seek bar, three
 * text views, a constraint Group and a plain View. inflate builds the tree from the layout and
 * hands it to bind. bind resolves each id in turn and either returns a fully populated instance or
 * throws a NullPointerException carrying the name of the first id it could not find. The root must
 * be a ConstraintLayout, because bind casts it to that type for getRoot.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.om.app.R;

public final class EmotionDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so any view class carrying the LINE id satisfies the lookup.
   */
  @NonNull
  public final View LINE;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * The Group is resolved like any other child here. It must exist in the tree under this id for
   * bind to succeed.
   */
  @NonNull
  public final Group groupSetView;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final SeekBar sbEmotionValue;

  @NonNull
  public final TextView tvEmotionValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter lINE is stored into the field LINE; only the parameter's spelling differs.
   */
  private EmotionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View lINE,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull Group groupSetView,
      @NonNull RecyclerView rvEmotion, @NonNull SeekBar sbEmotionValue,
      @NonNull TextView tvEmotionValue, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.LINE = lINE;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.groupSetView = groupSetView;
    this.rvEmotion = rvEmotion;
    this.sbEmotionValue = sbEmotionValue;
    this.tvEmotionValue = tvEmotionValue;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only contributes layout parameters. A true
    // attachToParent then adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionDialogBinding bind(@NonNull View rootView) {
    // Example: with btnSure removed from the layout, LINE and btnCancel resolve, id becomes
    // R.id.btnSure and the null check breaks out. groupSetView and the later ids are then never
    // looked up, and the thrown message names btnSure.
    int id;
    missingId: {
      id = R.id.LINE;
      View LINE = rootView.findViewById(id);
      if (LINE == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.groupSetView;
      Group groupSetView = rootView.findViewById(id);
      if (groupSetView == null) {
        break missingId;
      }

      id = R.id.rvEmotion;
      RecyclerView rvEmotion = rootView.findViewById(id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.sbEmotionValue;
      SeekBar sbEmotionValue = rootView.findViewById(id);
      if (sbEmotionValue == null) {
        break missingId;
      }

      id = R.id.tvEmotionValue;
      TextView tvEmotionValue = rootView.findViewById(id);
      if (tvEmotionValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new EmotionDialogBinding((ConstraintLayout) rootView, LINE, btnCancel, btnSure,
          groupSetView, rvEmotion, sbEmotionValue, tvEmotionValue, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
