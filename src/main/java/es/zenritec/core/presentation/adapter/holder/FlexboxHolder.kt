/*
 * Binds a filter section whose options are laid out by a Flexbox layout manager in a nested
 * RecyclerView. The inner adapter is created once and its items are refreshed on each bind.
 */
package es.zenritec.core.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.android.flexbox.FlexboxLayoutManager
import es.zenritec.core.databinding.FlexboxBarBinding
import es.zenritec.core.presentation.adapter.filter.FilterItemAdapter
import es.zenritec.core.presentation.extensions.hasNoAdapter
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.core.presentation.view.customview.RecyclerViewDecoration

class FlexboxHolder(val binding: FlexboxBarBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FilterTypeDisplayModel, onItemClick: ((Any?) -> Unit)?) {
        with(binding) {
            title.text = title.context.getString(data.titleRes())
            tabs.apply {
                // The decoration, layout manager and adapter are set up only on the first bind, so
                // rebinding a reused holder does not stack decorations. The onItemClick captured
                // here is the one from that first bind.
                if (hasNoAdapter()) {
                    addItemDecoration(RecyclerViewDecoration(resources?.getDimensionPixelSize(R.dimen.default_small_margin) ?: 0))
                    layoutManager = FlexboxLayoutManager(context).apply {
                        y(1)
                        x(0)
                        w(0)
                    }

                    adapter = FilterItemAdapter { onItemClick?.invoke(it) }
                }

                (adapter as? FilterItemAdapter)?.apply {
                    items = data.items()
                    notifyDataSetChanged()
                }
            }
        }
    }

}
