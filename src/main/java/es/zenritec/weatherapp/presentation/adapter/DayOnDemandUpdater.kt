/*
 * Takes a day's on-demand result as a WrapDisplayModel and pushes it into BoxDisplayModelAdapter.
 * This keeps the adapter row and the day entry's infoData in step.
 */
package es.zenritec.weatherapp.presentation.adapter

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData

// Kind 0 decides how new day data is applied; kind 1 stores it and refreshes the item.
internal class DayOnDemandUpdater private constructor(
	val day: HomeOnDemandData.DayOnDemand,
	private val wrapDisplayModel: WrapDisplayModel?,
	private val adapter: BoxDisplayModelAdapter,
	val kind: Int,
) : () -> Unit {
	constructor(
		wrapDisplayModel: WrapDisplayModel?,
		adapter: BoxDisplayModelAdapter,
		day: HomeOnDemandData.DayOnDemand,
	) : this(day, wrapDisplayModel, adapter, 0)

	constructor(
		day: HomeOnDemandData.DayOnDemand,
		wrapDisplayModel: WrapDisplayModel?,
		adapter: BoxDisplayModelAdapter,
	) : this(day, wrapDisplayModel, adapter, 1)

	override fun invoke() {
		when (kind) {
			0 -> {
				val day = day
				val wrapDisplayModel = wrapDisplayModel
				val adapter = adapter
				// The three-argument call with day first selects the kind-1 constructor, so update
				// stores the wrapper and refreshes the row.
				val update = DayOnDemandUpdater(day, wrapDisplayModel, adapter)
				if (wrapDisplayModel != null) {
					val block = HourDayInfoUpdater(1, day, wrapDisplayModel)
					// A wrapper with neither an error nor data fails both checks, and nothing is
					// applied.
					if (WrapHelper.hasError(wrapDisplayModel)) {
						block.invoke()
					} else if (WrapHelper.hasData(wrapDisplayModel)) {
						val oldDay = day.infoData?.displayModel as DayComponentDisplayModel?
						if (adapter.heightsMatch(oldDay?.heights, (wrapDisplayModel.displayModel as DayComponentDisplayModel).heights)) {
							block.invoke()
						} else {
							update.invoke()
						}
					}
				} else {
					// A null wrapper is still stored, clearing infoData, and the row is refreshed.
					update.invoke()
				}
			}
			else -> {
				val day = day
				val wrapDisplayModel = wrapDisplayModel
				val adapter = adapter
				try {
					day.infoData = wrapDisplayModel
					// Without an index no row is refreshed, though infoData has already changed.
					day.index?.let { adapter.notifyItemChanged(it) }
				} catch (ex: Exception) {
					// Failures while storing or notifying are recorded to Crashlytics instead of
					// reaching the caller.
					Firebase.crashlytics.recordException(ex)
				}
			}
		}
	}
}
