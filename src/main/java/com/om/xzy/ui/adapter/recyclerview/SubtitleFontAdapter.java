/*
 * Shows subtitle font previews loaded from baseUrl plus each item's preview path. The blue or gray
 * outline comes from each FontBean's isSelected flag, not from selectedPosition, so moving the
 * outline means updating those flags. selectedPosition only feeds the selection getters, which
 * read the FontBean at that index. Those getters throw until setSelectedPosition has been given a
 * valid index, because the index starts at -1.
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

public class SubtitleFontAdapter extends BaseQuickAdapter<FontBean, SubtitleFontAdapter.SubtitleFontViewHolder> {
    /**
     * -1 marks no selection; getData().get(-1) would throw IndexOutOfBoundsException.
     */
    public int selectedPosition = -1;
    private String baseUrl;

    public SubtitleFontAdapter() {
        super(R.layout.adapter_subtitles_font);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Produces code plus "." plus the extension FileUtil extracts from the font URL; code "s2"
     * with extension "otf" yields "s2.otf".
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
     * An empty font URL yields "", otherwise the item's name; getFontNameOrEmpty does the same
     * with getFontName.
     */
    public String getNameOrEmpty() {
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) {
            return "";
        } else {
            return getData().get(selectedPosition).getName();
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    protected void convert(@NonNull SubtitleFontViewHolder holder, FontBean item) {
        com.socks.library.KLog.d(getBaseUrl() + item.getPreviewUrl());
        ImageLoader.with(getContext()).placeholder(R.mipmap.icon_font1)
                .load(getBaseUrl() + item.getPreviewUrl())
                .into(holder.iconView);
        // The outline depends only on the item's own flag, so it is unaffected by
        // setSelectedPosition.
        if (item.isSelected() == true) {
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

    public String getSelectedCode() {
        return getData().get(selectedPosition).getCode();
    }

    /**
     * Notifies the old index and then the new one so both rows rebind; their outlines still follow
     * each bean's isSelected.
     */
    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * baseUrl must already be set, since it prefixes the selected font path.
     */
    public String getSelectedFullUrl() {
        return getBaseUrl() + getData().get(selectedPosition).getFontUrl();
    }

    public SubtitleFontAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class SubtitleFontViewHolder extends BaseViewHolder {
        private final ImageView iconView = findView(R.id.iv);
        private final RelativeLayout backgroundLayout = findView(R.id.rl);

        /**
         * Field initializers for the two views run after this super call, once itemView is set.
         */
        public SubtitleFontViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
