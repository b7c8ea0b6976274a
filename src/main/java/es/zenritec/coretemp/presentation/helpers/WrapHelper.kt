package es.zenritec.coretemp.presentation.helpers

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.model.display.common.ErrorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

/**
 * Helper object to wrap models in a consistent structure that contains
 * either a valid display model or an error model.
 *
 * Useful to unify success and error handling in UI and logic layers.
 */
object WrapHelper {

    /**
     * Creates a successful [WrapDisplayModel] containing a display model.
     *
     * @param model The model to wrap in the success state.
     * @return A wrapped model with no error.
     */
    @JvmStatic
    fun <T> success(model : T?): WrapDisplayModel<T> {
        // A success with a null model has neither data nor error: hasData and hasError both return
        // false.
        return WrapDisplayModel(displayModel = model, error = null)
    }

    /**
     * Creates an error [WrapDisplayModel] holding an [ErrorDisplayModel].
     *
     * @param action A function stored in the [ErrorDisplayModel].
     * @return A wrapped model containing the error.
     */
    @JvmStatic
    fun <T> WrapHelper.error(action: () -> T?):
            WrapDisplayModel<T> {
        // The function is handed to ErrorDisplayModel and not invoked here.
        return WrapDisplayModel(displayModel = null, error = ErrorDisplayModel(action = { action(); Unit }))
    }

    /**
     * Checks whether the [WrapDisplayModel] contains valid data.
     *
     * @param wrap The wrapped model to check.
     * @return True if there is a valid display model, false otherwise.
     */
    fun hasData(wrap: WrapDisplayModel<*>?): Boolean = wrap?.displayModel.isNotNull()

    /**
     * Checks whether the [WrapDisplayModel] contains an error.
     *
     * @param wrap The wrapped model to check.
     * @return True if there is an error model, false otherwise.
     */
    fun hasError(wrap: WrapDisplayModel<*>?): Boolean = wrap?.error.isNotNull()


}
