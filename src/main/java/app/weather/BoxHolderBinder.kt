/*
 * Binds a weather box holder to a display model: kind 0 handles a day model with DaysBoxHolder,
 * and any other kind handles an hour model with HoursBoxHolder. Each branch chooses between a tab
 * layout and a single header cell by the number of heights, and routes tab taps to validateTab.
 * When the model's list is non-empty, it builds an adapter and sets it on both the holder and
 * boxContainer. The hour branch also toggles the video button by mediaId and groups hours by day.
 */
package app.weather

import androidx.lifecycle.i
import androidx.viewbinding.ViewBinding
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.tide.presentation.ViewActionLambda
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.DaysBoxHolderAdapter
import es.zenritec.weather.presentation.adapter.HoursBoxHolderAdapter
import es.zenritec.weather.presentation.adapter.holder.DaysBoxHolder
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.presentation.adapter.BoxEventHandler

/**
 * The fields are cast to kind-specific types inside invoke, so a kind that does not match them
 * throws ClassCastException when invoked, not when constructed.
 */
class BoxHolderBinder(
    val model: Any,
    val binding: ViewBinding,
    val holder: BaseViewHolder,
    val listener: Function1<*, *>,
    val adapterListener: Function1<*, *>,
    val kind: Int,
): () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                with(model as DayComponentDisplayModel) {
                    val size = heights.size

                    holder as DaysBoxHolder
                    val dayBinding = binding as DaysBoxHolderLayoutBinding
                    // With two or more heights the tabs are shown and the header cell is hidden;
                    // with one or zero heights the header cell is shown and no tabs are installed.
                    if (size > 1) {
                        dayBinding.daysTabLayout.makeVisible()
                        dayBinding.headerTemperature.cellLayout.root.setGone()
                        dayBinding.daysTabLayout
                            .setTabs(DaysBoxHolder.toTabItems(heights)) { value ->
                                holder.apply {
                                    // The listener cast runs on each tab tap, and validateTab
                                    // receives the tapped value together with this binding and
                                    // model.
                                    validateTab(dayBinding, listener as ViewActionLambda, model, value)
                                }
                            }
                        // Takes the key of the first height marked selected, or null if none is.
                        // It is only written in the multi-tab case, so a single-height model
                        // leaves the earlier tabKey unchanged.
                        holder.tabKey = heights.firstOrNull { it.isSelected }?.tabKey
                    } else {
                        dayBinding.daysTabLayout.setGone()
                        dayBinding.headerTemperature.cellLayout.root.makeVisible()
                    }

                    dayDisplayModel
                        .apply {
                            // For an empty list no adapter is built, so holder.adapter and
                            // boxContainer keep their previous adapter.
                            if (this.isNotEmpty()) {
                                DaysBoxHolderAdapter(
                                    i(holder, 28, adapterListener as BoxEventHandler, dayBinding),
                                ).apply {
                                    holder.adapter = this
                                    dayBinding.boxContainer.adapter = this
                                    // holder.adapter now refers to the adapter just created, so
                                    // the full day list is assigned after it is attached to
                                    // boxContainer.
                                    holder.adapter?.run {
                                        this.data = this@with.dayDisplayModel
                                    }
                                }
                            }
                        }
                }
            }
            else -> {
                with(model as HourComponentDisplayModel) {
                    val size = heights.size

                    holder as HoursBoxHolder
                    val hourBinding = binding as BoxHoursLayoutBinding
                    if (size > 1) {
                        hourBinding.hoursTabLayout.makeVisible()
                        hourBinding.headerTemperature.cellLayout.root.setGone()
                        hourBinding.hoursTabLayout
                            .setTabs(HoursBoxHolder.toTabItems(heights)) { value ->
                                holder.apply {
                                    validateTab(hourBinding, listener as ViewActionLambda, model, value)
                                }
                            }
                        holder.tabKey = heights.firstOrNull { it.isSelected }?.tabKey
                    } else {
                        hourBinding.hoursTabLayout.setGone()
                        hourBinding.headerTemperature.cellLayout.root.makeVisible()
                    }

                    holder.binding.run {
                        // Runs on every bind, so a reused holder hides the button again when the
                        // new model has no mediaId.
                        if (mediaId != null) {
                            openVideoForecastButton.makeVisible()
                        } else {
                            openVideoForecastButton.setGone()
                        }
                    }

                    hoursDayDisplayModel
                        .apply {
                            // toSet drops duplicate day keys but keeps first-seen order, and
                            // associateWith preserves that order. Each group is a filter over the
                            // whole list, so hours keep their original order within a day.
                            if (this.isNotEmpty()) {
                                // Group the hours by the start of their day
                                map { it.dayTime.dateTime.withHour(0) }
                                    .toSet()
                                    .associateWith { dayTime ->
                                        this@apply.filter { it.dayTime.dateTime.withHour(0) == dayTime }
                                    }
                                    .apply {
                                        // This adapter receives the day-to-hours map, and unlike
                                        // in the day branch no data is assigned to it here.
                                        HoursBoxHolderAdapter(
                                            i(holder, 29, adapterListener as BoxEventHandler, hourBinding),
                                            this,
                                        ).apply {
                                            holder.adapter = this
                                            hourBinding.boxContainer.adapter = this
                                        }
                                    }
                            }
                        }
                }
            }
        }
    }
}
