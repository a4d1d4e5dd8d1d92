/*
 * Maps the fragment_ai_conversation layout onto fifteen typed child fields plus its
 * ConstraintLayout root. Callers either inflate the layout, which passes through bind, or call
 * bind on a root they already hold. bind resolves every ID in a fixed sequence with findViewById,
 * and the first miss ends the sequence. It then throws with that ID's resource name, so the
 * constructor only runs once every lookup has succeeded. The fields are final, and the binding
 * sets nothing after construction.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.om.app.R;

public final class FragmentAiConversationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView aiConversationHead;

  @androidx.annotation.NonNull
  public final RecyclerView aiConversationList;

  @androidx.annotation.NonNull
  public final TextView aiConversationName;

  @androidx.annotation.NonNull
  public final TextView aiConversationSynopsis;

  @androidx.annotation.NonNull
  public final TextView aiConversationTips;

  @androidx.annotation.NonNull
  public final ImageView aiConversationTitle;

  @androidx.annotation.NonNull
  public final ImageView bgAiConversationFrame;

  @androidx.annotation.NonNull
  public final TextView classicDialogueText;

  /**
   * question0, question1 and question2 are separate fields with separate IDs rather than an array.
   * Adding a fourth needs a new field, constructor parameter, lookup and constructor argument.
   */
  @androidx.annotation.NonNull
  public final TextView question0;

  @androidx.annotation.NonNull
  public final TextView question1;

  @androidx.annotation.NonNull
  public final TextView question2;

  /**
   * The arrow views follow the same numbered pattern, with IDs question_arrow_0 to
   * question_arrow_2, each looked up on its own.
   */
  @androidx.annotation.NonNull
  public final ImageView questionArrow0;

  @androidx.annotation.NonNull
  public final ImageView questionArrow1;

  @androidx.annotation.NonNull
  public final ImageView questionArrow2;

  @androidx.annotation.NonNull
  public final TextView sampleText;

  /**
   * Called only from bind once all fifteen lookups have passed. Many parameters share the type
   * TextView or ImageView, so arguments passed in the wrong order would still compile and bind the
   * wrong views.
   */
  private FragmentAiConversationBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView aiConversationHead,
      @androidx.annotation.NonNull RecyclerView aiConversationList,
      @androidx.annotation.NonNull TextView aiConversationName,
      @androidx.annotation.NonNull TextView aiConversationSynopsis,
      @androidx.annotation.NonNull TextView aiConversationTips,
      @androidx.annotation.NonNull ImageView aiConversationTitle,
      @androidx.annotation.NonNull ImageView bgAiConversationFrame,
      @androidx.annotation.NonNull TextView classicDialogueText,
      @androidx.annotation.NonNull TextView question0, @androidx.annotation.NonNull TextView question1,
      @androidx.annotation.NonNull TextView question2,
      @androidx.annotation.NonNull ImageView questionArrow0,
      @androidx.annotation.NonNull ImageView questionArrow1,
      @androidx.annotation.NonNull ImageView questionArrow2, @androidx.annotation.NonNull TextView sampleText) {
    this.rootView = rootView;
    this.aiConversationHead = aiConversationHead;
    this.aiConversationList = aiConversationList;
    this.aiConversationName = aiConversationName;
    this.aiConversationSynopsis = aiConversationSynopsis;
    this.aiConversationTips = aiConversationTips;
    this.aiConversationTitle = aiConversationTitle;
    this.bgAiConversationFrame = bgAiConversationFrame;
    this.classicDialogueText = classicDialogueText;
    this.question0 = question0;
    this.question1 = question1;
    this.question2 = question2;
    this.questionArrow0 = questionArrow0;
    this.questionArrow1 = questionArrow1;
    this.questionArrow2 = questionArrow2;
    this.sampleText = sampleText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentAiConversationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentAiConversationBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, and parent only supplies layout
    // params here. With attachToParent true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentAiConversationBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block holds every lookup, and any null result breaks straight to the throw.
    // Since id is updated before each lookup, it always names the failing view. For example, if
    // the first ten lookups succeed and question_1 fails, id is R.id.question_1 at the throw.
    missingId: {
      id = R.id.ai_conversation_head;
      ImageView aiConversationHead = rootView.findViewById(id);
      if (aiConversationHead == null) {
        break missingId;
      }

      id = R.id.ai_conversation_list;
      RecyclerView aiConversationList = rootView.findViewById(id);
      if (aiConversationList == null) {
        break missingId;
      }

      id = R.id.ai_conversation_name;
      TextView aiConversationName = rootView.findViewById(id);
      if (aiConversationName == null) {
        break missingId;
      }

      id = R.id.ai_conversation_synopsis;
      TextView aiConversationSynopsis = rootView.findViewById(id);
      if (aiConversationSynopsis == null) {
        break missingId;
      }

      id = R.id.ai_conversation_tips;
      TextView aiConversationTips = rootView.findViewById(id);
      if (aiConversationTips == null) {
        break missingId;
      }

      id = R.id.ai_conversation_title;
      ImageView aiConversationTitle = rootView.findViewById(id);
      if (aiConversationTitle == null) {
        break missingId;
      }

      id = R.id.bg_ai_conversation_frame;
      ImageView bgAiConversationFrame = rootView.findViewById(id);
      if (bgAiConversationFrame == null) {
        break missingId;
      }

      id = R.id.classic_dialogue_text;
      TextView classicDialogueText = rootView.findViewById(id);
      if (classicDialogueText == null) {
        break missingId;
      }

      // The three question views are found one by one. A miss on question_0 stops bind before
      // question_1 or question_2 is searched.
      id = R.id.question_0;
      TextView question0 = rootView.findViewById(id);
      if (question0 == null) {
        break missingId;
      }

      id = R.id.question_1;
      TextView question1 = rootView.findViewById(id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question_2;
      TextView question2 = rootView.findViewById(id);
      if (question2 == null) {
        break missingId;
      }

      // Arrow lookups come after all three questions. A missing question ID is therefore reported
      // before any missing arrow ID.
      id = R.id.question_arrow_0;
      ImageView questionArrow0 = rootView.findViewById(id);
      if (questionArrow0 == null) {
        break missingId;
      }

      id = R.id.question_arrow_1;
      ImageView questionArrow1 = rootView.findViewById(id);
      if (questionArrow1 == null) {
        break missingId;
      }

      id = R.id.question_arrow_2;
      ImageView questionArrow2 = rootView.findViewById(id);
      if (questionArrow2 == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every required view is known to be non-null.
      id = R.id.sample_text;
      TextView sampleText = rootView.findViewById(id);
      if (sampleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast requires the
      // layout root to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentAiConversationBinding((ConstraintLayout) rootView, aiConversationHead,
          aiConversationList, aiConversationName, aiConversationSynopsis, aiConversationTips,
          aiConversationTitle, bgAiConversationFrame, classicDialogueText, question0, question1,
          question2, questionArrow0, questionArrow1, questionArrow2, sampleText);
    }
    // Reached only through a break. getResourceName turns the integer in id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
