/*
 * Builds a sample WarningDetailBox at full width with a fixed lottie icon and recommendation 1,
 * used by warningDetailBoxLambda.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

@Suppress("ktlint:standard:class-naming")
internal object WarningDetailBoxLambda {
    val content: @Composable () -> Unit = {
        val warningDetailMod = Modifier.fillMaxWidth()
        val iconModel = IconDisplayModel(
            iconType = "lottie",
            size = "small",
            iconUrlOrLocalResource = "https://statics.forecast.example/images/weather/lottie_static/32/d300.json",
            altText = "altText",
        )
        WarningDetailBox(
            modifier = warningDetailMod,
            warningDetail = WarningDisplayModel(
                icon = iconModel,
                recommendation = 1,
            ),
            true,
            false,
            null,
        )
    }
}
