/*
 * Composable content that places one constrained child in an outer ConstraintLayoutScope and lays
 * out a nested shimmer body with its own Measurer2. It creates a reference and constrains it with
 * a bounds block keyed on the paddings. It then remembers a measurer, a nested scope, an inline
 * constraint set, a Boolean flag and a never-equal trigger state. The measure policy, the toggle
 * lambda and the nested content receive overlapping parts of this state. After the layout is
 * emitted, it compares the helpers hash with the one taken at the start.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.extensions.ScreenWidthType

private class HomeShimmerInlinedLayoutContent(
    private val stateHolder: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val startPadding: Float,
    private val endPadding: Float,
    private val expanded: Boolean,
    private val verticalSpacing: Float,
    private val screenWidthType: ScreenWidthType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This assignment runs on every invocation; whether readers are notified depends on the
        // equality policy the caller gave stateHolder.
        stateHolder.value = Unit
        // The returned hash is kept so it can be compared with the value read after the nested
        // layout has been emitted.
        val helpersHash = scope.resetConstraintLayout(1760589517)
        val tempRef = scope.createRef()

        val layoutModifier = with(scope) {
            Modifier.constrainAs(
                ref = tempRef,
                constrainBlock = remember(startPadding, endPadding) {
                    // Rebuilt only when startPadding or endPadding changes; otherwise the same
                    // block instance is reused across recompositions.
                    HomeShimmerBoundsLambda(startPadding, endPadding)
                },
            )
        }

        // The result is cast to Density, so a value of any other type fails here with
        // ClassCastException.
        val density = consumeDensity(-1003410150, 212064437) as Density
        // Remembered without keys, so one Measurer2, built from the first density read, is reused
        // on every recomposition.
        val measurer = remember { Measurer2(density) }
        val scopeState = remember { ConstraintLayoutScope() }

        val cacheFlag = remember { mutableStateOf(false) }
        // Built over scopeState, so the nested scope and this constraint set stay paired for as
        // long as this composition position lives.
        val constraintSet = remember { ConstraintSetForInlineDsl(scopeState) }
        // Setting this to Unit must always notify readers, hence the never-equal policy.
        val triggerState = remember { mutableStateOf(Unit, neverEqualPolicy()) }

        // The policy gets the trigger state, the measurer, the constraint set and cacheFlag; it is
        // rebuilt only if the measurer instance changes.
        val measurePolicy = remember(measurer, 0b100000001) {
            HomeShimmerNestedMeasurePolicy(triggerState, measurer, constraintSet, cacheFlag)
        }
        val updateLambda = remember {
            HomeShimmerNestedToggleLambda(cacheFlag, constraintSet)
        }
        val semanticsBlock = remember(measurer) {
            HomeShimmerNestedSemanticsLambda(measurer)
        }

        // The semantics block is chained after the constrainAs modifier, so both apply to the same
        // layout node.
        val finalModifier = layoutModifier.semantics(properties = semanticsBlock)

        MultiMeasureLayout(
            modifier = finalModifier,
            content = HomeShimmerNestedLayoutContent(
                triggerState,
                scopeState,
                updateLambda,
                expanded,
                startPadding,
                verticalSpacing,
                screenWidthType,
            ),
            measurePolicy = measurePolicy,
        )

        // SideEffect runs only after the composition is applied, so the callback fires after a
        // composition in which the two hashes differ and not at all when they match.
        if (scope.endGroupsAndGetHelpersHashCode() != helpersHash) {
            SideEffect(sideEffect)
        }
    }
}
