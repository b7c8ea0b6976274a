/*
 * Emits the children of a constraint layout for a warning detail. On tablets it emits a column
 * with an optional region-name header and the subtitle. On every device it emits the warning info
 * box below that. Each call writes the shared Unit tracker, resets the scope and keeps its old
 * helpers hash, then creates both refs and emits the children. It then closes the composer's
 * replace group and schedules the supplied side effect only when the helpers hash changed.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

/**
 * Captures the inputs of one content pass; calling the instance like a function emits the layout
 * in place of a composable content lambda.
 */
class WarningDetailBoxConstraintLayout10 (
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val isTablet: Boolean,
    private val minWidth: Dp,
    private val maxWidth: Dp,
    private val warning: WarningDisplayModel,
    private val onClick: () -> Unit,
    private val showHeader: Boolean,
) {
    @Suppress("KotlinConstantConditions", "NAME_SHADOWING")
    @Composable
    operator fun invoke() {
        // Writing the tracker makes its readers run again in the same pass
        state.value = Unit
        // Hash code of the helpers before this pass, compared below
        val previousHelpersHashCode = scope.resetConstraintLayout(currentComposer, 2063576874)
        // Read once per pass and reused: xLarge spaces the column and pads the info box on phones,
        // and med separates the header from the subtitle.
        val xLarge = dimensionResource(R.dimen.default_x_large_dim)
        val med = dimensionResource(R.dimen.default_med_dim)
        // Both refs come from this scope. On phones `box` is never given constraints, but `info`
        // still links its top to `box.bottom`.
        val (box, info) = scope.createRefs()
        // Entering the scope lets constrainAs and parent resolve against this layout.
        with(scope) {
            if (isTablet){
                Column(
                    modifier = Modifier
                        .widthIn(
                            min = dimensionResource(R.dimen.zero_dp),
                            max = dimensionResource(R.dimen.max_tablet_width)
                        )
                        .constrainAs(box) {
                            // Opposing links on both axes center the column in the parent, while
                            // widthIn caps its width at the tablet width.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both branches open with an xLarge gap, so showHeader only adds the header
                    // and the med gap above the subtitle; a null region name is shown as an empty
                    // line.
                    if (showHeader){
                        Spacer(modifier = Modifier.size(xLarge))
                        Text(
                            text = warning.regionName.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.h2,
                        )
                        Spacer(modifier = Modifier.size(med))
                    }else {
                        Spacer(modifier = Modifier.size(xLarge))
                    }
                    Text(
                        text = warning.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                    Spacer(modifier = Modifier.size(xLarge))
                }
            }
            // On tablets the gap above comes from the column's trailing spacer plus
            // default_ignored_dim padding; on phones no column exists, so xLarge top padding
            // supplies it.
            WarningInfoBox(
                modifier = Modifier
                    .widthIn(min = minWidth, max = maxWidth)
                    .padding(top = if (isTablet)dimensionResource(R.dimen.default_ignored_dim) else xLarge)
                    .constrainAs(info) {
                        top.linkTo(box.bottom)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
                chip = null,
                warning = warning,
                onClick = onClick,
            )
        }
        // Comes after every child, so the whole content lies inside the replace group it closes.
        currentComposer.endReplaceGroup()
        // Comparing after the children are emitted shows whether this pass changed any helper; if
        // it did, SideEffect runs sideEffect once the composition is applied, and otherwise
        // nothing is scheduled.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(sideEffect)
        }
    }
}
