/*
 * Connects the fragment's annotated fields to views in the inflated layout, routes clicks on the
 * sample text and the three question views to onViewClicked, and undoes all of this in unbind. The
 * constructor writes the fragment's fields and keeps its own references to the four clickable
 * views, because unbind needs them to remove their listeners. unbind may run only once per
 * instance.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;

public class AIConversationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private AIConversationFragment target;

  private View question0View;

  private View question1View;

  private View question2View;

  private View sampleTextView;

  @UiThread
  public AIConversationFragment_ViewBinding(final AIConversationFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.question_0, "field 'question0' and method 'onViewClicked'");
    fragment.question0 = Utils.castView(view, R.id.question_0, "field 'question0'", TextView.class);
    question0View = view;
    // DebouncingOnClickListener forwards to onViewClicked while filtering out rapid repeat clicks,
    // so a quick double tap does not start ChatActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_1, "field 'question1' and method 'onViewClicked'");
    fragment.question1 = Utils.castView(view, R.id.question_1, "field 'question1'", TextView.class);
    question1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_2, "field 'question2' and method 'onViewClicked'");
    fragment.question2 = Utils.castView(view, R.id.question_2, "field 'question2'", TextView.class);
    question2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sample_text, "field 'sampleText' and method 'onViewClicked'");
    fragment.sampleText = Utils.castView(view, R.id.sample_text, "field 'sampleText'", TextView.class);
    sampleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The list and the title image have no click handler, so only the fragment fields are set and
    // no view reference is kept for unbind.
    fragment.aiConversationList = Utils.findRequiredViewAsType(source, R.id.ai_conversation_list, "field 'aiConversationList'", RecyclerView.class);
    fragment.mTitleIv = Utils.findRequiredViewAsType(source, R.id.ai_conversation_title, "field 'mTitleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIConversationFragment target = this.target;
    // A second call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question0 = null;
    target.question1 = null;
    target.question2 = null;
    target.sampleText = null;
    target.aiConversationList = null;
    target.mTitleIv = null;

    // Listeners are removed from the saved views so those views no longer reference the fragment
    // once the binding is cleared.
    question0View.setOnClickListener(null);
    question0View = null;
    question1View.setOnClickListener(null);
    question1View = null;
    question2View.setOnClickListener(null);
    question2View = null;
    sampleTextView.setOnClickListener(null);
    sampleTextView = null;
  }
}
