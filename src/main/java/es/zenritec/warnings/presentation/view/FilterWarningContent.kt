/*
 * Lays out one warning-type filter row inside a supplied ConstraintLayout scope: the title text
 * takes the width left of a circular radio icon, and the icon's drawable and tint follow
 * model.selected. Before building, it writes the passed state, saves the scope's helpers hash and
 * resets the scope. After building, it compares the hash again and calls onHelpersChanged only
 * when the hash differs.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.InactiveIconColor
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel

@Composable
private fun FilterWarningContent(
    state: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    model: WarningTypeDisplayModel,
    margin: Dp
) {
    state.value = Unit
    // Read the hash before reset, because the comparison at the end needs the value from before
    // this composition.
    val previousHelpersHashCode = scope.helpersHashCode
    // Clears the references and constraints left by the previous composition so createRefs starts
    // fresh.
    scope.reset()

    with(scope) {
        val (text, icon) = createRefs()

        Text(
            text = stringResource(model.titleRes),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h3,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start)
                // Linking the end to the icon's start with fillToConstraints keeps the text within
                // parent start to icon start minus margin, so a long title never runs under the
                // icon.
                end.linkTo(icon.start, margin = margin)
                width = Dimension.fillToConstraints
            }
        )

        Box(
            modifier = Modifier
                .constrainAs(icon) { end.linkTo(parent.end) }
                .clip(CircleShape)
                .size(dimensionResource(R.dimen.modal_default_icon_size)),
            contentAlignment = Alignment.Center
        ) {
            // When model.selected is true the icon is ic_radio_on tinted with the primary colour;
            // when false it is ic_radio_off in InactiveIconColor.
            Icon(
                painter = painterResource(
                    if (model.selected) R.drawable.ic_radio_on else R.drawable.ic_radio_off
                ),
                contentDescription = null,
                tint = if (model.selected) MaterialTheme.colors.primary else InactiveIconColor
            )
        }
    }

    // Helpers changed during this composition: request a new measure pass
    if (scope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback after the composition is applied, not during composition
        // itself.
        SideEffect(onHelpersChanged)
    }
}
