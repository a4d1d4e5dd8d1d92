/*
 * Shows resolution choices as a single-select list whose selection lives in each bean's selected
 * flag rather than in the adapter. selectResolution clears every flag before setting one, and
 * getSelectedResolution scans for the first flagged item, returning null when none is set.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.AICopyWritingStyleScaleExample;

//图片分辨率列表适配器
public class ResolutionAdapter extends SimpleListAdapter<AICopyWritingStyleScaleExample.ResolutionsBean> {
    public ResolutionAdapter(Context context) {
        super(context);
    }

    public AICopyWritingStyleScaleExample.ResolutionsBean getSelectedResolution() {
        for (int i = 0, size = getData().size(); i < size; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean item = getData().get(i);
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Clearing all flags first keeps at most one selected. Position must be in range, and the
     * whole list is refreshed because the previously selected row is not tracked.
     */
    public void selectResolution(int position) {
        for (int i = 0, size = getData().size(); i < size; i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResolutionViewHolder();
    }

    private final class ResolutionViewHolder extends AdapterViewHolder {
        private final TextView textView = findViewById(R.id.text_tv);
        private final ImageView imageView = findViewById(R.id.iv);
        private final ImageView backgroundView = findViewById(R.id.bg_iv);

        private ResolutionViewHolder() {
            super(R.layout.item_ai_draw_img_ratio_2);
        }

        @Override
        public void bind(int i) {
            AICopyWritingStyleScaleExample.ResolutionsBean item = getItem(i);
            textView.setText(item.getResolution());
            // The value from getImgUrl is used here as a drawable resource id.
            imageView.setImageResource(item.getImgUrl());
            imageView.setSelected(item.isSelected());
            // Only the selected row shows the background view. Both states are set on every bind
            // because holders are reused across rows.
            backgroundView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
