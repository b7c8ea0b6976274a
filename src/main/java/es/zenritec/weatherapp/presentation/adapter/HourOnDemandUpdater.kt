/*
 * Pushes an hour strip's on-demand WrapDisplayModel into BoxDisplayModelAdapter and its bound view
 * holder. Unlike the day variant, the fallback path stores the data and calls notifyItemChanged
 * inline. The kind-1 path can draw into an existing holder as an error or data state before
 * refreshing the whole list.
 */
package es.zenritec.weatherapp.presentation.adapter

import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData

// Kind 0 decides how new hour data is applied; kind 1 updates the holder in place and refreshes the list.
internal class HourOnDemandUpdater private constructor(
	val hour: HomeOnDemandData.HourOnDemand,
	private val wrapDisplayModel: WrapDisplayModel?,
	private val adapter: BoxDisplayModelAdapter,
	val kind: Int,
) : () -> Unit {
	constructor(
		wrapDisplayModel: WrapDisplayModel?,
		adapter: BoxDisplayModelAdapter,
		hour: HomeOnDemandData.HourOnDemand,
	) : this(hour, wrapDisplayModel, adapter, 0)

	constructor(
		hour: HomeOnDemandData.HourOnDemand,
		wrapDisplayModel: WrapDisplayModel?,
		adapter: BoxDisplayModelAdapter,
	) : this(hour, wrapDisplayModel, adapter, 1)

	override fun invoke() {
		when (kind) {
			0 -> {
				val hour: HomeOnDemandData.HourOnDemand = hour
				val wrapDisplayModel: WrapDisplayModel? = wrapDisplayModel
				val adapter: BoxDisplayModelAdapter = adapter
				if (wrapDisplayModel != null) {
					// Putting hour first picks the kind-1 constructor, and this path builds it
					// only with a non-null wrapper, which kind 1 requires whenever a holder is
					// bound.
					val block = HourOnDemandUpdater(hour, wrapDisplayModel, adapter)
					if (WrapHelper.hasError(wrapDisplayModel)) {
						block.invoke()
					} else if (WrapHelper.hasData(wrapDisplayModel)) {
						val oldHour = hour.infoData?.displayModel as HourComponentDisplayModel?
						if (adapter.heightsMatch(oldHour?.heights, (wrapDisplayModel.displayModel as HourComponentDisplayModel).heights)) {
							block.invoke()
						} else {
							hour.infoData = wrapDisplayModel
							hour.index?.let { adapter.notifyItemChanged(it) }
						}
					}
				} else {
					// A null wrapper clears infoData, and no holder work happens.
					hour.infoData = wrapDisplayModel
					hour.index?.let { adapter.notifyItemChanged(it) }
				}
			}
			else -> {
				// Without a bound holder, only the stored data and the list refresh below take
				// effect.
				val holder = hour.hourHolder
				if (holder != null) {
					val value = wrapDisplayModel!!
					if (WrapHelper.hasError(value)) {
						// The error is shown in the hours box's error action layout, and this path
						// requires the wrapper's error to be set.
						holder.showError(
							buttonLayout = holder.binding.namesHoursBox.errorAction,
							errorInfo = value.error!!,
							loadingType = AdapterLoadingType.HOURS,
						)
					} else if (WrapHelper.hasData(value)) {
						holder.showData(HourDayInfoUpdater(19, holder, value.displayModel as HourComponentDisplayModel))
					}
				}
				// Storing and notifyDataSetChanged run whether or not a holder was updated,
				// rebinding every row rather than only this one.
				hour.infoData = wrapDisplayModel
				adapter.notifyDataSetChanged()
			}
		}
	}
}
