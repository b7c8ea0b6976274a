/*
 * Shows a list of coasts under a header: position 0 is drawn by a header holder, and every other
 * position by a single-text row that reports taps to clickListener with its coast model.
 * getItemViewType picks the view type by position alone, while onBindViewHolder also checks the
 * item's type. The list passed in must therefore hold an OldHeaderModel at index 0 and
 * CoastDisplayModel entries after it.
 */
package es.zenritec.coasts.presentation.feature.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.coasts.presentation.model.CoastDisplayModel
import es.zenritec.core.databinding.OldTitleSectionLayoutBinding
import es.zenritec.core.databinding.SingleTextHolderLayoutBinding
import es.zenritec.core.presentation.adapter.holder.OldHeaderSectionHolder
import es.zenritec.core.presentation.adapter.holder.SingleTextViewHolder
import es.zenritec.coretemp.presentation.model.customview.OldHeaderModel
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.SingleTextDisplayModel

@StabilityInferred(parameters = 0)
class CoastListAdapter(coastDisplayModelList: ArrayList<OldSectionsItemType>, val clickListener: ((OldSectionsItemType) -> Unit)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the constructor list as given, and both binding and item count read from it directly.
     */
    var items: List<OldSectionsItemType> = coastDisplayModelList

    override fun getItemCount(): Int = items.size

    /**
     * For example, one header followed by three coasts gives the types HEADER, ITEM, ITEM, ITEM
     * for positions 0 to 3.
     */
    override fun getItemViewType(parentPosition: Int): Int =
        when (parentPosition) {
            0 -> HEADER
            else -> ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, parentPosition: Int) {
        with(items[holder.absoluteAdapterPosition]) {
            when {
                // Both conditions must hold. A non-header item at position 0 would fall to the
                // else branch, where the holder cast fails because position 0 was created as a
                // header holder.
                holder.absoluteAdapterPosition == 0 && this is OldHeaderModel -> {
                    val headerHolder = holder as OldHeaderSectionHolder
                    headerHolder.bind(items[headerHolder.absoluteAdapterPosition])
                }
                else -> {
                    // Any item after the header that is not a CoastDisplayModel throws
                    // ClassCastException here.
                    val item = this as CoastDisplayModel
                    val textHolder = holder as SingleTextViewHolder
                    val singleTextDisplayModel = SingleTextDisplayModel(item.name)
                    val binding = textHolder.binding
                    binding.title.text = item.name
                    // The listener captures this row's item, so rebinding a recycled row replaces
                    // it with the new coast.
                    binding.container.setOnClickListener { clickListener?.invoke(item) }
                    binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, parentViewType: Int): RecyclerView.ViewHolder = when (parentViewType) {
        HEADER -> OldHeaderSectionHolder(
            DataBindingUtil.inflate<OldTitleSectionLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.old_title_section_layout, parent, false
            )
        )
        else -> SingleTextViewHolder(
            DataBindingUtil.inflate<SingleTextHolderLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.single_text_holder_layout, parent, false
            )
        )
    }
}

/**
 * The two values only need to differ. They are shared by getItemViewType and onCreateViewHolder.
 */
private const val HEADER = 0
private const val ITEM = 1
