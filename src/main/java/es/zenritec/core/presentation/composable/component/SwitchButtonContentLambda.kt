/*
 * Draws the switch's single knob inside a ConstraintLayout scope. When unchecked, a circular box
 * with a close icon is constrained through the start reference; when checked, a circular box with
 * a check icon is constrained through the end reference. Each call writes the recompose trigger,
 * resets the scope's helpers while keeping their previous hash, and declares the one child. It
 * then compares the helpers' hash with that previous value to decide whether to schedule the
 * supplied side effect.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.theme.CloseIconTint
import com.clima.weatherapp.R

private class SwitchButtonContentLambda(
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val checked: Boolean,
    private val closeIconColor: Color,
    private val checkIconColor: Color
) {
    @Composable
    operator fun invoke() {
        recomposeTrigger.value = Unit
        // The returned value is the helpers' hash from before this composition; the check at the
        // end compares against it.
        val previousHelpersHashCode = scope.resetConstraintLayout(currentComposer, 884807779)
        // Both references are created on every run, though each branch constrains only one of
        // them.
        val (start, end) = scope.createRefs()
        if (!checked) {
            val modifier = Modifier
                .clip(CircleShape)
                .size(dimensionResource(id = R.dimen.default_icon_size))
                .background(closeIconColor)
            // With no keys, remember keeps the first constraint block for as long as this branch
            // stays in composition, so recompositions reuse the same block.
            val resolvedConstraints = remember {
                startConstraints
            }
            Box(
                modifier = with(scope) {
                    modifier.constrainAs(start, resolvedConstraints)
                }, contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_tiny),
                    contentDescription = null,
                    tint = CloseIconTint
                )
            }
        } else {
            val modifier = Modifier
                .clip(CircleShape)
                .size(dimensionResource(id = R.dimen.default_icon_size))
                .background(closeIconColor)
            // Same rule as the unchecked branch: the end constraint block is kept once and reused
            // while this branch stays composed.
            val resolvedConstraints = remember {
                endConstraints
            }
            Box(
                modifier = with(scope) {
                    modifier.constrainAs(end, resolvedConstraints)
                }, contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_tiny),
                    contentDescription = null,
                    tint = checkIconColor
                )
            }
        }
        // Helpers changed during this composition, so the constraint set must be refreshed
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs the callback after this composition is applied, not while the
            // children are being declared.
            SideEffect(sideEffect)
        }
    }
}
