/*
 * Handles taps on debug controls, choosing the action by the type given at construction: type 0
 * lists the view model's current location and stored location history in an alert dialog, type 1
 * opens the ads inspector, and any other type opens the ads debug menu.
 */
package es.zenritec.weatherapp.presentation.debug

import android.view.View

import com.google.android.gms.ads.MobileAds

import es.zenritec.core.presentation.extensions.showAlertDialog
import es.zenritec.coretemp.domain.model.LocationHistory

class DebugClickListener(private val activity: DebugActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val items = activity.viewModel.state.value
                val log = StringBuilder()
                log.append("current: ${items.current}\n")
                // Only LocationHistory entries are listed, so each printed index counts positions
                // within that filtered list rather than within locationList.
                items.locationList.filterIsInstance<LocationHistory>().forEachIndexed { index, location ->
                    log.append("$index:\n${location.dateTime}\n")
                    log.append("${location.latitude} ${location.longitude}\n")
                    log.append("${location.poiId}\n\n")
                }
                activity.showAlertDialog("Locations", log.toString())
            }
            1 -> MobileAds.openAdInspector(activity, MultiCallback(0))
            else -> MobileAds.openDebugMenu(activity, "/00000000/ad-unit-placeholder")
        }
    }
}
