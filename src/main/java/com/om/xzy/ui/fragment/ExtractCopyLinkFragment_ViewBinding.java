/*
 * Connects the views of ExtractCopyLinkFragment's layout to its fields and sends clicks on eight
 * of them to the fragment's single onClick. The constructor looks up each view by id and assigns
 * the typed fields. For clickable views it also keeps its own reference, so unbind can later
 * detach the listener. unbind nulls every assigned field and listener and clears target, so it can
 * run only once per binding; a second call throws.
 */
package com.om.xzy.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.om.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class ExtractCopyLinkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeat call.
   */
  private ExtractCopyLinkFragment target;

  /**
   * Held only so unbind can remove the listener attached to the clear-link view. The seven holder
   * fields below serve the same purpose for their views.
   */
  private View clearLinkView;

  private View clearTxtView;

  private View vipView;

  private View extractView;

  private View rewriteView;

  private View createView;

  private View sureView;

  private View selectView;

  @UiThread
  public ExtractCopyLinkFragment_ViewBinding(ExtractCopyLinkFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, using the quoted
    // description in its message. A layout without any of these views therefore fails at bind time
    // rather than on first use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mLinkEt = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'mLinkEt'", EditText.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    target.mResultLl = Utils.findRequiredViewAsType(source, R.id.m_result_ll, "field 'mResultLl'", LinearLayout.class);
    // view is reused for every clickable id. Each is found, cast to the field's type where a field
    // exists, remembered in its holder field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.m_clear_link_ll, "field 'mClearLinkLl' and method 'onClick'");
    target.mClearLinkLl = Utils.castView(view, R.id.m_clear_link_ll, "field 'mClearLinkLl'", LinearLayout.class);
    clearLinkView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "field 'mClearTxtLl' and method 'onClick'");
    target.mClearTxtLl = Utils.castView(view, R.id.m_clear_txt_ll, "field 'mClearTxtLl'", LinearLayout.class);
    clearTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_vip_ll, "field 'mVipLl' and method 'onClick'");
    target.mVipLl = Utils.castView(view, R.id.m_vip_ll, "field 'mVipLl'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "field 'mExtractTv' and method 'onClick'");
    target.mExtractTv = Utils.castView(view, R.id.m_extract_tv, "field 'mExtractTv'", TextView.class);
    extractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rewrite_tv, "field 'mRewriteTv' and method 'onClick'");
    target.mRewriteTv = Utils.castView(view, R.id.m_rewrite_tv, "field 'mRewriteTv'", TextView.class);
    rewriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mPicLl = Utils.findRequiredViewAsType(source, R.id.m_pic_ll, "field 'mPicLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectPic = Utils.findRequiredViewAsType(source, R.id.m_select_pic, "field 'mSelectPic'", ImageView.class);
    target.mCreateBottomLl = Utils.findRequiredViewAsType(source, R.id.m_create_bottom_ll, "field 'mCreateBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onClick'");
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm and select views have no field on the fragment. They are looked up only to
    // receive the click listener, so only their holder fields point to them.
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_ll, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyLinkFragment target = this.target;
    // this.target is cleared before the fragment's fields are nulled, so any later unbind throws
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mLinkEt = null;
    target.mResultEt = null;
    target.mTipTv = null;
    target.marqueeView = null;
    target.mResultLl = null;
    target.mClearLinkLl = null;
    target.mClearTxtLl = null;
    target.mVipLl = null;
    target.mExtractTv = null;
    target.mRewriteTv = null;
    target.mBottomLl = null;
    target.mPicLl = null;
    target.mRecyclerView = null;
    target.mSelectPic = null;
    target.mCreateBottomLl = null;
    target.mCreateTv = null;

    // Listeners are detached as well as fields cleared, so the views no longer point to this
    // binding or the fragment through the listener objects.
    clearLinkView.setOnClickListener(null);
    clearLinkView = null;
    clearTxtView.setOnClickListener(null);
    clearTxtView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    extractView.setOnClickListener(null);
    extractView = null;
    rewriteView.setOnClickListener(null);
    rewriteView = null;
    createView.setOnClickListener(null);
    createView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
