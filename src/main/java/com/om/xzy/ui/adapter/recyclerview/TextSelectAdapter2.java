/*
 * Shows text entries with a selection icon and keeps the choice in the selected flag of the
 * TextBean items themselves. selectMode sets the rule: at 0, toggleSelected and selectByText clear
 * the other entries first; any other value lets selections pile up. The read methods walk the data
 * in list order, so joined titles follow that order and the first selected title is the earliest.
 * Every change ends in notifyDataSetChanged so bind redraws each icon from its flag.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

import java.util.List;

/**
 * 文案选择适配器
 */
public class TextSelectAdapter2 extends SimpleListAdapter<TextBean> {
    /**
     * 0 means single choice; any other value keeps earlier selections when toggling or matching
     * text.
     */
    private int selectMode = 0;
    
    private int layoutResId = -1;
    public TextSelectAdapter2(Context context) {
        super(context);
        // This constructor uses item_text_select; the other one takes any layout that has
        // content_tv and select_iv views, since the holder looks up both.
        layoutResId = R.layout.item_text_select;
    }
    public TextSelectAdapter2(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }
    private void clearSelection() {
        for (int index = 0; index < getDataSize(); index++) {
            getItem(index).selected = false;
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void replaceAndSelect(List<TextBean> textList, int index) {
        // Only the item at index in the new list is marked; others are not cleared, so flags
        // already true on the incoming beans stay selected in either mode.
        setData(textList);
        getItem(index).selected = true;
        notifyDataSetChanged();
    }
    public int getSelectMode() {
        return selectMode;
    }
    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelected(int index) {
        if (selectMode == 0) {
            // In single mode everything is cleared first, so the flip below always ends with the
            // entry selected; tapping the selected entry again keeps it selected rather than
            // deselecting it.
            clearSelection();
        }
        getItem(index).selected = !getItem(index).selected;
        notifyDataSetChanged();
    }
    public String getSelectedTitles() {
        StringBuilder titles = new StringBuilder();
        for (TextBean bean : getData()) {
            if (bean.selected) {
                if (titles.length() > 0) {
                    // The separator goes only between titles: selected "A" and "C" give "A、C", and
                    // no selection gives an empty string.
                    titles.append("、");
                }
                titles.append(bean.title);
            }
        }
        return titles.toString();
    }
    public String getFirstSelectedTitle() {
        for (TextBean bean : getData()) {
            if (bean.selected) return bean.title;
        }
        return "";
    }
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }
    @SuppressLint("NotifyDataSetChanged")
    public void selectByText(String selectedTitle) {
        for (int index = 0; index < getDataSize(); index++) {
            // Matching compares the text field, not the title shown in the row, and every entry
            // with equal text is selected. In single mode non-matching entries are cleared, while
            // in other modes they keep their state.
            if (selectedTitle.equals(getItem(index).text)) {
                getItem(index).selected = true;
            } else {
                if (selectMode == 0) {
                    getItem(index).selected = false;
                }
            }
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TextSelectViewHolder();
    }
    private final class TextSelectViewHolder extends AdapterViewHolder {
        private final TextView contentText;
        private final ImageView selectIcon;
        private TextSelectViewHolder() {
            super(layoutResId);
            contentText = (TextView) findViewById(R.id.content_tv);
            selectIcon = (ImageView) findViewById(R.id.select_iv);
        }
        @Override
        public void bind(int position) {
            TextBean textBean = getItem(position);
            contentText.setText(textBean.title);
            // The selected state of the icon drives its drawable state, so the row shows the flag
            // without a manual image change.
            selectIcon.setSelected(textBean.selected);
        }
        
    }
}
