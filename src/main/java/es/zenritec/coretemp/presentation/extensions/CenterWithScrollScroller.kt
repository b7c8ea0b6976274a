/*
 * Smooth scroller that centres the target view in the list rather than aligning an edge, with a
 * fixed duration.
 */
package es.zenritec.coretemp.presentation.extensions

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class CenterWithScrollScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Box 0..1000, view 100..300 gives 500 − 200 = 300 px of movement; snapPreference is ignored.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ) = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

    override fun calculateTimeForScrolling(dx: Int): Int = 100
}
