/*
 * Shows a list of tab models as RecyclerView rows, each with a title and a selected or unselected
 * background, and passes the tapped row's position to the callback. Selection lives in each
 * model's `selected` flag, so callers change the flags and then notify the adapter. updateItems
 * swaps in a new list and redraws every row. Binding also writes any resolved string resource back
 * into the model's title.
 */
package es.zenritec.coretemp.presentation.tab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.core.databinding.LayoutTabItemBinding

class TabAdapter(
    data: ArrayList<TabItemDisplayModel>,
    private val callback: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<TabItemDisplayModel> = data

    fun updateItems(itemList: ArrayList<TabItemDisplayModel>) {
        // ArrayList `!=` compares element by element with equals, so a list equal to the current
        // one is ignored and nothing is redrawn; the same instance changed in place also counts as
        // equal.
        if (items != itemList) {
            items = itemList
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds TabViewHolder, so this cast holds; any other holder type
        // would throw ClassCastException.
        val tabViewHolder = holder as TabViewHolder

        val item = items[position]

        // The position is captured when the row is bound, not when it is clicked;
        // notifyDataSetChanged in updateItems rebinds rows so the captured value stays current.
        val clickListener = {
            callback(position)
        }

        tabViewHolder.binding.apply {
            if (item.title.isNotEmpty()) {
                textView.text = item.title
            } else {
                // Holders are recycled, so an empty title must clear the text a previous tab left
                // behind.
                textView.text = ""
            }

            // A string resource, when present, overrides the plain title
            item.titleId?.let {
                val text = textView.context.getString(it)
                textView.text = text
                // Once a row is bound, the model keeps the localized text as its title.
                item.title = text
            }

            layout.setOnClickListener {
                clickListener()
            }

            // The background is picked again on every bind, so a selection change shows up only
            // after the adapter is notified.
            layout.background = ContextCompat.getDrawable(
                root.context,
                if (item.selected) R.drawable.tab_selected_background else R.drawable.tab_unselected_background
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: LayoutTabItemBinding =
            LayoutTabItemBinding.inflate(layoutInflater, parent, false)

        return TabViewHolder(binding)
    }

    class TabViewHolder(val binding: LayoutTabItemBinding) : RecyclerView.ViewHolder(binding.root)
}
