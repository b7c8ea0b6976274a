/*
 * Models the tabs of an animated tab bar as a sealed family, so a renderer can read index, id,
 * titleRes, text and isSelected from the base type for any case. Day and hour tabs fix their id
 * and string resource. Default tabs have an empty id and only text. Maps, coastal and editorial
 * tabs take their id from the caller.
 */
package es.zenritec.core.presentation.model.customview

import com.clima.weatherapp.R

/**
 * titleRes is the only base property that is not open, so each case sets it through its super
 * call; it stays null for default, maps and coastal tabs.
 */
sealed class AnimatedTabItemDisplayModel(
    open val index: Int,
    open val id: String,
    val titleRes: Int? = null,
    open val text: String? = null,
    open var isSelected: Boolean
) {
    data class DayAnimatedTabItem(
        override val index: Int,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = "days", titleRes = R.string.days, isSelected = isSelected)

    data class HourAnimatedTabItem(
        override val index: Int,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = "hours", titleRes = R.string.hours, isSelected = isSelected)

    data class DefaultAnimatedTabItem(
        override val index: Int,
        override val text: String,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = "", text = text, isSelected = isSelected) {
        /**
         * Returns a new tab with the same index and text and the given selection, and leaves the
         * receiver unchanged.
         */
        fun withSelected(isSelected: Boolean) =
            DefaultAnimatedTabItem(
                index = index,
                text = text,
                isSelected = isSelected
            )
    }

    data class MapsAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String?,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = id, text = text, isSelected = isSelected) {
        // hashCode and toString list index before id, unlike the constructor order
        override fun hashCode(): Int {
            // Example: index 2, text null and isSelected false give ((62 + id.hashCode()) * 31) *
            // 31 + 1237, because false hashes to 1237 and true to 1231.
            var result = index * 31
            result = (result + id.hashCode()) * 31
            result = (result + (text?.hashCode() ?: 0)) * 31
            // isSelected is mutable and part of the hash, so changing it while the item is a key
            // in a hash-based set or map leaves the item under its old hash.
            return result + isSelected.hashCode()
        }

        override fun toString(): String =
            "MapsAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$isSelected)"
    }

    data class CoastalAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = id, text = text, isSelected = isSelected) {
        // hashCode and toString list index before id, unlike the constructor order
        override fun hashCode(): Int {
            // This follows the same scheme as maps tabs, but text is non-null here, so it is
            // hashed directly with no zero fallback.
            var result = index * 31
            result = (result + id.hashCode()) * 31
            result = (result + text.hashCode()) * 31
            return result + isSelected.hashCode()
        }

        override fun toString(): String =
            "CoastalAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$isSelected)"
    }

    /**
     * Editorial tabs carry both R.string.others as titleRes and a nullable text, so both are
     * available to whatever displays the tab.
     */
    data class EditorialContentAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String?,
        override var isSelected: Boolean
    ) : AnimatedTabItemDisplayModel(index = index, id = id, titleRes = R.string.others, text = text, isSelected = isSelected) {
        // hashCode and toString list index before id, unlike the constructor order
        override fun hashCode(): Int {
            var result = index * 31
            result = (result + id.hashCode()) * 31
            result = (result + (text?.hashCode() ?: 0)) * 31
            return result + isSelected.hashCode()
        }

        override fun toString(): String =
            "EditorialContentAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$isSelected)"
    }
}
