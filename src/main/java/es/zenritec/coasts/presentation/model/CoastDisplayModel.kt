/*
 * A coast list item that always reports the DATA section type, with its own hashing and string
 * form.
 */
package es.zenritec.coasts.presentation.model

import es.zenritec.coretemp.presentation.model.customview.EnumOldSectionsItemType
import es.zenritec.coretemp.presentation.model.customview.OldSectionsItemType

data class CoastDisplayModel(
    val name: String,
    val id: Int,
    val urlized: String,
    val hasWavemap: Boolean
) : OldSectionsItemType {
    override val type: EnumOldSectionsItemType get() = EnumOldSectionsItemType.DATA

    /**
     * Folds id, name, urlized and hasWavemap in turn with a multiplier of 31. These are the same
     * four fields the data class compares in equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + urlized.hashCode()
        result = result * 31 + hasWavemap.hashCode()
        return result
    }

    override fun toString(): String =
        "CoastDisplayModel(id=$id, name=$name, urlized=$urlized, hasWavemap=$hasWavemap)"
}
