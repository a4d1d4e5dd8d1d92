/*
 * Shows the subtitle lines passed in the intent as editable rows and sends them back when
 * confirmed. The lines are copied into subTitles, and each row's EditText writes its text back
 * into its SubTitlesText as the user types. The confirm button posts that same list in an
 * EDIT_TEXT WorkDraft on the "refresh" tag before closing.
 */
package com.om.xzy.ui.activity.video;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.om.app.R;
import com.om.xzy.binding.ActivityVideoAddSubtitlesEditTextBinding;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.SubTitlesText;
import com.om.xzy.ui.activity.BaseVBActivity;

import java.util.ArrayList;

/**
 * 逐行修改识别出的字幕，确认后交回预览页
 */
public class VideoAddSubtitlesEditTextActivity extends BaseVBActivity<ActivityVideoAddSubtitlesEditTextBinding> {
    /**
     * The adapter's backing list; edits change its beans in place, and this is the list that
     * confirm posts.
     */
    private final ArrayList<SubTitlesText> subTitles = new ArrayList<>();

    @Override
    protected void initPage() {
        getBinding().includeTitle.titleText.setText("编辑字幕");
        getBinding().includeTitle.mBackIv.setOnClickListener(v -> finish());
        ArrayList<SubTitlesText> list = getIntent().getParcelableArrayListExtra("subTitles_edit_text");
        // A missing extra leaves the list empty, so an empty list is posted on confirm.
        if (list != null) {
            subTitles.addAll(list);
        }
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(new BaseQuickAdapter<SubTitlesText, BaseViewHolder>(R.layout.adapter_video_add_subtitles_edit_text, subTitles) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SubTitlesText item) {
                EditText edit = holder.getView(R.id.m_text_et);
                Object old = edit.getTag();
                // Rows are recycled, so the watcher of the row's previous item is removed first;
                // otherwise setText below would fire it and copy this item's text into the old
                // item.
                if (old instanceof TextWatcher) {
                    edit.removeTextChangedListener((TextWatcher) old);
                }
                edit.setText(item.getText());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setText(s.toString());
                    }
                };
                edit.addTextChangedListener(watcher);
                // The watcher is stored in the tag so the next bind of this view can find and
                // remove it.
                edit.setTag(watcher);
            }
        });
        getBinding().confirmChangeTv.setOnClickListener(v -> {
            WorkDraft draft = new WorkDraft("EDIT_TEXT");
            draft.setSubtitles(subTitles);
            RxBus.get().post("refresh", draft);
            finish();
        });
    }
}
