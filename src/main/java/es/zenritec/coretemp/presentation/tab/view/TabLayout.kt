package es.zenritec.coretemp.presentation.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.core.databinding.LayoutTabBinding
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.setupRecyclerView
import es.zenritec.coretemp.presentation.tab.adapter.TabAdapter

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs,
    DEFAULT_FLAGS
) {

    private val binding: LayoutTabBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.layout_tab,
            this, false
        )
        // Inflated with attachToRoot false and then added by hand, so the binding is made from the
        // inflated view itself.
        addView(view)
        binding = LayoutTabBinding.bind(view)
    }

    fun selectTab(position: Int) {
        (binding.tabLayoutTabs.adapter as? TabAdapter)?.let {
            // Every flag is rewritten, so at most one tab stays selected. A position outside the
            // list leaves none selected.
            repeat(it.items.size) { index ->
                val tabItem = it.items[index]
                tabItem.selected = index == position
            }

            // A full rebind is needed because any item's selected flag may have changed.
            it.notifyDataSetChanged()
        }
    }

    fun setTabs(list: ArrayList<TabItemDisplayModel>?, callback: (Any?) -> Unit) {
        list?.let { safeList ->

            with(binding.tabLayoutTabs) {
                // Same number of tabs: only refresh the data of the existing adapter
                if (!isAdapterNull()) {
                    // The layout manager below splits the width by the adapter's tab count, so it
                    // is reused when the count is unchanged; otherwise a new one is built.
                    if (safeList.size == (adapter as? TabAdapter)?.items?.size ?: 0) {
                        (adapter as? TabAdapter)?.updateItems(safeList)
                        return
                    }
                }

                setupRecyclerView(
                    layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                        // Spreads the tabs evenly across the available width
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                            val margins = (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
                            // Example: width 1080 with 3 tabs and 8 + 8 margins gives (1080 - 3 *
                            // 16) / 3 = 344 per tab. The count is read on each layout, so a list
                            // swapped in by updateTabs is split by its own size. Returning true
                            // accepts the mutated params.
                            lp?.width = (width - (itemCount * margins)) / itemCount
                            return true
                        }
                    },
                    adapter = TabAdapter(safeList, callback),
                    hasFixedSize = false
                )
            }
        }
    }

    /**
     * Does nothing until setTabs has installed an adapter.
     */
    fun updateTabs(list: ArrayList<TabItemDisplayModel>) {
        if (!binding.tabLayoutTabs.isAdapterNull()) {
            (binding.tabLayoutTabs.adapter as? TabAdapter)?.updateItems(list)
        }
    }

    fun getDataBinding(): LayoutTabBinding {
        return binding
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
