/*
 * Composes the content of a ConstraintLayout on the weather detail screen. After resetting the
 * layout scope, it creates one reference and constrains one child to it: an AnimatedTabBar when
 * the UI state holds optionTabBarInfo, or else a full-width spacer. Each lambda the children need
 * is kept in the composer's remembered slots and is rebuilt only when one of its inputs reports a
 * change. Once the children are emitted, the helpers hash code is compared with the value returned
 * by resetConstraintLayout, and onSideEffect is scheduled when the two differ.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import com.google.ads.interactivemedia.v3.internal.a_2
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.coretemp.presentation.compose.component.AnimatedTabBar
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the constraint layout: the tab bar, or a spacer of the same height when there is no tab info.
 */
internal class ConstraintContentLambda(
    private val resetState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val tabUiState: State<WeatherDetailViewModel.UiState>,
    private val onTabSelected: Function1<Int, Unit>,
    private val tabPadding: Float,
    private val viewModel: WeatherDetailViewModel,
    private val onPrimaryAction: () -> Unit,
    private val onTabChanged: Function1<Int, Unit>,
    private val onDismiss: () -> Unit,
    private val expandedState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Composes unless the two low bits of p2 are 0b0010 and the composer is skipping. For
        // example, p2 = 0b0110 masks to 0b0010, so a skipping composer jumps to the group end,
        // while p2 = 0b0001 always composes.
        if (p2 and 0b0011 != 0b0010 || !p1.skipping) {
            // Trace events start only when a trace is running, and each start is paired with
            // traceEventEnd after the content runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    p2,
                    -0b0001,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            val content = {
                resetState.value = Unit
                val state = scope.resetConstraintLayout(p1, 1228597800)
                val tabBarRef = scope.createRef()
                val tabInfo = tabUiState.value.optionTabBarInfo
                p1.startReplaceGroup(39633884)
                var activeKey: Any? = null
                tabInfo?.let { model ->
                    val initPos =
                        model.tabs.firstOrNull { it.isSelected }?.index ?: model.initPos

                    // Marks that the tab bar branch ran, and the spacer branch below checks it for
                    // null. The value stays Unit, so the LaunchedEffect key does not change across
                    // recompositions.
                    activeKey = Unit
                    p1.startReplaceGroup(-1746271574)
                    // Uses or instead of || so that both changed calls always run and each records
                    // its current value for the next comparison.
                    val invalid = p1.changed(initPos) or p1.changed(onTabSelected)
                    var rememberedValue = p1.rememberedValue()
                    // Composer.Empty means nothing has been stored yet, so the first composition
                    // always creates the lambda.
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = WeatherDetailLaunchedEffectLambda(initPos, expandedState, onTabSelected, null)
                        p1.updateRememberedValue(rememberedValue)
                    }
                    p1.endReplaceGroup()
                    LaunchedEffect(activeKey, rememberedValue as suspend CoroutineScope.() -> Unit, p1, 0b0110)
                    val defaultPadding = dimensionResource(
                        R.dimen.default_med_dim,
                        p1,
                        0,
                    )

                    val tabHeight = dimensionResource(
                        R.dimen.animated_tab_bar_height,
                        p1,
                        0
                    )

                    p1.startReplaceGroup(-1633490746)
                    // The horizontal margin block depends only on the two paddings, so it is
                    // rebuilt whenever either one changes.
                    val invalid2 = p1.changed(defaultPadding) or p1.changed(tabPadding)
                    var rememberedValue2 = p1.rememberedValue()
                    if (invalid2 || rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = WeatherDetailHorizontalMarginLambda(defaultPadding, tabPadding)
                        p1.updateRememberedValue(rememberedValue2)
                    }
                    p1.endReplaceGroup()

                    // Attaches the remembered margin block to tabBarRef as the tab bar's
                    // constraints.
                    val tabModifier = scope.constrainAs(
                        Modifier,
                        tabBarRef,
                        rememberedValue2 as ConstrainScope.() -> Unit
                    )

                    p1.startReplaceGroup(-1224400529)
                    // changedInstance compares the view model by identity, while the callbacks are
                    // compared with changed; a change in any of them rebuilds the tab bar content
                    // lambda.
                    val invalid3 = p1.changedInstance(viewModel) or
                            p1.changed(onPrimaryAction) or
                            p1.changed(onTabSelected) or
                            p1.changed(onTabChanged) or
                            p1.changed(onDismiss)
                    var rememberedValue3 = p1.rememberedValue()
                    if (invalid3 || rememberedValue3 === Composer.Empty) {
                        rememberedValue3 = WeatherDetailTabBarLambda(
                            viewModel,
                            onPrimaryAction,
                            onTabChanged,
                            onDismiss,
                            onTabSelected,
                            expandedState
                        )
                        p1.updateRememberedValue(rememberedValue3)
                    }
                    p1.endReplaceGroup()


                    // The active tab is initPos: the index of the first tab marked selected, or
                    // model.initPos when no tab is selected.
                    AnimatedTabBar(
                        modifier = tabModifier,
                        activeTabIndex = initPos,
                        tabs = model.tabs,
                        height = tabHeight,
                        content = rememberedValue3 as WeatherDetailTabBarLambda,
                        composer = p1,
                        changed = 0b0
                    )
                }

                p1.endReplaceGroup()
                p1.startReplaceGroup(39633675)

                // Without tab info, a spacer keeps the tab bar's height
                if (activeKey == null) {
                    val sizedModifier = a_2.e(
                        R.dimen.animated_tab_bar_height,
                        0,
                        1849434622,
                        p1,
                        Modifier.fillMaxWidth()
                    )
                    // WeatherDetailSpacerConstraint is a single object, so it is stored once and
                    // never checked for changes.
                    var rememberedValue4 = p1.rememberedValue()
                    if (rememberedValue4 === Composer.Empty) {
                        rememberedValue4 = WeatherDetailSpacerConstraint
                        p1.updateRememberedValue(rememberedValue4)
                    }
                    p1.endReplaceGroup()

                    // The spacer is constrained to the same tabBarRef, so it takes the reference
                    // the tab bar would otherwise use.
                    val spacerModifier = scope.constrainAs(
                        sizedModifier,
                        tabBarRef,
                        rememberedValue4 as ConstrainScope.() -> Unit
                    )
                    Spacer(spacerModifier, p1, 0)
                }

                val endRes = p1.endGroupsAndGetHelpersHashCode(scope)
                if (endRes != state) {
                    // SideEffect runs onSideEffect after the composition is applied, and only on
                    // passes where the hash differs from the one taken at reset.
                    SideEffect(onSideEffect, p1, 0b0110)
                }
            }

            // The content lambda is built and invoked at once, so all of its groups open and close
            // within this call.
            content()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed for this group, so the output of the last composition is kept.
            p1.skipToGroupEnd()
        }
    }
}
