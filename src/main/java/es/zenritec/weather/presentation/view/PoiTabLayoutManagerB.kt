package es.zenritec.weather.presentation.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Identical structure to [PoiTabLayoutManagerA].
 * Distributes tab items equally across the full RecyclerView width, subtracting
 * each item's horizontal margins before dividing.
 */
class PoiTabLayoutManagerB(
    val items: MutableList<Any?>,
    context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * The same rule as A. Example: with a width of 720, no margins and 4 items, each item is 180
     * wide. Always returns true, so the changed params are accepted.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val left = lp?.leftMargin ?: 0
        val right = lp?.rightMargin ?: 0
        // items must not be empty, because the width is divided by its size.
        lp?.width = (width - (left + right) * items.size) / items.size
        return true
    }
}
