/*
 * Emits constraint layout content for a warning: the region name as a title, or an empty spacer in
 * that slot, with the warning info box a large margin below it. Each call writes the Unit tracker,
 * resets the scope and keeps the old helpers hash. It then emits both children, closes the replace
 * group and schedules sideEffect only when the helpers hash changed.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.coretemp.presentation.model.WarningDisplayModel

class WarningDetailBoxConstraintLayout5 (
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val showTitle: Boolean,
    private val warning: WarningDisplayModel,
    private val maxWidth: Dp,
    private val minWidth: Dp,
    private val onClick: () -> Unit,
){
    @Suppress("KotlinConstantConditions")
    @Composable
    operator fun invoke() {
        // Writing the tracker makes its readers run again in the same pass
        state.value = Unit
        // Hash code of the helpers before this pass, compared below
        val previousHelpersHashCode = scope.resetConstraintLayout(currentComposer, 833251650)
        val large = dimensionResource(R.dimen.default_large_dim)
        // The title ref is bound in both branches, so the info box can always link to
        // title.bottom.
        val (title, info) = scope.createRefs()
        with(scope) {
            if (showTitle) {
                Text(
                    text = warning.regionName.orEmpty(),
                    modifier = Modifier.constrainAs(title) {
                        // Vertical links to both parent edges center the title, and a large margin
                        // on each side keeps it away from the horizontal edges.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = large)
                        start.linkTo(parent.start, margin = large)
                        // Wraps the text but never exceeds maxWidth, so a title wider than that
                        // wraps onto more lines.
                        width = Dimension.preferredWrapContent
                            .atMost(maxWidth)
                        height = Dimension.preferredWrapContent
                    },
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h3,
                )
            } else {
                // The spacer has no size of its own, so title.bottom stays at the parent's top and
                // the info box starts one large margin below it.
                Spacer(
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    }
                )
            }
            WarningInfoBox(
                modifier = Modifier
                    .widthIn(
                        max = maxWidth,
                        min = minWidth,
                    )
                    .constrainAs(info) {
                        top.linkTo(title.bottom, margin = large)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
                chip=null,
                warning = warning,
                onClick = onClick,
            )
        }
        currentComposer.endReplaceGroup()
        // Only a pass that changed the helpers hash registers sideEffect, which runs after the
        // composition is applied.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(sideEffect)
        }

    }
}
