/*
 * Callbacks a sticky-header list uses to map items to header positions, decide whether a header
 * stays pinned, and bind a header view.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.view.View

internal interface StickyListener {
    fun getHeaderViewType(header: View): Int?
    fun isSticky(headerPosition: Int): Boolean

    fun setupHeader(position: Int, header: View)
    fun getHeaderPosition(itemPosition: Int): Int
    fun getHeaderCount(): Int
}
