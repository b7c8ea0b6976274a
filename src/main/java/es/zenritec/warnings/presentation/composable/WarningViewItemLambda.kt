/*
 * Builds a sample WarningViewItem from the same fixed lottie icon and recommendation 1 used by
 * WarningDetailBoxLambda, wrapped by viewItemLambda.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

@Suppress("ktlint:standard:class-naming")
internal object WarningViewItemLambda {
    val content: @Composable () -> Unit = {
        val iconModel = IconDisplayModel(
            iconType = "lottie",
            size = "small",
            iconUrlOrLocalResource = "https://statics.forecast.example/images/weather/lottie_static/32/d300.json",
            altText = "altText",
        )
        WarningViewItem(
            modifier = null,
            warningDisplay = WarningDisplayModel(
                icon = iconModel,
                recommendation = 1,
            ),
            true,
            false,
            null,
        )
    }
}
