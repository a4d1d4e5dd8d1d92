/*
 * Plays a one-time grow-in animation on a view's first draw, from 10% scale and fully transparent
 * to full size, pivoting at a given screen point.
 */
package com.om.xzy.video

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

class UseVideoPreDrawListener(private val view: View, private val itemX: Int, private val itemY: Int) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing the listener first means the animation starts only on the first pre-draw pass.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Screen coordinates become view-local: an item at (300, 800) and a view at (100, 200)
        // give a pivot of (200, 600).
        val deltaX = itemX - location[0]
        val deltaY = itemY - location[1]
        view.pivotX = deltaX.toFloat()
        view.pivotY = deltaY.toFloat()
        view.scaleX = 0.1f
        view.scaleY = 0.1f
        view.alpha = 0f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // Returning true lets this frame draw at the start state.
        return true
    }
}
