/*
 * Shows text-recognition menu options with one row highlighted by index, starting with the second
 * row. Changing the index redraws every row. Each bind gives the highlighted row the theme colour
 * and its alternate icon, and gives other rows the plain colour and icon.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

//文字识图菜单适配器
public class TextOptionAdapter extends SimpleListAdapter<TextBean> {
    /**
     * Default 1: with nothing set, the second option is highlighted and the first is not.
     */
    private int selectedPosition = 1;
    private int layoutId = R.layout.item_orginal_extra;

    public TextOptionAdapter(Context context) {
        super(context);
    }

    public TextOptionAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The old highlighted index is not kept, so the whole list is refreshed; the lint
        // annotation silences the warning about this call.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextOptionViewHolder();
    }

    private final class TextOptionViewHolder extends AdapterViewHolder {
        private final TextView titleView = findViewById(R.id.content_tv);
        private final ImageView iconView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private TextOptionViewHolder() {
            super(TextOptionAdapter.this.layoutId);
        }

        @Override
        public void bind(int i) {
            TextBean item = getItem(i);
            titleView.setText(item.title);
            // Both branches set the selection, colour and icon because holders are reused, so each
            // row must undo whatever the previous item left behind.
            if (i == selectedPosition) {
                itemLayout.setSelected(true);
                titleView.setTextColor(getColor(R.color.theme_color));
                iconView.setBackgroundResource(item.imgId2);
            } else {
                itemLayout.setSelected(false);
                titleView.setTextColor(getColor(R.color.title_color));
                iconView.setBackgroundResource(item.imgId);
            }
        }
    }
}
