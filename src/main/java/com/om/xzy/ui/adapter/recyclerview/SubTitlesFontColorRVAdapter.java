/*
 * Shows each font-colour choice as a round swatch. The item's title is read as a colour string by
 * SubtitlesOutlineColorRVAdapter.parse, so a missing or unreadable title draws a transparent
 * swatch. The border follows each item's own selected flag, so callers mark items and then rebind.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;
import com.om.xzy.widget.CircleImageView;

/**
 * 字幕字色：title 为颜色值，选中项加边框
 */
public class SubTitlesFontColorRVAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
    private int selectPosition = -1;

    public SubTitlesFontColorRVAdapter() {
        super(R.layout.adapter_subtitles_font_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        CircleImageView view = holder.getView(R.id.font_color);
        view.setImageDrawable(new ColorDrawable(SubtitlesOutlineColorRVAdapter.parse(item.title)));
        view.setBorderColor(Color.parseColor("#4E6EF2"));
        // Width 0 hides the border. Both states are set on every bind because rows are recycled
        // and must not keep another item's border.
        view.setBorderWidth(item.selected ? 4 : 0);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
