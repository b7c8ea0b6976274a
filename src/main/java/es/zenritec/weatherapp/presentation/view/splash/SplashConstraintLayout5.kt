/*
 * Emits the three gradient spacers of the splash inside a ConstraintLayoutScope supplied by the
 * caller. Each spacer is styled by splashModifier with the current UI state's splash type and its
 * matching SplashConstraintType. invoke writes the recompose trigger, resets the scope, creates
 * references and guidelines, and emits the children. It then closes the group and compares helper
 * hash codes, and a mismatch schedules respectHelperChanges through SideEffect to run after
 * composition.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.weatherapp.presentation.model.SplashConstraintType
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

/**
 * [SplashConstraintType.FirstGradient], [SplashConstraintType.SecondGradient] and
 * [SplashConstraintType.ThirdGradient] spacers
 *
 * @property recomposeTrigger Recompose trigger flag
 * @property constraintScope [ConstraintLayoutScope] instance
 * @property respectHelperChanges Respect helpers changes callback
 * @property state UI state
 */
class SplashConstraintLayout5(
    val recomposeTrigger: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val respectHelperChanges: () -> Unit,
    val state: State<SplashViewModel.UiState>
) {
    @Composable operator fun invoke(): Unit {
        recomposeTrigger.value = Unit
        val recomposition = constraintScope.resetConstraintLayout(currentComposer, -1090203565)
        val (topGuideline, middleGuideline, bottomGuideline) = constraintScope.createRefs()
        // Guidelines are fractions of the layout height from the top: on a 1000px-tall layout they
        // sit at 165, 330 and 665 px.
        val topSpace = constraintScope.createGuidelineFromTop(0.165f)
        val middleSpace = constraintScope.createGuidelineFromTop(0.33f)
        val bottomSpace = constraintScope.createGuidelineFromTop(0.665f)
        with(constraintScope) {
            Spacer(modifier = splashModifier(state.value.splashType, SplashConstraintType.FirstGradient).constrainAs(topGuideline) {
                top.linkTo(middleSpace)
                bottom.linkTo(topSpace)
            })
            Spacer(modifier = splashModifier(state.value.splashType, SplashConstraintType.SecondGradient).constrainAs(middleGuideline) {
                top.linkTo(bottomSpace)
                bottom.linkTo(middleSpace)
            })
            Spacer(modifier = splashModifier(state.value.splashType, SplashConstraintType.ThirdGradient).constrainAs(bottomGuideline) {
                // The third spacer has only its top edge constrained, to the 0.665 guideline.
                top.linkTo(bottomSpace)
            })
        }
        // Closes the group opened by resetConstraintLayout
        currentComposer.endReplaceGroup()
        // Compares against the value kept from resetConstraintLayout to detect helper changes made
        // during this composition.
        if (constraintScope.helpersHashCode != recomposition) {
            SideEffect(respectHelperChanges)
        }
    }
}
