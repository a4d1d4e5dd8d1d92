/*
 * Shows a list of TextBean items, each row setting only its title text, using either the default
 * row layout or the one passed to the second constructor.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.requests.bean.TextBean;

public class TextExampleAdapter extends SimpleListAdapter<TextBean> {

    /**
     * Any layout used here must contain R.id.title_tv, which the holder looks up.
     */
    private int layoutRes = R.layout.adapter_text_example; // 默认布局

    public TextExampleAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder type, whatever the view type.
        return new TextViewHolder();
    }

    public TextExampleAdapter(@NonNull Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    private final class TextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {

        private final TextView titleView = findViewById(R.id.title_tv);

        private TextViewHolder() {
            // The layout is read when each holder is created, after the constructor has set it.
            // Field initializers run after super, so titleView is found in the inflated layout.
            super(layoutRes);
        }

        @Override
        public void bind(int position) {
            TextBean item = getItem(position);
            titleView.setText(item.title);

        }
    }
}
