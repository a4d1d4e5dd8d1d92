/*
 * Shows TextBean entries as rows with a background drawable taken from imgId and the entry's
 * title. setData hands the list to the superclass and also appends it to textItems.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class YearEndHotAdapter extends SimpleListAdapter<TextBean> {
    private int layoutId = -1;
    List<TextBean> textItems = new ArrayList<>();

    public YearEndHotAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.adapter_year_end_hot;
    }

    /**
     * textItems is appended to and never cleared, so it grows with each call; two calls with 3
     * items each leave 6 entries.
     */
    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        textItems.addAll(data);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YearEndViewHolder();
    }

    private final class YearEndViewHolder extends AdapterViewHolder {
        /**
         * These initializers run after super(layoutId), and layoutId is already set by the
         * adapter's constructor.
         */
        private final LinearLayout picLayout = findViewById(R.id.m_pic_ll);
        private final TextView nameView = findViewById(R.id.m_name_tv);

        private YearEndViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            // imgId is used directly as a drawable resource id.
            picLayout.setBackgroundResource(bean.imgId);
            nameView.setText(bean.title);
        }
    }
}
