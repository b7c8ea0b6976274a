/*
 * Summary row for one region in the older sections list. It implements OldSectionsItemType, so
 * that list always sees it as a DATA entry, and every field except level is plain text.
 */
package es.zenritec.airquality.presentation.model

import es.zenritec.coretemp.presentation.model.customview.EnumOldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType

data class AirQualityRegionDisplayModel(
    val regionName: String,
    val airQuality: String,
    val level: AirQualityHealthType,
    val stationName: String,
    val regionId: String
): OldSectionsItemType {
    override val type = EnumOldSectionsItemType.DATA
}
