/*
 * Sizes every child of a horizontal list to an equal share of the list width.
 */
package es.zenritec.weather.presentation.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Distributes [items] equally across the full RecyclerView width.
 */
class PoiTabLayoutManagerA(
    val items: MutableList<Any?>,
    context: Context
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val left = lp?.leftMargin ?: 0
        val right = lp?.rightMargin ?: 0
        // Each item's horizontal margins are taken out before dividing, e.g. width 1000, margins
        // 10+10, 4 items: (1000 − 20·4) / 4 = 230. Integer division drops any remainder.
        lp?.width = (width - (left + right) * items.size) / items.size
        return true
    }
}
