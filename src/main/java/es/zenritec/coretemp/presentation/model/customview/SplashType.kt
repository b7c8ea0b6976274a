/*
 * A sealed splash choice: Default carries no data, while Sponsored carries image, logo, text and
 * Compose colour fields.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.compose.ui.graphics.Color

sealed class SplashType {
    data object Default : SplashType()
    /**
     * Every field is nullable, so any of them may be absent when this case is shown.
     */
    data class Sponsored(
        val logoId: String?,
        val backgroundImage: String?,
        val topLogoUrl: String?,
        val logoUrl: String?,
        val fadeColor: Color?,
        val text: String?,
        val textColor: Color?
    ) : SplashType()
}
