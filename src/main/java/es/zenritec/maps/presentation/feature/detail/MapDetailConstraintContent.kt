/*
 * Lays out the map detail screen inside a ConstraintLayout scope: a tab bar, a divider and a pager
 * sit top to bottom above a bottom slot. That slot holds a fixed-height nested constraint layout
 * for coast maps and an empty spacer otherwise. The number of tabs and pages comes from the map
 * type ids in the UI state. Tapping a tab animates the pager, and swiping by hand is disabled. The
 * nested layout takes its measurer, scope, constraint set, trigger, policy, toggle and semantics
 * from the composer's remembered slots when they are present. Closing the group and comparing the
 * helpers hash code runs the supplied side effect whenever the helpers changed.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Composable content for the constraint-based map detail layout
internal class MapDetailConstraintContent(
    val visibleState: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val sideEffect: () -> Unit,
    val uiState: State<MapDetailViewModel.UiState>,
    val fragment: MapDetailFragment,
    val coroutineScope: CoroutineScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        visibleState.value = Unit
        // Opens the layout group that is closed before the helpers hash code check
        val helpersHashCode = resetConstraintLayout(scope, `$composer`, 1442532)
        with(scope) {
            // Destructures the first three references from one createRefs call; the bottom slot
            // gets its own reference from a second call, so each branch below can link to
            // snackBarRef.
            val tabBar = scope.createRefs()
            val tabBarRef = tabBar.component1()
            val displayContainerRef = tabBar.component2()
            val separatorRef = tabBar.component3()
            val snackBarRef = scope.createRefs().component1()

            val uiStateSnapshot = uiState
            // The page count lambda reads the state again each time it is asked, so three map type
            // ids give three pages, while a missing model or a missing second value gives zero.
            val pagerState =
                rememberPagerState(pageCount = {
                    uiStateSnapshot.value.mapTypeDisplayModel
                        ?.second
                        ?.mapTypeIds
                        ?.count() ?: 0
                })
            val mapTypes =
                uiStateSnapshot.value.mapTypeDisplayModel
                    ?.second

            // Without map types, only a surface-coloured spacer is placed, on tabBarRef, and the
            // divider and pager references stay unused.
            if (mapTypes != null) {
                val selectedIndex = pagerState.currentPage
                // Each id becomes a tab that carries its index and a resolved title; only the
                // index equal to the current page is flagged selected, so ids [waveheight,
                // seatemp] on page 1 give false, true.
                val tabItems =
                    mapTypes.mapTypeIds.mapIndexed { index, type ->
                        val name = resolveTabTitle(fragment, type)
                        AnimatedTabItemDisplayModel.MapsAnimatedTabItem(
                            type,
                            index,
                            name,
                            index == selectedIndex,
                        )
                    }
                // Tab bar with one tab per map type
                AnimatedScrollTabBar(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(tabBarRef) {
                                top.linkTo(parent.top, margin = 0.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                    selectedItem = selectedIndex,
                    items = tabItems,
                    onTabItemClicked = { index, _ ->
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it is launched in the supplied
                            // scope; the selected tab then follows pagerState.currentPage on the
                            // next recomposition.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                )
                HorizontalDivider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(separatorRef) {
                                top.linkTo(tabBarRef.bottom)
                            },
                    false,
                )
                // With userScrollEnabled false, pages change only through tab clicks, which keeps
                // the tab bar and the pager in step.
                HorizontalPager(
                    state = pagerState,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(displayContainerRef) {
                                top.linkTo(separatorRef.bottom)
                                // Linking both edges stretches the pager between the divider and
                                // the bottom slot, whichever content that slot holds.
                                bottom.linkTo(snackBarRef.top)
                            },
                    userScrollEnabled = false,
                ) { page ->
                    val activeMapType =
                        mapTypes.mapTypeIds.elementAtOrNull(page) ?: return@HorizontalPager
                    MapDetailMapDisplayContainer(
                        mapTypeModel = mapTypes,
                        selectedMapType = activeMapType,
                        pageIndex = page,
                        isCurrentPage = pagerState.currentPage == page,
                        onMapInitialized = { googleMap -> fragment.moveCameraToMarker(googleMap) },
                        onNewLocationReceived = { coordinates -> fragment.moveCameraToNewLocation(coordinates) },
                        skewTViewModel = fragment.skewTSharedViewModel,
                        onRetryLoadSkewT = { fragment.retryLoadSkewT() },
                    )
                }
            } else {
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface)
                            .constrainAs(tabBarRef) {
                                top.linkTo(parent.top, margin = 0.dp)
                                bottom.linkTo(snackBarRef.top)
                                // fillToConstraints makes the spacer span from the parent top down
                                // to the bottom slot, so the whole area is covered while no map
                                // types exist.
                                height = Dimension.fillToConstraints
                            },
                )
            }
            // Coast maps get the fixed-height nested layout in the bottom slot; every other map
            // gets a spacer that is only linked to the parent bottom, so snackBarRef still anchors
            // the pager's bottom edge.
            if (uiStateSnapshot.value.isCoastMap) {
                val bannerModifier =
                    Modifier
                        .height(
                            height = dimensionResource(R.dimen.old_section_recycler_list_height),
                        ).constrainAs(snackBarRef) {
                            bottom.linkTo(parent.bottom)
                        }
                // Opens the inner layout group and reads the local density
                val density = consumeDensity(-1003410150, `$composer`, 212064437) as Density
                // Slots are read by position, so these rememberedValue calls must keep the same
                // order on every composition; a slot equal to Composer.Empty means that nothing is
                // stored there yet.
                val rememberedMeasurer = `$composer`.rememberedValue()
                val measurer =
                    (if (rememberedMeasurer == Composer.Empty) h_2.h(density, `$composer`) else rememberedMeasurer) as Measurer2
                val rememberedScope = `$composer`.rememberedValue()
                val innerScope =
                    (if (rememberedScope == Composer.Empty) h_2.f(`$composer`) else rememberedScope) as ConstraintLayoutScope
                var rememberedRefresh = `$composer`.rememberedValue()
                // The refresh flag starts false and is stored once, so the toggle and the policy
                // share the same state object.
                if (rememberedRefresh == Composer.Empty) {
                    rememberedRefresh = mutableStateOf(false)
                    `$composer`.updateRememberedValue(rememberedRefresh)
                }
                @Suppress("UNCHECKED_CAST")
                val refreshState = rememberedRefresh as MutableState<Boolean>
                val rememberedConstraintSet = `$composer`.rememberedValue()
                val constraintSet =
                    (
                        if (rememberedConstraintSet == Composer.Empty) {
                            h_2.g(`$composer`, innerScope)
                        } else {
                            rememberedConstraintSet
                        }
                    ) as ConstraintSetForInlineDsl
                val rememberedTrigger = `$composer`.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val remeasureTrigger =
                    (if (rememberedTrigger == Composer.Empty) h_2.e(Unit, `$composer`) else rememberedTrigger) as MutableState<Unit>
                // The policy is rebuilt and stored when the measurer instance differs from the
                // last composition or when the slot is empty; otherwise the stored policy is
                // reused.
                val policyChanged = `$composer`.changedInstance(measurer) or `$composer`.changed(257)
                var policy = `$composer`.rememberedValue()
                if (policyChanged || policy == Composer.Empty) {
                    policy = MapDetailMeasurePolicy(remeasureTrigger, measurer, constraintSet, refreshState)
                    `$composer`.updateRememberedValue(policy)
                }
                // The toggle is created once and never replaced, so it keeps the refresh state and
                // the constraint set it first received.
                var toggle = `$composer`.rememberedValue()
                if (toggle == Composer.Empty) {
                    toggle = MapDetailExpandToggle(refreshState, constraintSet)
                    `$composer`.updateRememberedValue(toggle)
                }
                val measurerChanged = `$composer`.changedInstance(measurer)
                var semanticsAction = `$composer`.rememberedValue()
                // The semantics block depends only on the measurer, so it is rebuilt only when
                // that instance changes.
                if (measurerChanged || semanticsAction == Composer.Empty) {
                    semanticsAction = MapDetailInnerLayoutSemantics(measurer)
                    `$composer`.updateRememberedValue(semanticsAction)
                }
                @Suppress("UNCHECKED_CAST")
                MultiMeasureLayout(
                    modifier = bannerModifier.semantics(properties = semanticsAction as SemanticsPropertyReceiver.() -> Unit),
                    content =
                        rememberComposableLambda(
                            1200550679,
                            true,
                            MapDetailInnerLayoutContent(remeasureTrigger, innerScope, toggle as () -> Unit, fragment),
                        ) as @Composable () -> Unit,
                    measurePolicy = policy as MeasurePolicy,
                )
                // Closes the group that consumeDensity opened; without this call the composer's
                // group stack would be unbalanced when the outer group is closed.
                `$composer`.endReplaceGroup()
            } else {
                Spacer(
                    modifier =
                        Modifier.constrainAs(snackBarRef) {
                            bottom.linkTo(parent.bottom)
                        },
                )
            }
        }
        // Pairs with resetConstraintLayout at the top, which is why each branch above first closes
        // its own inner group.
        `$composer`.endReplaceGroup()
        // A differing hash means that the helpers changed during this composition, so the callback
        // is scheduled to run after the composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(sideEffect)
        }
    }

    /**
     * Turns a map type id into a display title: the three coast ids map to their own string names
     * and every other id maps to map_temperature, which is then looked up by name in the
     * fragment's package. For example, seatemp resolves through coast_seatemp. When the fragment
     * has no context, the raw id is returned.
     */
    private fun resolveTabTitle(
        fragment: MapDetailFragment,
        tabId: String,
    ): String =
        try {
            val context = fragment.context
            if (context == null) {
                tabId
            } else {
                val resources = fragment.context?.resources
                val resId =
                    if (resources == null) {
                        -1
                    } else {
                        fragment.getViewModel() as MapDetailViewModel
                        val resName =
                            when (tabId) {
                                "waveheight" -> "coast_waveheight"
                                "seatemp" -> "coast_seatemp"
                                "seawind" -> "coast_seawind"
                                else -> "map_temperature"
                            }
                        val packageName =
                            fragment.context
                                ?.packageName
                        // getIdentifier returns 0 when no string has that name; getString then
                        // throws, and the catch below falls back to the raw id.
                        resources.getIdentifier(resName, "string", packageName)
                    }
                context.getString(resId) ?: tabId
            }
        } catch (e: Exception) {
            // Any failure is recorded and the raw id is returned, so a missing resource leaves the
            // tab with its id as its title and does not stop the tab bar from composing.
            Firebase.crashlytics.recordException(e)
            tabId
        }
}
