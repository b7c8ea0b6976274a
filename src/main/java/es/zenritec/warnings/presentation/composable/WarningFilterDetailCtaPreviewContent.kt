/*
 * Previews WarningFilterDetailCta in light and dark themes with two severity-0 warnings and no
 * callback. It therefore shows a count of 2 with the plural low-severity label, a dark alert icon
 * and a row that does not react to taps.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

@PreviewLightDark
@Composable
@Suppress("TestFunctionName")
internal fun WarningFilterDetailCtaPreview() {
    WarningFilterDetailCta(
        warningDisplayModel = Pair(
            0,
            listOf(
                WarningDisplayModel(IconDisplayModel(), 0),
                WarningDisplayModel(IconDisplayModel(), 0),
            )
        ),
        onWarningSelected = null
    )
}
