/*
 * Draws a loading placeholder row with two icon-sized circles at the parent's start and end and a
 * rounded bar stretched between them. The bar gets its width from its links to both circles, so it
 * depends on refs created in the same call. Each invocation writes the trigger state, resets the
 * scope, emits the three Spacers and closes the content's replace group. If the scope's helpers
 * hash changed since the reset, it then schedules onSideEffect to run after composition.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * availableWidth is used as a dp margin on each side of the middle bar, not as a width.
 */
internal class HomeShimmerConstraintLayout5(
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val showShimmer: Boolean,
    private val availableWidth: Float,
) {

    @Composable
    operator fun invoke() {
        recomposeTrigger.value = Unit
        with(scope) {
            // The returned hash is kept for the comparison at the end of invoke.
            val helpersHash = resetConstraintLayout(scope, currentComposer, 261224955)
            val (shimmerStart, shimmerMiddle, shimmerEnd) = createRefs()
            // shimmerEffect always animates; this flag only picks its inverted palette, used when
            // showShimmer is false.
            val isShimmerEnabled = !showShimmer
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .clip(CircleShape)
                    .shimmerEffect(isShimmerEnabled)
                    .constrainAs(shimmerStart) { start.linkTo(parent.start) },
            )

            // Only the height is set here. The width fills the space between the links to both icons.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.default_xxx_large_dim))
                    .clip(CircleShape)
                    .shimmerEffect(isShimmerEnabled)
                    .constrainAs(shimmerMiddle) {
                        // Example: in a 300.dp parent with 24.dp icons and availableWidth of 10f,
                        // the bar gets 300 - 48 - 20 = 232.dp.
                        start.linkTo(shimmerStart.end, margin = availableWidth.dp)
                        end.linkTo(shimmerEnd.start, margin = availableWidth.dp)
                        width = Dimension.fillToConstraints
                    },
            )

            // Mirrors the start circle and is linked only horizontally, to the parent's end.
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_icon_size))
                    .clip(CircleShape)
                    .shimmerEffect(isShimmerEnabled)
                    .constrainAs(shimmerEnd) { end.linkTo(parent.end) },
            )
            // Ends the content's replace group.
            currentComposer.endReplaceGroup()

            // onSideEffect runs after composition only when the scope's helpers hash no longer
            // matches the value returned by the reset.
            if (helpersHashCode != helpersHash) {
                SideEffect {
                    onSideEffect()
                }
            }
        }
    }

}
