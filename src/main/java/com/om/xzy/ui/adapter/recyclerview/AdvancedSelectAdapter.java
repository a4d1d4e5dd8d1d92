/*
 * Shows a list of strings as text rows and highlights the row at selectedIndex with a tinted
 * background and accent text color, while every other row gets a white background and title color.
 * setSelectedIndex moves the highlight by rebinding the old row and then the new one, using
 * previousIndex to remember which row was last drawn as selected. Rows inflate either the default
 * item layout or the layout id passed to the second constructor.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.om.app.R;
import com.om.xzy.utils.GsonUtils;

public class AdvancedSelectAdapter extends SimpleListAdapter<String> {

    /**
     * Both indexes start at 0, so the first row is highlighted before any call to
     * setSelectedIndex.
     */
    private int selectedIndex = 0;
    private int previousIndex = 0;
    private int layoutId = R.layout.item_advanced_select;

    /**
     * The old row is notified before previousIndex is overwritten, so it rebinds to the plain
     * style; then previousIndex takes the new value and that row is notified. Moving from 2 to 5
     * rebinds rows 2 and 5.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyItemChanged(previousIndex);
        this.previousIndex = this.selectedIndex;
        notifyItemChanged(previousIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public AdvancedSelectAdapter(Context context) {
        super(context);
    }

    public AdvancedSelectAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdvancedSelectViewHolder();
    }

    private final class AdvancedSelectViewHolder extends AdapterViewHolder {
        /**
         * Field initializers run after super(layoutId) returns, so this lookup sees the view the
         * superclass constructor set up.
         */
        private final TextView textView = findViewById(R.id.tv);

        private AdvancedSelectViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            String content = getItem(position);
            com.socks.library.KLog.d(GsonUtils.beanToJson(content));
            textView.setText(content);
            // Both branches set color and background because holders are reused, and a reused row
            // would otherwise keep the highlight.
            if (position == selectedIndex) {
                textView.setTextColor(getContext().getResources().getColor(R.color.type_color));
                textView.setBackgroundResource(R.drawable.rect_dae3ff_r8);
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.title_color));
                textView.setBackgroundResource(R.drawable.rect_white_8);
            }
        }
    }
}
