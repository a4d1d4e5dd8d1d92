/*
 * Binds the views of the activity_ai_chat layout to typed, final fields, so callers can use them
 * without their own lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called on a view tree that already exists. bind looks up
 * twelve child views in a fixed order and passes them, with the root cast to LinearLayout, to the
 * private constructor. The first id it cannot find ends the lookup and is reported by resource
 * name in a NullPointerException. Each field is set once, so an instance always refers to the same
 * views.
 */
package com.om.xzy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.om.baseutils.widget.ListViewForScrollView;
import com.om.app.R;

public final class AiChatBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ListViewForScrollView chatList;

  @androidx.annotation.NonNull
  public final ImageView choiceImage;

  @androidx.annotation.NonNull
  public final LinearLayout choiceLayout;

  @androidx.annotation.NonNull
  public final TextView deleteText;

  @androidx.annotation.NonNull
  public final LinearLayout firstQuestionLayout;

  @androidx.annotation.NonNull
  public final LinearLayout fourthQuestionLayout;

  @androidx.annotation.NonNull
  public final EditText inputEdit;

  @androidx.annotation.NonNull
  public final LinearLayout secondQuestionLayout;

  @androidx.annotation.NonNull
  public final LinearLayout selectLayout;

  @androidx.annotation.NonNull
  public final ImageView sendImage;

  @androidx.annotation.NonNull
  public final LinearLayout sendLayout;

  @androidx.annotation.NonNull
  public final LinearLayout thirdQuestionLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private AiChatBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ListViewForScrollView chatList,
      @androidx.annotation.NonNull ImageView choiceImage,
      @androidx.annotation.NonNull LinearLayout choiceLayout,
      @androidx.annotation.NonNull TextView deleteText,
      @androidx.annotation.NonNull LinearLayout firstQuestionLayout,
      @androidx.annotation.NonNull LinearLayout fourthQuestionLayout,
      @androidx.annotation.NonNull EditText inputEdit,
      @androidx.annotation.NonNull LinearLayout secondQuestionLayout,
      @androidx.annotation.NonNull LinearLayout selectLayout, @androidx.annotation.NonNull ImageView sendImage,
      @androidx.annotation.NonNull LinearLayout sendLayout,
      @androidx.annotation.NonNull LinearLayout thirdQuestionLayout) {
    this.root = root;
    this.chatList = chatList;
    this.choiceImage = choiceImage;
    this.choiceLayout = choiceLayout;
    this.deleteText = deleteText;
    this.firstQuestionLayout = firstQuestionLayout;
    this.fourthQuestionLayout = fourthQuestionLayout;
    this.inputEdit = inputEdit;
    this.secondQuestionLayout = secondQuestionLayout;
    this.selectLayout = selectLayout;
    this.sendImage = sendImage;
    this.sendLayout = sendLayout;
    this.thirdQuestionLayout = thirdQuestionLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AiChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AiChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true. The parent is still used
    // to build layout params for the root. Attaching is done separately below, so that bind
    // receives the layout's own root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AiChatBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every break skips the return and jumps to the error path below, with id still
    // holding the id that failed. Passing all twelve checks returns from inside the block, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.m_chat_lv;
      // findViewById searches the tree under rootView, including rootView itself. The result is
      // cast to the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException instead of taking the missing-view path.
      ListViewForScrollView chatList = rootView.findViewById(R.id.m_chat_lv);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView choiceImage = rootView.findViewById(R.id.m_choice_iv);
      if (choiceImage == null) {
        break missingId;
      }

      id = R.id.m_choice_ll;
      LinearLayout choiceLayout = rootView.findViewById(R.id.m_choice_ll);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.m_delete_tv;
      TextView deleteText = rootView.findViewById(R.id.m_delete_tv);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.m_first_question_ll;
      LinearLayout firstQuestionLayout = rootView.findViewById(R.id.m_first_question_ll);
      if (firstQuestionLayout == null) {
        break missingId;
      }

      id = R.id.m_fourth_question_ll;
      LinearLayout fourthQuestionLayout = rootView.findViewById(R.id.m_fourth_question_ll);
      if (fourthQuestionLayout == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEdit = rootView.findViewById(R.id.m_input_et);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.m_second_question_ll;
      LinearLayout secondQuestionLayout = rootView.findViewById(R.id.m_second_question_ll);
      if (secondQuestionLayout == null) {
        break missingId;
      }

      id = R.id.m_selete_ll;
      LinearLayout selectLayout = rootView.findViewById(R.id.m_selete_ll);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.m_send_iv;
      ImageView sendImage = rootView.findViewById(R.id.m_send_iv);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.m_send_ll;
      LinearLayout sendLayout = rootView.findViewById(R.id.m_send_ll);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.m_third_question_ll;
      LinearLayout thirdQuestionLayout = rootView.findViewById(R.id.m_third_question_ll);
      if (thirdQuestionLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is a different ViewGroup fails here
      // with ClassCastException even when all twelve children were found.
      return new AiChatBinding((LinearLayout) rootView, chatList, choiceImage, choiceLayout,
          deleteText, firstQuestionLayout, fourthQuestionLayout, inputEdit, secondQuestionLayout,
          selectLayout, sendImage, sendLayout, thirdQuestionLayout);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. For example, if
    // m_chat_lv is found but m_choice_iv is not, id still holds R.id.m_choice_iv and the message
    // names m_choice_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
