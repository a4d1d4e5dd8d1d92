/*
 * Connects a CompareActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's fields. It then attaches listeners to five more views, and every one of
 * them forwards to the activity's single onViewClicked handler. The target reference serves as the
 * bound flag, so unbind may run only once.
 */
package com.om.xzy.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.om.app.R;
import com.om.xzy.widget.ChineseNumberEditText;

public class CompareActivity_ViewBinding implements Unbinder {
  private CompareActivity target;

  /**
   * The clickable views are kept only in this object, so that unbind can detach their listeners
   * later.
   */
  private View backView;

  private View retryView;

  private View compareView;

  private View delete1View;

  private View delete2View;

  @UiThread
  public CompareActivity_ViewBinding(CompareActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window. The content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareActivity_ViewBinding(final CompareActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view has another class. A layout edit that drops or retypes one of these views therefore
    // fails here, at bind time.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSize1Tv = Utils.findRequiredViewAsType(source, R.id.m_size1_tv, "field 'mSize1Tv'", TextView.class);
    target.mInput1Et = Utils.findRequiredViewAsType(source, R.id.m_input1_et, "field 'mInput1Et'", ChineseNumberEditText.class);
    target.mSize2Tv = Utils.findRequiredViewAsType(source, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
    target.mInput2Et = Utils.findRequiredViewAsType(source, R.id.m_input2_et, "field 'mInput2Et'", ChineseNumberEditText.class);
    target.mSimilarityTv = Utils.findRequiredViewAsType(source, R.id.m_similarity_tv, "field 'mSimilarityTv'", TextView.class);
    target.mTxtTv = Utils.findRequiredViewAsType(source, R.id.m_txt_tv, "field 'mTxtTv'", TextView.class);
    target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // All five listeners call the same onViewClicked, which tells the source apart by view id. The
    // debouncing base class drops a second click that arrives before clicking is re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_retry_tv, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_compare_tv, "method 'onViewClicked'");
    compareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete1_ll, "method 'onViewClicked'");
    delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete2_ll, "method 'onViewClicked'");
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a repeated call hits the null check and throws.
    CompareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSize1Tv = null;
    target.mInput1Et = null;
    target.mSize2Tv = null;
    target.mInput2Et = null;
    target.mSimilarityTv = null;
    target.mTxtTv = null;
    target.mCompareLl = null;
    target.mScrollView = null;

    // Removing each listener drops the view's reference back to the activity, which the anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    compareView.setOnClickListener(null);
    compareView = null;
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
  }
}
