/*
 * Lays out a full-width row with ConstraintLayout's measurer, showing one rounded surface box near
 * the start edge with a small close icon centered in it. The remembered measurer, scope,
 * constraint set and boolean state are shared with CustomSwitchMeasurePolicy. The content rebuilds
 * references on each composition and writes a trigger that the policy reads while measuring. If
 * the scope's helpers change, a side effect flips the boolean and dirties the constraint set,
 * which forces another measure pass.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.iconTint

internal class CustomSwitchContent : @Composable () -> Unit {

    /**
     * The suppression covers MultiMeasureLayout, which Compose marks as deprecated.
     */
    @Suppress("DEPRECATION")
    @Composable
    override fun invoke() {
        val density = LocalDensity.current
        // Remembered so one measurer serves both the measure policy and the semantics across
        // recompositions.
        val measurer: Measurer2 = remember { Measurer2(density) }
        val scope: ConstraintLayoutScope = remember { ConstraintLayoutScope() }
        // Starts false; only toggleChecked flips it, and the measure policy reads it to subscribe
        // to those flips.
        val state: MutableState<Boolean> = remember { mutableStateOf(false) }
        val constraintSet: ConstraintSetForInlineDsl = remember { ConstraintSetForInlineDsl(scope) }
        // Written on every content composition so the measure policy runs again
        val invalidationTrigger = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measurePolicy: MeasurePolicy =
            remember(measurer, 257) {
                CustomSwitchMeasurePolicy(
                    invalidationTrigger,
                    measurer,
                    constraintSet,
                    state
                )
            }
        // Flipping the state invalidates the measure pass that reads it, and the dirty flag marks
        // the constraint set as changed for that pass.
        val toggleChecked: () -> Unit = {
            state.value = !state.value
            constraintSet.knownDirty = true
        }
        MultiMeasureLayout(
            content = {
                invalidationTrigger.value = Unit
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                val references = scope.createRefs()
                val (icon, fill) = references
                val modifier = scope.run {
                    // The fill box uses CustomSwitchStartConstraint: its start sits 4.dp from the
                    // parent start, and its top and bottom are tied to the parent so it is
                    // centered vertically.
                    Modifier
                        .constrainAs(fill, CustomSwitchStartConstraint)
                        .background(MaterialTheme.colors.surface)
                        .size(dimensionResource(R.dimen.default_icon_size))
                        .clip(RoundedCornerShape(100.dp))
                }
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_tiny),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.default_small_icon_size)),
                        tint = iconTint
                    )
                }
                // Helpers changed during composition: rebuild the constraints
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    // SideEffect defers the toggle until the composition has been applied, so
                    // state is not written during composition itself.
                    SideEffect(toggleChecked)
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .semantics(false) {
                    // Exposes the measurer as the design-info provider semantics property on this
                    // layout.
                    this.designInfoProvider = measurer
                },
            measurePolicy = measurePolicy
        )
    }
}
