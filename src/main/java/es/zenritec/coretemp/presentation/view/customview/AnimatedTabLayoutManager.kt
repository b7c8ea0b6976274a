/*
 * A horizontal, non-reversed LinearLayoutManager whose horizontal scrolling follows the tab bar's
 * scrollEnabled flag, read afresh on every check.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class AnimatedTabLayoutManager(
    private val params: AnimatedTabBar,
    context: Context,
) : LinearLayoutManager(
    context,
    HORIZONTAL,
    false,
) {

    override fun canScrollHorizontally() = params.scrollEnabled.get()
}
