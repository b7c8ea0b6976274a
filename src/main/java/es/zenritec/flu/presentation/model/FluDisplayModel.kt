/*
 * Defines two display item kinds for an old-style sectioned list: a weekly summary and a
 * per-region flu level. Both report the DATA item type through their shared sealed parent.
 */
package es.zenritec.flu.presentation.model

import es.zenritec.coretemp.presentation.model.customview.EnumOldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType
import java.util.Date

sealed class FluDisplayModel : OldSectionsItemType {
    override val type: EnumOldSectionsItemType
        get() = EnumOldSectionsItemType.DATA

    data class Resume(
        val week: Int?, val dateStart: Date?, val dateEnd: Date?
    ) : FluDisplayModel()

    data class Region(
        val communityUrlized: String,
        val communityName: String,
        val fluLevel: FluLevelType
    ) : FluDisplayModel()
}
