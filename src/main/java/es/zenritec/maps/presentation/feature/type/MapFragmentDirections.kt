/*
 * Builds the NavDirections for the map screen. The private constructor leaves only the companion
 * factories. The search action carries no arguments. The POI action wraps the POI's id, which may
 * be null, in a private data class that puts it in its arguments under "locationId".
 */
package es.zenritec.maps.presentation.feature.type

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel

/**
 * The map screen's navigation actions, as the graph declares them: search, and a POI's details
 * (its locationId argument).
 */
class MapFragmentDirections private constructor() {

    private data class ActionMapFragmentToUserFavouritesFragment(val locationId: String?) : NavDirections {
        override val actionId: Int = R.id.action_mapFragment_to_userFavouritesFragment

        /**
         * The getter builds a new Bundle on every read.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("locationId", locationId) }
    }

    companion object {
        fun mapsSearch(): NavDirections = ActionOnlyNavDirections(R.id.maps_search)

        /**
         * Only the POI's id crosses navigation; the rest of the display model is dropped.
         */
        fun actionMapFragmentToUserFavouritesFragment(poi: MapPoiDisplayModel): NavDirections =
            ActionMapFragmentToUserFavouritesFragment(poi.id)
    }
}
