/*
 * Holds a title, an optional action button and a flag for placing that action below, with equals,
 * hashCode and toString written field by field like a data class.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BottomInfoDisplayModel(
    val title: String,
    val action: DefaultButtonDisplayModel?,
    val isActionBelow: Boolean
) {
    override fun toString(): String {
        return "BottomInfoDisplayModel(title=$title, action=$action, isActionBelow=$isActionBelow)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomInfoDisplayModel) return false

        if (title != other.title) return false
        // action is compared through its own equals, so two models match only when both actions
        // are null or DefaultButtonDisplayModel's equals reports them equal.
        if (action != other.action) return false
        if (isActionBelow != other.isActionBelow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null action contributes 0, so two models without an action hash alike when title and
        // flag match.
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + isActionBelow.hashCode()
        return result
    }


}
