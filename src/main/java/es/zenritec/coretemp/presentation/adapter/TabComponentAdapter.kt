/*
 * Shows tabs in a RecyclerView, each as a tinted icon with a title, and passes the clicked tab's
 * model to the listener. Assigning dataList stores the list through TabComponentListObservable,
 * which calls autoNotify with the old and new lists so rows update without a manual notify call.
 */
package es.zenritec.coretemp.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TabTypeDisplayModel
import es.zenritec.core.presentation.extensions.contextColor
import es.zenritec.core.databinding.TabComponentBinding
import es.zenritec.coretemp.presentation.adapter.holder.TabComponentItemHolder
import es.zenritec.coretemp.presentation.extensions.loadDrawableResource
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter

/**
 * Adapter for displayed tab component
 */

class TabComponentAdapter(private val listener: ((Any?) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Starts empty, so getItemCount returns 0 until data is set.
     */
    private var tabComponentList by TabComponentListObservable(emptyList(), this)

    /** The tabs shown, in order (null shows none). */
    var dataList: List<TabTypeDisplayModel>?
        get() = tabComponentList
        set(value) {
            // Null is stored as an empty list, so the getter never returns null, and setting null
            // after a list removes every row through autoNotify.
            tabComponentList = value.orEmpty()
        }

    /** The section's sponsor, given by the screen that shows the tabs. */
    var sponsorState: SponsorDisplayModel? = null

    /**
     * The number of items to show.
     */
    override fun getItemCount(): Int = tabComponentList.size

    /**
     * Binds the corresponding ViewHolder with each item of the RecyclerView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TabComponentItemHolder.
        val viewHolder = holder as TabComponentItemHolder
        val dataModel = tabComponentList[viewHolder.absoluteAdapterPosition]

        with(viewHolder.binding) {
            tabIcon.apply {
                loadDrawableResource(dataModel.iconRes)
                // The tint color comes from the Material library's colorOnSurface theme attribute
                // and is applied after the icon loads.
                imageTintList = ColorStateList.valueOf(
                    context.contextColor(R.attr.colorOnSurface)
                )
            }
            title.text = title.context.getString(dataModel.titleRes)
        }
        // The listener gets the whole model, not its position, typed as Any?.
        viewHolder.itemView.setOnClickListener { listener?.invoke(dataModel) }
    }

    /**
     * Creates the corresponding ViewHolder of the provided ViewGroup.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against parent but not attached, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        val binding =
            LayoutInflater.from(parent.context).inflate(
                com.clima.weatherapp.R.layout.tab_component,
                parent,
                false
            )

        return TabComponentItemHolder(TabComponentBinding.bind(binding))
    }
}
