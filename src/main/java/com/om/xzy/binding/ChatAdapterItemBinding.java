/*
 * Binds the adapter_chat layout, whose root is a RelativeLayout. bind looks up thirteen child
 * views by id and also exposes the root itself as container. inflate creates the view from the
 * layout and always finishes in bind. bind either returns an instance with every field set or
 * throws NullPointerException naming the first identifier it could not find. Lookups run in field
 * order, so when several views are absent only the earliest one is reported.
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

public final class ChatAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View because bind applies no cast to it, so a view of any class under this id
   * is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout answerTipLayout;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final TextView copyAnswerTv;

  @NonNull
  public final TextView copyQuestionTv;

  @NonNull
  public final TextView deleteAnswerTv;

  @NonNull
  public final TextView deleteQuestionTv;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout questionTipLayout;

  @NonNull
  public final TextView questionTv;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking up an id, so
   * getRoot and container always return the one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView spaceIv;

  private ChatAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout answerLayout, @NonNull LinearLayout answerTipLayout,
      @NonNull TextView answerTv, @NonNull ImageView choiceIv, @NonNull TextView copyAnswerTv,
      @NonNull TextView copyQuestionTv, @NonNull TextView deleteAnswerTv,
      @NonNull TextView deleteQuestionTv, @NonNull LinearLayout questionLayout,
      @NonNull LinearLayout questionTipLayout, @NonNull TextView questionTv,
      @NonNull RelativeLayout container, @NonNull ImageView spaceIv) {
    this.rootView = rootView;
    this.line = line;
    this.answerLayout = answerLayout;
    this.answerTipLayout = answerTipLayout;
    this.answerTv = answerTv;
    this.choiceIv = choiceIv;
    this.copyAnswerTv = copyAnswerTv;
    this.copyQuestionTv = copyQuestionTv;
    this.deleteAnswerTv = deleteAnswerTv;
    this.deleteQuestionTv = deleteQuestionTv;
    this.questionLayout = questionLayout;
    this.questionTipLayout = questionTipLayout;
    this.questionTv = questionTv;
    this.container = container;
    this.spaceIv = spaceIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChatAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params; attaching is left to
    // the addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterItemBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that a null result followed by break leaves the failing
    // identifier in it. For example, if m_answer_tv is missing, id holds R.id.m_answer_tv when
    // control reaches the throw.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.m_answer_ll;
      LinearLayout answerLayout = (LinearLayout) rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.m_answer_tip_ll;
      LinearLayout answerTipLayout = (LinearLayout) rootView.findViewById(id);
      if (answerTipLayout == null) {
        break missingId;
      }

      id = R.id.m_answer_tv;
      TextView answerTv = (TextView) rootView.findViewById(id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceIv = (ImageView) rootView.findViewById(id);
      if (choiceIv == null) {
        break missingId;
      }

      id = R.id.m_copy_answer_tv;
      TextView copyAnswerTv = (TextView) rootView.findViewById(id);
      if (copyAnswerTv == null) {
        break missingId;
      }

      id = R.id.m_copy_question_tv;
      TextView copyQuestionTv = (TextView) rootView.findViewById(id);
      if (copyQuestionTv == null) {
        break missingId;
      }

      id = R.id.m_delete_answer_tv;
      TextView deleteAnswerTv = (TextView) rootView.findViewById(id);
      if (deleteAnswerTv == null) {
        break missingId;
      }

      id = R.id.m_delete_question_tv;
      TextView deleteQuestionTv = (TextView) rootView.findViewById(id);
      if (deleteQuestionTv == null) {
        break missingId;
      }

      id = R.id.m_question_ll;
      LinearLayout questionLayout = (LinearLayout) rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.m_question_tip_ll;
      LinearLayout questionTipLayout = (LinearLayout) rootView.findViewById(id);
      if (questionTipLayout == null) {
        break missingId;
      }

      id = R.id.m_question_tv;
      TextView questionTv = (TextView) rootView.findViewById(id);
      if (questionTv == null) {
        break missingId;
      }

      // No lookup and no null check happen at this step, so id keeps the previous identifier. The
      // only failure possible here is a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.m_space_iv;
      ImageView spaceIv = (ImageView) rootView.findViewById(id);
      if (spaceIv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The root is cast again for rootView, so
      // rootView and container refer to the same view.
      return new ChatAdapterItemBinding((RelativeLayout) rootView, line, answerLayout,
          answerTipLayout, answerTv, choiceIv, copyAnswerTv, copyQuestionTv, deleteAnswerTv,
          deleteQuestionTv, questionLayout, questionTipLayout, questionTv, container, spaceIv);
    }
    // Converts the identifier left in id into its resource name, so the message points at the
    // exact missing view rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
