/*
 * Runs one of four actions behind a single one-argument function, chosen by the integer type given
 * at construction, with the argument and target cast to whatever that action expects. Type 0
 * applies a chosen list of daily forecasts to an AirQualityPoiViewModel, 1 stores a balloon window
 * into a Compose state, 2 shows error feedback on a NotificationsHistoryViewModel, and any other
 * type runs an SQL update on the bookmark table. boolValue controls or sets a value in each
 * action.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.skydoves.balloon.compose.BalloonWindow
import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.notifications.presentation.NotificationsHistoryViewModel

class AirQualityActionCallback : (Any?) -> Any? {
    private val type: Int
    private val target: Any?
    private val boolValue: Boolean

    constructor(type: Int, target: Any?, boolValue: Boolean) {
        this.type = type
        this.boolValue = boolValue
        this.target = target
    }

    /**
     * Sets the same fields as the first constructor, but the target must be a BaseToolbarViewModel
     * and the arguments come in a different order.
     */
    constructor(target: BaseToolbarViewModel, boolValue: Boolean, type: Int) {
        this.type = type
        this.target = target
        this.boolValue = boolValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (type) {
            0 -> {
                // The argument must be a Pair of a list and the chosen day string; list elements
                // that are not AirQualityDaily are dropped before the update.
                val (selectedDays, selectedDay) = it as Pair<List<*>, String>
                val vm = target as AirQualityPoiViewModel
                vm.updateDays(selectedDay, vm.arguments.date, selectedDays.filterIsInstance<AirQualityDaily>())
                // When no hours are loaded after the update, day index 0 is selected so the screen
                // has a day to show.
                if (vm.stateFlow.value.hours == null) {
                    vm.selectDay(0)
                }
                if (boolValue) {
                    vm.hideLoader()
                }
                Unit
            }
            1 -> {
                val balloon = it as BalloonWindow
                // The balloon is stored only when boolValue is true; otherwise it is dropped and
                // nothing changes.
                if (boolValue) {
                    (target as MutableState<Any?>).value = balloon
                }
                Unit
            }
            2 -> {
                it as BaseError
                (target as NotificationsHistoryViewModel).showErrorFeedback(boolValue)
                Unit
            }
            else -> (target as String).let { poiInfo ->
                val conn = it as SQLiteConnection
                // Here the target is the poi_info key, and the flag is stored as 1 for true or 0
                // for false.
                conn.prepare("UPDATE BookmarkDB SET isHasNotifications = ? WHERE poi_info = ?")
                    .use { st ->
                        st.bindLong(1, if (boolValue) 1L else 0L)
                        st.bindText(2, poiInfo)
                        st.step()
                        // The statement is closed by use after this, and this branch returns the
                        // changed-row count instead of Unit.
                        getTotalChangedRows(conn)
                    }
            }
        }
    }
}
