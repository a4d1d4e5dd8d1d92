/*
 * Shows outline-colour choices as round swatches and borders the row at selectPosition. It also
 * holds the colour parser that the font-colour adapter shares.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.FontOutlineColor;
import com.om.xzy.widget.CircleImageView;

/**
 * 字幕描边色，选中项加边框
 */
public class SubtitlesOutlineColorRVAdapter extends BaseQuickAdapter<FontOutlineColor, BaseViewHolder> {
    private int selectPosition = -1;

    public SubtitlesOutlineColorRVAdapter() {
        super(R.layout.adapter_subtitles_outline_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FontOutlineColor item) {
        CircleImageView view = holder.getView(R.id.font_outline_color);
        view.setImageDrawable(new ColorDrawable(parse(item.getColor())));
        view.setBorderColor(Color.parseColor("#4E6EF2"));
        // The highlight follows the adapter's selectPosition, not a flag on the item, and -1
        // highlights nothing.
        view.setBorderWidth(holder.getLayoutPosition() == selectPosition ? 4 : 0);
    }

    /** #RGB/#RRGGBB/#RRGGBBAA（末两位为透明度） */
    static int parse(String color) {
        if (color == null || color.isEmpty()) {
            return Color.TRANSPARENT;
        }
        String c = color.startsWith("#") ? color.substring(1) : color;
        try {
            // Eight digits are read as RRGGBBAA, and the last two are moved to the front to form
            // Android's AARRGGBB. For example, "FF000080" becomes "80FF0000" and parses to
            // 0x80FF0000. Narrowing the long to int keeps all 32 colour bits.
            if (c.length() == 8) {
                return (int) Long.parseLong(c.substring(6) + c.substring(0, 6), 16);
            }
            // Other lengths go to Color.parseColor. Anything it or Long.parseLong rejects lands in
            // the catch and gives transparent, because NumberFormatException is an
            // IllegalArgumentException.
            return Color.parseColor("#" + c);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
