/*
 * Hosts the warning card in a full-width ConstraintLayout with bottom padding. This layout
 * supplies the ConstraintLayoutScope receiver that WarningInfoBoxConstraintContent needs in order
 * to create and link its references.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.model.WarningDisplayModel

@Composable
internal fun WarningInfoBoxLayout(
    spacing: Dp,
    model: WarningDisplayModel,
    onInfoClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.default_med_dim))
            .fillMaxWidth(),
    ) {
        // The arguments pass through unchanged. All of the child placement happens inside this
        // scope.
        WarningInfoBoxConstraintContent(spacing, model, onInfoClick)
    }
}
