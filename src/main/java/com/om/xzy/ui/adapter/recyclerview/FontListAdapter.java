/*
 * Shows font previews whose images come from baseUrl plus each item's preview path, and outlines
 * the row at selectedPosition in blue and all others in gray. Every selection getter reads the
 * FontBean at selectedPosition, so setSelectedPosition must be given a valid index before they are
 * called. At the initial -1, getData().get(-1) throws IndexOutOfBoundsException. setBaseUrl has to
 * run before rows bind and before getSelectedFullUrl, because both concatenate it in front of the
 * item's path.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.om.app.R;
import com.om.xzy.requests.bean.FontBean;
import com.om.baseutils.image.ImageLoader;
import com.om.xzy.utils.FileUtil;
import com.om.xzy.utils.StringUtil;

public class FontListAdapter extends BaseQuickAdapter<FontBean, FontListAdapter.FontViewHolder> {
    /**
     * -1 means nothing is selected; no row position equals it, so every row draws the gray
     * outline.
     */
    public int selectedPosition = -1;
    private String baseUrl;

    public FontListAdapter() {
        super(R.layout.item_font_list);
    }

    public String getSelectedFontName() {
        return getData().get(selectedPosition).getFontName();
    }

    /**
     * Joins the font code and the extension that FileUtil takes from the font URL. If the
     * extension comes back as "ttf", code "f01" gives "f01.ttf".
     */
    public String getSelectedFileName() {
        FontBean bean = getData().get(selectedPosition);
        String suffix = FileUtil.getExtensionNameFromUrl(bean.getFontUrl());
        return bean.getCode() + "." + suffix;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns "" when the selected font has no font URL and its display name otherwise;
     * getFontNameOrEmpty applies the same test but returns getFontName.
     */
    public String getNameOrEmpty() {
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) {
            return "";
        } else {
            return getData().get(selectedPosition).getName();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull FontViewHolder holder, FontBean item) {
        com.socks.library.KLog.d(getBaseUrl() + item.getPreviewUrl());
        ImageLoader.with(getContext()).placeholder(R.mipmap.icon_font1)
                .load(getBaseUrl() + item.getPreviewUrl())
                .into(holder.iconView);
        // The row position is looked up from the item itself, so the outline follows the index
        // stored in selectedPosition.
        if (selectedPosition == getItemPosition(item)) {
            holder.backgroundLayout.setBackgroundResource(R.drawable.rect_white_5_stroke_blue);
        } else {
            holder.backgroundLayout.setBackgroundResource(R.drawable.rect_white_5_stroke_gray);
        }
    }

    public String getFontNameOrEmpty() {
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) {
            return "";
        } else {
            return getData().get(selectedPosition).getFontName();
        }
    }

    /**
     * The previous row is notified before the new one, so both repaint; choosing the same index
     * again rebinds that single row twice.
     */
    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public String getSelectedCode() {
        return getData().get(selectedPosition).getCode();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The download address is baseUrl followed by the selected item's font path.
     */
    public String getSelectedFullUrl() {
        return getBaseUrl() + getData().get(selectedPosition).getFontUrl();
    }

    public FontListAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class FontViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(itemView), so findView already has the row view to
         * search.
         */
        private final ImageView iconView = findView(R.id.iv);
        private final RelativeLayout backgroundLayout = findView(R.id.rl);

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
