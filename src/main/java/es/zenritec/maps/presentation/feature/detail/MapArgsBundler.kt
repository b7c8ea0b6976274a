/*
 * Writes the map id, and the type string for one pager page, into a bundle under fixed keys.
 */
package es.zenritec.maps.presentation.feature.detail

import android.os.Bundle
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel

class MapArgsBundler(
        private val mapType: MapTypeDisplayModel,
        private val pageIndex: Int
    ) : Function1<Bundle, Unit> {
        override fun invoke(bundle: Bundle) {
            bundle.putString("MAP_ID_BUNDLE", mapType.id)
            // pageIndex must be a valid index into types, or this throws.
            bundle.putString("MAP_TYPE_BUNDLE", mapType.types[pageIndex])
        }
    }
