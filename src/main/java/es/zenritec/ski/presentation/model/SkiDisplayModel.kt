/*
 * Holds the rows of an older sectioned ski list: region rows, station rows and headers. Each row
 * carries a name and an optional view type.
 */
package es.zenritec.ski.presentation.model

import es.zenritec.coretemp.presentation.model.customview.EnumOldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType

sealed class SkiDisplayModel : OldSectionsItemType {
    /**
     * Each variant inherits this getter, so every row reports DATA, including Header.
     */
    override val type: EnumOldSectionsItemType
        get() = EnumOldSectionsItemType.DATA

    data class Region(
        val name: String,
        val warningCount: Int?,
        val warningSeverity: String?,
        val viewType: Int?
    ) : SkiDisplayModel()

    data class Station(
        val name: String,
        val stationId: String?,
        val open: Boolean,
        val isNational: Boolean,
        val viewType: Int?
    ) : SkiDisplayModel()

    data class Header(
        val name: String,
        val viewType: Int?
    ) : SkiDisplayModel()
}
