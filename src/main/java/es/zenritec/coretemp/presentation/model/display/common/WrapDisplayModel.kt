/*
 * Carries either a display value or an error, both nullable, and two wrappers are equal only when
 * both parts are equal.
 */
package es.zenritec.coretemp.presentation.model.display.common

/**
 * Defines wrapper to encapsulate domain models to display ones, including error handling on it
 * */
class WrapDisplayModel<T> (
    val displayModel: T?,
    val error: ErrorDisplayModel?
) {
    /* +++++++++++++++++++++
        MARK: - Overrides
    +++++++++++++++++++++ */
    override fun hashCode(): Int {
        var result = displayModel?.hashCode() ?: 0
        // The hash uses only the error's action, not the whole error; when error is null, action
        // is null and hashCode on null returns 0.
        result = 31 * result + (error?.action.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrapDisplayModel<*>) return false

        if (this.displayModel != other.displayModel) return false
        if (this.error != other.error) return false

        return true
    }

    override fun toString(): String {
        return "WrapDisplayModel(displayModel=$displayModel, error=$error)"
    }
}
