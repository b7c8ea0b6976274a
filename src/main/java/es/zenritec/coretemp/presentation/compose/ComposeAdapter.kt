/*
 * Provides a base RecyclerView adapter where each row is a ComposeViewHolder wrapping a fresh
 * ComposeView, and subclasses render a row only through bindItem. Assigning data triggers
 * autoNotify with the old and new lists. Binding looks up the item and hands it to bindItem, and
 * recycling disposes the row's composition.
 */
package es.zenritec.coretemp.presentation.compose

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
abstract class ComposeAdapter<T>() : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoUpdatableAdapter {

    // Items are compared by hash code when computing the change notifications
    var data: List<T> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o.hashCode() == n.hashCode() }
    }

    open fun getItem(position: Int): T = data[position]

    override fun getItemCount(): Int = data.size

    /**
     * The cast relies on onCreateViewHolder, the only holder factory here, building every holder;
     * disposing here tears down the row's composition when its holder is recycled.
     */
    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewholder = holder as ComposeViewHolder
        viewholder.composeView.disposeComposition()
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as ComposeViewHolder
        // The item is read at the holder's absoluteAdapterPosition, not at the position argument.
        val item = getItem(viewholder.absoluteAdapterPosition)
        bindItem(item, viewholder)
    }

    abstract fun bindItem(item: T, viewholder: ComposeViewHolder)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ComposeViewHolder(ComposeView(parent.context))
    }

    /**
     * A single view type, so any recycled holder can serve any item.
     */
    final override fun getItemViewType(position: Int): Int {
        return 0
    }
}
