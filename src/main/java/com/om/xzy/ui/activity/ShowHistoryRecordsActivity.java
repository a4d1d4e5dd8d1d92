/*
 * Displays one stored history record. The record id comes from the intent, and the record is
 * observed from AppDatabase as LiveData tied to this activity. Each non-null emission is rendered
 * as Markdown by Markwon into a StreamEditText and kept in currentAnswer. The copy button copies
 * that answer, unless the text view reports it is still streaming, in which case a toast asks the
 * user to retry. initContent relies on the ButterKnife-bound fields already being set.
 */
package com.om.xzy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.db.AppDatabase;
import com.app.manager.ClipboardHelper;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.db.entity.HistoryRecord;
import com.om.xzy.ui.BaseActivity;
import com.om.xzy.widget.StreamEditText;

import io.noties.markwon.Markwon;
import io.noties.markwon.image.glide.GlideImagesPlugin;

/**
 * 显示历史记录的 Activity
 */
public class ShowHistoryRecordsActivity extends BaseActivity implements ToastHelper {
  /**
   * 需要显示的记录 id
   */
  public static final String EXTRA_RECORD_ID = "KEY_SHOW_HISTORY_RECORD";
  /**
   * Stays null until the first non-null record arrives, so a copy before then passes null.
   */
  String currentAnswer;
  @BindView(R.id.m_root_ll)
  LinearLayout mRootLl;

  @BindView(R.id.show_history_records_text)
  StreamEditText showHistoryRecordsText;
  @BindView(R.id.show_history_records_btn)
  Button showHistoryRecordsBtn;
  @BindView(R.id.m_title_tv)
  TextView mTitle;
  private Markwon markwon = null;

  @Override
  protected void initContent() {
    mTitle.setText("历史记录");
    ImmersionBar.with(this).titleBar(mRootLl).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(16).
        init();
    // Markwon is built with two Glide image plugins: one created from the application context and
    // one from this activity's Glide request manager.
    markwon = Markwon.builder(OmiApplication.getInstance())
        .usePlugin(GlideImagesPlugin.create(OmiApplication.getInstance()))
        .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
        .build();

    // The id is read as an int extra and widened to long. When the extra is absent, the default -1
    // skips the query, so the text stays empty and currentAnswer stays null.
    long recordId = getIntent().getIntExtra(EXTRA_RECORD_ID, -1);
    if (recordId != -1) {
      // 绑定生命周期，仅在界面处于活动状态时回调
      AppDatabase.getInstance().getRecordById(recordId).observe(this,
          new Observer<HistoryRecord>() {
            @Override
            public void onChanged(HistoryRecord hisRecord) {
              // A null emission, meaning no row with this id, is ignored, so any content already
              // shown stays on screen.
              if (hisRecord != null) {
                markwon.setMarkdown(showHistoryRecordsText, hisRecord.answer);
                currentAnswer = hisRecord.answer;
              }
            }
          });
    }

  }


  @OnClick({R.id.m_back_iv, R.id.show_history_records_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.m_back_iv:
        finish();
        break;
      case R.id.show_history_records_btn:
        // Copying is refused while text is still streaming, because currentAnswer may not match
        // what is displayed.
        if (showHistoryRecordsText.isStreaming()) {
          showCenterToast("思考中，请稍后尝试");
        } else {
          ClipboardHelper.getInstance().copyWithPermission(this, currentAnswer);
        }
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_show_history_records;
  }
}
