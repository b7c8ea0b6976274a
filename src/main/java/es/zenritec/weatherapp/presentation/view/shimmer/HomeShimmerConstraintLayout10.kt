/*
 * Draws a loading placeholder of three equal circles stacked in a column inside a constraint
 * layout, each centered horizontally. The circle size and the vertical spacing are chosen from the
 * screen width type. Invoking it writes the trigger state, resets the scope, creates three refs,
 * emits one Spacer per circle and then closes the content's replace group. The middle circle is
 * linked to both of its neighbours, so where it sits depends on the other two. When the scope's
 * helpers hash differs from the one captured at the reset, onSideEffect runs after the composition
 * is applied.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * Holds what the content needs from the enclosing layout: the trigger state it writes, the scope
 * it builds refs in, and the callback that runs when the helpers change.
 */
internal class HomeShimmerConstraintLayout10(
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val screenWidthType: ScreenWidthType,
    private val isLoaded: Boolean,
) {

    @Composable
    operator fun invoke() {
        // Written before anything is emitted. Whether readers of this state are invalidated
        // depends on the equality policy chosen where the state was created.
        recomposeTrigger.value = Unit
        with(scope) {
            // The returned hash is kept so the check at the end of invoke can tell whether the
            // child block changed the helpers.
            val helpersHash = resetConstraintLayout(scope, currentComposer, 1296051326)
            val (topBox, centerBox, bottomBox) = createRefs()
            // Example: ordinal 2 gives a 16.dp gap, and any ordinal above 2 falls through to
            // 24.dp. This one value is used for every vertical margin, not only the top one.
            val topMargin = when (screenWidthType.ordinal) {
                0, 1 -> 8.dp
                2 -> 16.dp
                else -> 24.dp
            }
            // Uses the same ordinal buckets as the margin, so every circle's width and height
            // always come from one of three dimension resources.
            val boxArchHeight = when (screenWidthType.ordinal) {
                0, 1 -> dimensionResource(R.dimen.home_box_arch_height)
                2 -> dimensionResource(R.dimen.home_box_arch_large_height)
                else -> dimensionResource(R.dimen.home_box_arch_x_large_height)
            }
            val shimmerEnabled = !isLoaded
            Spacer(
                modifier = Modifier
                    .width(boxArchHeight)
                    .height(boxArchHeight)
                    .clip(CircleShape)
                    .shimmerEffect(shimmerEnabled)
                    .constrainAs(topBox) {
                        // Linking both start and end to the parent centers the top circle
                        // horizontally, and it sits topMargin below the parent's top.
                        top.linkTo(parent.top, margin = topMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            Spacer(
                modifier = Modifier
                    .width(boxArchHeight)
                    .height(boxArchHeight)
                    .clip(CircleShape)
                    .shimmerEffect(shimmerEnabled)
                    .constrainAs(centerBox) {
                        // Linking both the top and the bottom centers this circle between the bottom
                        // of the first circle and the top of the last one, minus the margins.
                        top.linkTo(topBox.bottom, margin = topMargin)
                        bottom.linkTo(bottomBox.top, margin = topMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            Spacer(
                modifier = Modifier
                    .width(boxArchHeight)
                    .height(boxArchHeight)
                    .clip(CircleShape)
                    .shimmerEffect(shimmerEnabled)
                    .constrainAs(bottomBox) {
                        // Only the bottom edge is linked vertically, so this circle sits topMargin
                        // above the parent's bottom.
                        bottom.linkTo(parent.bottom, margin = topMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
            // Ends the content's replace group.
            currentComposer.endReplaceGroup()

            // helpersHash was captured at the reset, and helpersHashCode is read from the scope
            // now, so a mismatch means the helpers changed while the children were built.
            // SideEffect delays the callback until the composition is applied.
            if (helpersHashCode != helpersHash) {
                SideEffect {
                    onSideEffect()
                }
            }
        }
    }

}
