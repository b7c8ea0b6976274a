package es.zenritec.coretemp.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.contextColor
import es.zenritec.core.databinding.AnimatedTabItemLayoutBinding
import es.zenritec.coretemp.presentation.adapter.holder.AnimatedTabBarItemHolder
import es.zenritec.coretemp.presentation.helpers.AutoUpdatableAdapter
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType

/**
 * Adapter of the items in the bar with animated indicator
 * @property itemWidth Width of each item. Not applied when TitleWithWrapIndicator is set.
 * @property data List of items to show.
 * @property animatedTabBarType Defines the type of indicator
 * @property widthCallback Only called in case of TitleWithWrapIndicator is sent, for the selected item,
 * with the measured width of its title.
 * @property handler Receives the position of a clicked tab.
 */
internal class AnimatedTabBarAdapter(
    private val itemWidth: Int,
    private val animatedTabBarType: AnimatedTabBarType,
    private val widthCallback: ((Int) -> Unit)?,
    private val handler: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Each assignment, even of the same list, hands the old and new lists to autoNotify. Assign a
     * new list rather than mutating the current one.
     */
    var data: List<AnimatedTabItemDisplayModel> by AnimatedTabBarDataObservable(emptyList(), this)

    /**
     * The number of items to show.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Binds the item of the data list to the provided ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates AnimatedTabBarItemHolder, so this cast holds.
        val viewHolder = holder as AnimatedTabBarItemHolder
        // The item is read at the holder's absolute position, while the click listener gets the
        // bound position argument.
        val dataModel = data[viewHolder.absoluteAdapterPosition]
        val clickListener = { handler?.invoke(position) }
        viewHolder.binding.apply {
            // DayHour and SmallFont use the smaller condensed style; every other type uses TextH3.
            TextViewCompat.setTextAppearance(
                tabTitle,
                if (setOf(AnimatedTabBarType.DayHour, AnimatedTabBarType.SmallFont)
                                .contains(animatedTabBarType)
                ) R.style.SmallCondensed else R.style.TextH3
            )
            tabTitle.setTextColor(
                viewHolder.itemView.context.contextColor(
                    if (dataModel.selected) {
                        R.attr.colorOnSurface
                    } else {
                        R.attr.darkWithAlpha
                    }
                )
            )
            // Plain text takes precedence over titleRes, and the title is null when both are
            // missing. Only SmallFont titles are uppercased.
            tabTitle.text = (dataModel.text ?: dataModel.titleRes?.run {
                viewHolder.itemView.context.getString(this)
            }).run { if (animatedTabBarType == AnimatedTabBarType.SmallFont) this?.uppercase() else this }

            if (dataModel.selected &&
                animatedTabBarType == AnimatedTabBarType.TitleWithWrapIndicator
            ) {
                // Measuring with unspecified specs (0, 0) gives the title's natural width before
                // layout has run, which the wrap indicator needs.
                tabTitle.measure(0, 0)
                widthCallback?.invoke(tabTitle.measuredWidth)
            }

            root.setOnClickListener { clickListener() }
        }
    }

    /**
     * Creates the ViewHolder of each item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AnimatedTabItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Only non-wrap types get the fixed itemWidth; TitleWithWrapIndicator items keep the
            // width from the layout.
            if (animatedTabBarType != AnimatedTabBarType.TitleWithWrapIndicator) {
                root.layoutParams = root.layoutParams.apply {
                    width = this@AnimatedTabBarAdapter.itemWidth
                }
            }
        }

        return AnimatedTabBarItemHolder(binding)
    }
}
