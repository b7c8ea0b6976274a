/*
 * Gives any RecyclerView adapter an autoNotify extension that diffs two lists with DiffUtil and
 * dispatches only the insert, remove, move and change notifications needed. compare decides item
 * identity, while equals decides whether the content changed.
 */
package es.zenritec.coretemp.presentation.helpers

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AutoUpdatableAdapter {
    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean
    ) {
        // The diff is computed synchronously on the calling thread. The adapter should already
        // expose the new list, because the dispatched notifications trigger rebinds against it.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                compare(old[oldItemPosition], new[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]

            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size
        })
            .dispatchUpdatesTo(this)
    }
}
