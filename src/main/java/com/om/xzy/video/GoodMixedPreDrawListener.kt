/*
 * Unregisters itself on the first pre-draw, turns the given screen point into a pivot inside the
 * view, then grows scale and alpha over 500 ms.
 */
package com.om.xzy.video

import android.view.View
import android.view.ViewTreeObserver

// Zooms the view in from the given screen position the first time it is drawn.
class GoodMixedPreDrawListener(
    private val view: View,
    private val centerX: Int,
    private val centerY: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Removed before anything else so the animation starts once, not again on every later
        // frame.
        view.viewTreeObserver.removeOnPreDrawListener(this)

        val loc = IntArray(2)
        view.getLocationOnScreen(loc)

        // The screen point minus the view's screen origin gives a local pivot; for example, centre
        // (540, 960) with the view at (40, 200) gives pivot (500, 760).
        val pivotX = centerX - loc[0]
        val pivotY = centerY - loc[1]

        view.pivotX = pivotX.toFloat()
        view.pivotY = pivotY.toFloat()

        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0f

        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(android.view.animation.DecelerateInterpolator())
            .start()

        return true
    }
}
