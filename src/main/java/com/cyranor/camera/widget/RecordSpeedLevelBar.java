/*
 * Builds one equal-width text item per speed level in declaration order, so a child's index equals
 * its enum ordinal. A tap, or the constructor's default, calls select. select restyles every
 * child, making only the chosen one black on white, and then reports the level.
 */
package com.cyranor.camera.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of recording speeds from very slow to very fast; the chosen one is highlighted and passed
 * to the speed listener.
 */
public class RecordSpeedLevelBar extends LinearLayout {

    public enum SpeedLevel {
        /**
         * The level values equal the ordinals 0 to 4; getLevel returns them.
         */
        VERY_SLOW(0, "极慢"), SLOW(1, "慢"), NORMAL(2, "标准"), FAST(3, "快"), VERY_FAST(4, "极快");

        private final int level;
        private final String label;

        SpeedLevel(int level, String label) {
            this.level = level;
            this.label = label;
        }

        public int getLevel() {
            return level;
        }
    }

    public interface OnSpeedChangedListener {
        void onSpeedChanged(SpeedLevel speedLevel);
    }

    private OnSpeedChangedListener onSpeedChangedListener;

    public RecordSpeedLevelBar(Context context) {
        this(context, null);
    }

    public RecordSpeedLevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (SpeedLevel speedLevel : SpeedLevel.values()) {
            TextView item = new TextView(context);
            item.setText(speedLevel.label);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> select(speedLevel));
            // Width 0 with weight 1 splits the bar's width equally among the five items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // This runs before any listener can be set, so the default styles NORMAL without notifying
        // anyone.
        select(SpeedLevel.NORMAL);
    }

    public void setOnSpeedChangedListener(OnSpeedChangedListener listener) {
        this.onSpeedChangedListener = listener;
    }

    private void select(SpeedLevel speedLevel) {
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on children being added in enum order: NORMAL has ordinal 2, so only the
            // third item is highlighted.
            boolean selected = i == speedLevel.ordinal();
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(selected ? Color.BLACK : Color.WHITE);
            item.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        }
        // Choosing the level that is already selected still notifies the listener.
        if (onSpeedChangedListener != null) {
            onSpeedChangedListener.onSpeedChanged(speedLevel);
        }
    }
}
