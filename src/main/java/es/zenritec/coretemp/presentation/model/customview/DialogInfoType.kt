/*
 * Lists dialog kinds by their string resources, with an optional callback for the right-hand
 * button.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R

sealed class DialogInfoType(
    val titleRes: Int,
    val closeTextRes: Int?,
    val actionTextRes: Int?,
    open val actionRight: (() -> Unit)?
) {

    /**
     * Narrows actionRight to a non-null callback, which goes with the enable label.
     */
    data class NotificationPermissionError(override val actionRight: () -> Unit): DialogInfoType(
        titleRes = R.string.notification_permission_error_title,
        closeTextRes = R.string.close,
        actionTextRes = R.string.enable,
        actionRight = actionRight
    )

    /**
     * Has no close label, and its only button shows the close text with no callback.
     */
    data object ShareError : DialogInfoType(
        titleRes = R.string.share_error,
        closeTextRes = null,
        actionTextRes = R.string.close,
        actionRight = null
    )

}
