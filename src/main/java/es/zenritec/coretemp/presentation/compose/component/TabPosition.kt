/*
 * Holds a tab's left edge and width, and derives the right edge from them. Equality and hashing
 * use only left and width, so two positions with the same edge and size are equal.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
internal class TabPosition(val left: Dp, val width: Dp) {
    /**
     * The value is computed on each read, so with left 10.dp and width 40.dp, right is 50.dp.
     */
    val right: Dp get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        // Combines the two field hashes with the usual multiplier of 31, matching the fields that
        // equals compares.
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
