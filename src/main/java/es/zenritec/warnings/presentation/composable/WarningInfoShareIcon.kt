/*
 * Draws the share icon tinted with the colour resource that getWarningColorRes returns for the
 * warning's severity, so the icon's colour follows the warning level.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

internal class WarningInfoShareIcon(
    private val displayModel: WarningDisplayModel
) {
    @Composable
    operator fun invoke() {
        // The colour resource is resolved on every composition, so a display model with a
        // different severity produces a different tint.
        Icon(
            painter = painterResource(id = R.drawable.icon_line_share),
            contentDescription = "Shared",
            tint = colorResource(id = getWarningColorRes(warningLevel = displayModel.severity))
        )
    }
}
