/*
 * Models the tabs of an animated tab bar as a sealed hierarchy. Hour, Day, Trend, Today and
 * Tomorrow pass a fixed string resource as title, Editorial passes one alongside optional text,
 * and Default, Coastal, Maps and CustomDay pass null and rely on text. Each subclass writes its
 * own equals, hashCode and toString over the fields that vary, much like a data class, and keeps
 * selection in a mutable selected property. Two items of different subclasses are never equal,
 * since each equals checks its own final class. Only DefaultAnimatedTabItem offers a copy helper
 * that builds a new instance with another selection.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.compose.runtime.internal.StabilityInferred
import com.clima.weatherapp.R

/**
 * index, id, text, selected and enabled are open so subclasses can override them with their own
 * backing fields, and the getters then return the subclass values. Values handed to this
 * constructor only show through titleRes and through any property a subclass leaves alone.
 */
@StabilityInferred(parameters = 0)
sealed class AnimatedTabItemDisplayModel(
    open val index: Int,
    open val id: String,
    val titleRes: Int?,
    open val text: String?,
    open var selected: Boolean,
    open val enabled: Boolean
) {

    /**
     * First fixed tab, with id "hours", no text and always enabled; index is pinned to 0 both in
     * the super call and in the override.
     */
    @StabilityInferred(parameters = 0)
    class HourAnimatedTabItem(
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(0, "hours", R.string.hours, null, selected, true) {
        override val index = 0

        /**
         * id, text and enabled are constants for this class, so comparing selected alone is enough
         * for value equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HourAnimatedTabItem) return false
            return selected == other.selected
        }

        /**
         * Worked example: selected = true gives 31 * 0 + 1231 = 1231, using Boolean's hash of 1231
         * for true and 1237 for false. Because selected is a var, the hash changes whenever
         * selection is toggled.
         */
        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "HourAnimatedTabItem(index=$index, isSelected=$selected)"
        }
    }

    /**
     * Same pattern as the hours tab at index 1 with id "days"; selected = true hashes to 31 * 1 +
     * 1231 = 1262.
     */
    @StabilityInferred(parameters = 0)
    class DayAnimatedTabItem(
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(1, "days", R.string.days, null, selected, true) {
        override val index = 1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DayAnimatedTabItem) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "DayAnimatedTabItem(index=$index, isSelected=$selected)"
        }
    }

    /**
     * Third fixed tab, with id "historical" but titled with R.string.trend; selected = false
     * hashes to 31 * 2 + 1237 = 1299.
     */
    @StabilityInferred(parameters = 0)
    class TrendAnimatedTabItem(
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(2, "historical", R.string.trend, null, selected, true) {
        override val index = 2

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrendAnimatedTabItem) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "TrendAnimatedTabItem(index=$index, isSelected=$selected)"
        }
    }

    /**
     * Tab with a caller-supplied id, index and optional text; titleRes is always R.string.others,
     * whatever text holds.
     */
    @StabilityInferred(parameters = 0)
    class EditorialContentAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String?,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, R.string.others, text, selected, true) {

        /**
         * A null text contributes 0, which matches equals, where two null texts compare equal.
         */
        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditorialContentAnimatedTabItem) return false
            if (index != other.index) return false
            if (id != other.id) return false
            if (text != other.text) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "EditorialContentAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$selected)"
        }
    }

    /**
     * Plain text tab with an empty id and no titleRes; since id is the same for every instance,
     * equals and hashCode leave it out.
     */
    @StabilityInferred(parameters = 0)
    class DefaultAnimatedTabItem(
        override val index: Int,
        override val text: String,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, "", null, text, selected, true) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DefaultAnimatedTabItem) return false
            if (index != other.index) return false
            if (text != other.text) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "DefaultAnimatedTabItem(index=$index, text=$text, isSelected=$selected)"
        }

        companion object {
            @JvmStatic
            fun copy(item: DefaultAnimatedTabItem, isSelected: Boolean): DefaultAnimatedTabItem {
                return DefaultAnimatedTabItem(
                    index = item.index,
                    text = item.text,
                    selected = isSelected
                )
            }
        }
    }

    /**
     * Text tab with a caller-supplied id; its text is non-null, so hashCode needs no null branch.
     */
    @StabilityInferred(parameters = 0)
    class CoastalAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, null, text, selected, true) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CoastalAnimatedTabItem) return false
            if (index != other.index) return false
            if (id != other.id) return false
            if (text != other.text) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "CoastalAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$selected)"
        }
    }


    /**
     * Same shape as the coastal tab, but text may be null and then hashes as 0.
     */
    @StabilityInferred(parameters = 0)
    class MapsAnimatedTabItem(
        override val id: String,
        override val index: Int,
        override val text: String?,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, null, text, selected, true) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapsAnimatedTabItem) return false
            if (index != other.index) return false
            if (id != other.id) return false
            if (text != other.text) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "MapsAnimatedTabItem(index=$index, id=$id, text=$text, isSelected=$selected)"
        }
    }

    /**
     * Same fields and equality rules as the coastal tab; only the class check keeps it from
     * equaling a coastal item with identical values.
     */
    @StabilityInferred(parameters = 0)
    class CustomDay(
        override val id: String,
        override val index: Int,
        override val text: String,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, null, text, selected, true) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomDay) return false
            if (index != other.index) return false
            if (id != other.id) return false
            if (text != other.text) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "CustomDay(index=$index, id=$id, text=$text, isSelected=$selected)"
        }
    }

    /**
     * Takes index and id from the caller and R.string.today as title; text is null and enabled is
     * always true, so equality covers index, id and selected.
     */
    @StabilityInferred(parameters = 0)
    class Today(
        override val index: Int,
        override val id: String,
        override var selected: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, R.string.today, null, selected, true) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Today) return false
            if (index != other.index) return false
            if (id != other.id) return false
            return selected == other.selected
        }

        override fun toString(): String {
            return "Today(index=$index, id=$id, isSelected=$selected)"
        }
    }

    /**
     * The only subclass whose enabled flag comes from the caller, so enabled takes part in equals,
     * hashCode and toString here.
     */
    @StabilityInferred(parameters = 0)
    class Tomorrow(
        override val id: String,
        override val index: Int,
        override var selected: Boolean,
        override val enabled: Boolean
    ) : AnimatedTabItemDisplayModel(index, id, R.string.tomorrow, null, selected, enabled) {

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + enabled.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tomorrow(index=$index, id=$id, isSelected=$selected, isEnabled=$enabled)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tomorrow) return false
            return index == other.index && id == other.id && selected == other.selected && enabled == other.enabled
        }
    }

    /**
     * index, id and selected are overridden here. The index and id getters return 0 and "0",
     * whatever the constructor received, and selected starts at the value passed in. titleRes,
     * text and enabled keep the values passed in.
     */
    @StabilityInferred(parameters = 0)
    class Now : AnimatedTabItemDisplayModel {
        constructor(
            index: Int,
            id: String,
            titleRes: Int?,
            text: String?,
            isSelected: Boolean,
            isEnabled: Boolean
        ) : super(index, id, titleRes, text, isSelected, isEnabled) {
            // Needed because Kotlin runs the super call first, then property initializers such as
            // selected = false, then this body; without this line every Now would start unselected
            // whatever isSelected said.
            selected = isSelected
        }

        override val index = 0
        override var selected = false

        override val id = "0"

        /**
         * index and id are constants, so selected alone decides equality, and hashCode stays
         * consistent with it even though it also mixes in index and id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Now) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "Now(index=$index, id=$id, isSelected=$selected)"
        }
    }
}
