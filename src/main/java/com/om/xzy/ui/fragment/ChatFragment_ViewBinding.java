/*
 * ButterKnife-style binder for a chat fragment. It writes six required views into the fragment's
 * fields and routes three clickable views through one debouncing listener to onViewClicked. unbind
 * nulls those fields and throws if called twice.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.app.R;
import com.om.xzy.widget.SlideRecyclerView;

/**
 * Binds the views of ChatFragment; send, stop and photo all call onViewClicked.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Each lookup throws if the id is missing or the view is not of the stated class. For example,
   * recycler_view must be a SlideRecyclerView.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.creative_results_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSendIv = Utils.findRequiredViewAsType(source, R.id.m_send_iv, "field 'mSendIv'", ImageView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mStopAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stop_answer, "field 'mStopAnswer'", TextView.class);
    target.sendBottomRecycler = Utils.findRequiredViewAsType(source, R.id.send_bottom_recycler, "field 'sendBottomRecycler'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SlideRecyclerView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Send and stop are also stored in fields, while photo_fetch_iv only gets the listener. The
    // shared debounce means a fast double tap on any of them reaches onViewClicked once.
    for (int id : new int[]{R.id.m_send_iv, R.id.tv_stop_answer, R.id.photo_fetch_iv}) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mNestedScrollView = null;
    target.mSendIv = null;
    target.mInputEt = null;
    target.mStopAnswer = null;
    target.sendBottomRecycler = null;
    // After this, the fragment keeps no reference to views of the destroyed layout.
    target.mRecyclerView = null;
  }
}
