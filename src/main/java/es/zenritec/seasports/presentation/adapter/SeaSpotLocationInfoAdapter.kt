/*
 * Binds MarineDisplayModel rows into coastal item cards and answers a sticky-header listener about
 * which rows are headers and how to fill a header view. Every row uses the ItemCoastalPoiBinding
 * layout. The name passed in selects the columns: "wind_waves" shows wind, gust and total waves,
 * and any other name shows wind waves and ground swell. The optional card width is reapplied on
 * each bind. The first and last rows get rounded outer corners.
 */
package es.zenritec.seasports.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.resolveThemeColor
import es.zenritec.coretemp.presentation.extensions.loadDrawableResource
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.model.customview.MarineDisplayModel
import es.zenritec.coretemp.presentation.view.customview.StickyListener
import es.zenritec.seasports.databinding.ItemCoastalPoiBinding
import android.widget.TextView

class SeaSpotLocationInfoAdapter(
    val cardWidth: Int?,
    private val name: String,
    private val list: List<MarineDisplayModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyListener {

    /**
     * position must be a valid index into list.
     */
    override fun isSticky(position: Int): Boolean {
        return list[position].isHeader
    }

    // Closest sticky item above the position, position 0 itself is never checked
    override fun getHeaderPosition(position: Int): Int {
        // The search includes position itself. With headers at 0 and 3, position 5 gives 3,
        // position 3 gives 3, and position 2 falls back to 0.
        return (position downTo 1)
            .firstOrNull { isSticky(it) }
            ?: 0
    }

    override fun getHeaderViewType(header: View): Int? {
        val text = header.findViewById<TextView>(R.id.item_day_title)
        // The result is 16 plus the title's measured width, so an unmeasured title gives 16. A
        // header without the title view gives 0.
        return text?.let { 16 + it.measuredWidth } ?: 0
    }

    override fun setupHeader(position: Int, header: View) {
        val item = list[position]

        header.findViewById<TextView>(R.id.item_day_title).text = item.title

        // Hiding the content block leaves the header showing only the day title. The safe call
        // skips headers that lack that block.
        val firstView = header.findViewById<ConstraintLayout>(R.id.item_coastal_content)
        firstView?.setGone()
    }

    override fun getHeaderCount(): Int = R.layout.item_coastal_poi

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemCoastalPoiViewHolder.
        holder as ItemCoastalPoiViewHolder
        val item = list[holder.absoluteAdapterPosition]

        // With five rows, index 0 is first and 4 is last. A one-row list is both.
        val isFirst = holder.absoluteAdapterPosition == 0
        val isLast = holder.absoluteAdapterPosition == list.size - 1

        // Content visibility is reset on every bind. The width is overwritten only when cardWidth
        // is set, and every holder shares the adapter's value.
        holder.binding.itemCoastalContent.makeVisible()
        holder.cardWidth?.let { cardWidth ->
            holder.binding.itemCoastalContent.layoutParams.width = cardWidth
        }

        // apply returns the item, so the elvis branch runs only for non-header rows. Invisible
        // keeps the day label's space in the layout.
        item.takeIf { it.isHeader }
            ?.apply {
                holder.binding.itemDay.makeVisible()
                holder.binding.itemDayTitle.text = this.title
            }
            ?: holder.binding.itemDay.setInvisible()

        holder.binding.itemHourTitle.text = item.date

        // The six slots change meaning with the view name. Slots three and six are direction
        // icons, and each icon loads only when its direction is non-null.
        if (holder.viewName == "wind_waves") {
            val wind = item.wind
            holder.binding.itemFirstTitle.text = wind.title
            holder.binding.itemSecondTitle.text = item.gust
            wind.direction?.let {
                holder.binding.itemThirdIcon.loadDrawableResource(it.icon)
            }

            val total = item.totals
            holder.binding.itemFourthTitle.text = total.height
            holder.binding.itemFifthTitle.text = total.period
            total.direction?.let {
                holder.binding.itemSixthIcon.loadDrawableResource(it.icon)
            }
        } else {
            val windWaves = item.windWaves
            holder.binding.itemFirstTitle.text = windWaves.height
            holder.binding.itemSecondTitle.text = windWaves.period
            windWaves.direction?.let {
                holder.binding.itemThirdIcon.loadDrawableResource(it.icon)
            }

            val swell = item.groundSwell
            holder.binding.itemFourthTitle.text = swell.height
            holder.binding.itemFifthTitle.text = swell.period
            swell.direction?.let {
                holder.binding.itemSixthIcon.loadDrawableResource(it.icon)
            }
        }

        // The tint comes from the theme's colorOnSurface for this view's context. Both direction
        // icons get it on every bind.
        val colorStateList = holder.binding.itemThirdIcon.context.let { context ->
            ColorStateList.valueOf(resolveThemeColor(context, com.google.android.material.R.attr.colorOnSurface))
        }
        holder.binding.itemThirdIcon.imageTintList = colorStateList
        holder.binding.itemSixthIcon.imageTintList = colorStateList

        // All seven cards share the same first and last flags, so a row's cards are rounded alike.
        with(holder.binding) {
            ItemCoastalPoiViewHolder.setEdgeMargins(itemHour, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemFirst, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemSecond, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemThird, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemFourth, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemFifth, isFirst, isLast)
            ItemCoastalPoiViewHolder.setEdgeMargins(itemSixth, isFirst, isLast)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses one layout. attachToRoot is false because
        // RecyclerView adds the view itself.
        val binding = ItemCoastalPoiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemCoastalPoiViewHolder(
            binding = binding,
            viewName = name,
            cardWidth = cardWidth
        )
    }
}
