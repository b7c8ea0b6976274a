/*
 * Implements OldSectionsItemType; icon must be a drawable resource id, and description defaults to
 * null.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes

data class OldHeaderModel(
    val title: String,
    val subtitle: String,
    @DrawableRes val icon: Int,
    val description: String? = null,
) : OldSectionsItemType {
    /**
     * Computed on each read, always HEADER.
     */
    override val type: EnumOldSectionsItemType
        get() = EnumOldSectionsItemType.HEADER
}
