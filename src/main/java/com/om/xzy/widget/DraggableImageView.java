/*
 * Moves the view under the finger once a touch travels past the system touch slop, keeping it
 * inside its parent. Shorter touches fall through to the ImageView handling, so clicks still fire.
 * ACTION_DOWN records the finger and view positions that every later move is measured from.
 */
package com.om.xzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView the user can drag within its parent; a tap without a drag still counts as a click.
 */
public class DraggableImageView extends ImageView {

    /**
     * Raw screen coordinates are used because the view itself moves, so view-local coordinates
     * would shift under the finger.
     */
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;
    private final int touchSlop;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // With a slop of 8 px, a move of 6 px right and 6 px down is about 8.5 px away and
                // starts the drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = startX + dx, y = startY + dy;
                    if (parent != null) {
                        // Clamping keeps the view wholly inside the parent; if the view is wider
                        // than the parent the minimum goes negative and x is pinned at 0.
                        x = Math.max(0, Math.min(parent.getWidth() - getWidth(), x));
                        y = Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
                    }
                    setX(x);
                    setY(y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                    // Consuming the release after a drag keeps the base class from firing a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
