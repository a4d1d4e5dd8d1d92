/*
 * Shows scenario names in a list with one highlighted row, tracked by index in selectedPosition.
 * setSelectedPosition redraws all rows, and each holder compares its own index with it to set the
 * selected state and the theme or title text color.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.ArticleTypeBean;

/** Scenario grid of the rewrite settings; the selected scenario is highlighted. */
public class ArticleTypeAdapter extends SimpleListAdapter<ArticleTypeBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection; an index outside the list
     * highlights nothing.
     */
    private int selectedPosition = 0;

    public ArticleTypeAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleTypeViewHolder();
    }

    private final class ArticleTypeViewHolder extends AdapterViewHolder {
        private final TextView nameView = findViewById(R.id.content_tv);

        private ArticleTypeViewHolder() {
            super(R.layout.item_text_select);
        }

        @Override
        public void bind(int i) {
            nameView.setText(getItem(i).getName());
            nameView.setSelected(i == selectedPosition);
            // The text color follows the same test as the selected state.
            nameView.setTextColor(getColor(i == selectedPosition ? R.color.theme_color : R.color.title_color));
        }
    }
}
