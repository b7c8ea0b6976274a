/*
 * Dispatches on the integer kind to one of several unrelated two-argument bodies, each casting the
 * captured value to the type it needs. Kind 0 passes a saver, scope and state to a helper. Kind 1
 * measures and places a row of tabs. Kind 2 updates a region-details fragment's path and title.
 * Kind 3 preloads one ad view per parameter set from a splash activity, and any other kind folds
 * coroutine context elements while checking which job emits into a flow. A kind that does not
 * match the argument or captured types fails with ClassCastException at the first cast.
 */
package androidx.lifecycle.viewmodel.compose

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.component.ContentLambda
import es.zenritec.core.presentation.extensions.showDebugDialog
import es.zenritec.coretemp.presentation.ads.PreloadAd
import es.zenritec.pollen.databinding.PollenRegionDetailsFragmentBinding
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsFragment
import es.zenritec.weatherapp.presentation.view.ResultMapper
import es.zenritec.weatherapp.presentation.view.splash.PreloadListener
import es.zenritec.weatherapp.presentation.view.splash.SplashActivity
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

import timber.log.Timber

/**
 * The captured value and kind are both fixed at construction, so each instance always runs the
 * same case.
 */
class MultiCaseFunction2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns whatever the chosen case yields: the helper's result for kind 0, a measure result
     * for kind 1, Unit for kinds 2 and 3, and an Int for the fold case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as SaverScope
                val p2 = p2 as MutableState<*>
                SavedStateHandleSaverKt.b(
                    captured as Saver<*, *>,
                    p1,
                    p2
                )
            }

            1 -> {
                val p1 = p1 as SubcomposeMeasureScope
                val p2 = p2 as Constraints
                val availableWidth = p2.maxWidth
                // All tab content is subcomposed under one slot id, so every measurable returned
                // here is treated as a tab.
                val measurables = p1.subcompose("tabs", captured as @Composable () -> Unit)
                val tabCount = measurables.size
                val minimumIntrinsicWidthUsed = measurables.sumOf { it.minIntrinsicWidth(p2.maxHeight) }
                // Width left over after every tab got its minimum intrinsic width, shared evenly between tabs
                val extraSpace = availableWidth - minimumIntrinsicWidthUsed

                val tabPlaceables = measurables.map { measurable ->
                    val intrinsicWidth = measurable.minIntrinsicWidth(p2.maxHeight)
                    // For example, with a max width of 300 and tabs whose minimum widths are 50,
                    // 60 and 70, the extra space is 120 and the tabs get 90, 100 and 110. Integer
                    // division drops any remainder, so 100 extra over 3 tabs gives 33 each. With
                    // no tabs this lambda never runs, so the division by tabCount never sees zero.
                    val targetWidth = intrinsicWidth + (extraSpace / tabCount)
                    // Setting minWidth to 0 lets a tab come out narrower than its target. A
                    // negative extra space shrinks the targets, and coerceIn keeps each one
                    // between 0 and the full width.
                    measurable.measure(
                        p2.copy(minWidth = 0, maxWidth = targetWidth.coerceIn(0, availableWidth))
                    )
                }

                // The row is as tall as its tallest tab, and 40 is used only when there are no
                // tabs.
                val maxTabHeight =
                    tabPlaceables.maxOfOrNull { it.height } ?: 40

                // The layout always spans the full maxWidth, whatever total width the tabs
                // reached.
                p1.layout(availableWidth, maxTabHeight, placementBlock = ContentLambda(tabPlaceables, 0))
            }

            2 -> {
                val p1 = p1 as String
                val p2 = p2 as String
                val fragment = captured as PollenRegionDetailsFragment
                // An empty second argument leaves the base path untouched and skips the refresh. A
                // non-empty one is assigned before the refresh runs. The title is then set from
                // the first argument in every case, and binding must be non-null or the !! throws.
                p2.takeIf { it.isNotEmpty() }?.let {
                    fragment.basePath = it
                    fragment.refreshAdsAndAnalytics()
                }
                (fragment.binding!! as PollenRegionDetailsFragmentBinding).headerView.binding.titleText.text =
                    p1
                Unit
            }

            3 -> {
                val p1 = p1 as List<AdsParamDisplayModel>
                val p2 = p2 as Boolean
                val activity = captured as SplashActivity
                // Each parameter set's index in the list is also the position its ad view is
                // registered at.
                p1.forEachIndexed { i, adsParams ->
                    if (p2) {
                        try {
                            activity.showDebugDialog(
                                "Google Ad Mobile Call",
                                adsParams.toString()
                            )
                        } catch (e: Exception) {
                            Firebase.crashlytics.recordException(e)
                            Timber.k("ADS_TEST")
                            Timber.e(e)
                            Timber.k("ADS_TEST")
                            Timber.b("Error while showing ad dialog!")
                        }
                    }

                    // The ad layout is inflated without a parent. Any exception while inflating or
                    // loading is caught per item, so later items are still tried.
                    try {
                        LayoutInflater.from(activity.applicationContext)
                            .inflate(R.layout.ad_card_view, null, false)?.let {
                                it.findViewById<AdManagerAdViewLayout>(R.id.publisher_ad_view)?.let { adView ->
                                    if ((activity.getViewModel() as SplashViewModel).adInteractor.isNotNull()) {
                                        PreloadAd.preloadedAds.add(i, adView)
                                        // A listener is built only when the interactor enables it;
                                        // otherwise the load is requested with a null listener.
                                        val preloadListener =
                                            if ((activity.getViewModel() as SplashViewModel).adInteractor.isPreloadListenerEnabled()) {
                                                PreloadListener(
                                                    adView,
                                                    activity,
                                                    adsParams
                                                )
                                            } else {
                                                null
                                            }
                                        (activity.getViewModel() as SplashViewModel).adInteractor.loadAd(
                                            adView,
                                            adsParams,
                                            preloadListener,
                                            ResultMapper(7)
                                        )
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        Timber.k("ADS_TEST")
                        Timber.d("preload ad error")
                        Timber.k("ADS_TEST")
                        Timber.e(e)
                        Firebase.crashlytics.recordException(e)
                    }
                }
                Unit
            }

            else -> {
                // Counts context elements shared with the collector's context; Int.MIN_VALUE marks a mismatch
                val p1 = p1 as Int
                // In this fold, p1 is the running count and p2 is the next element of the emitting
                // context.
                val p2 = p2 as CoroutineContext.Element
                val key = p2.key
                val collector =
                    captured as SafeCollector<*>
                val elementKey = collector.h[key]
                // The Job key gets a special check: the emitting job, after skipping scope
                // coroutines, must be the job the collector expects.
                if (key === Job) {
                    val parent = elementKey as Job?
                    // Walks up through scope coroutines to find the job that emitted
                    var current: Job? = p2 as Job
                    var job: Job? = null
                    while (current != null) {
                        // The walk stops at the expected parent, or at the first job that is not a
                        // scope coroutine.
                        if (current === parent || current !is ScopeCoroutine<*>) {
                            job = current
                            break
                        }
                        // The walk moves to the parent of the current job's child handle. A
                        // missing handle ends the loop with job still null.
                        val handle = JobSupport.c.get(current) as ChildHandle?
                        current = handle?.parent
                    }
                    // This throws when the walk ends at another job, for example a separately
                    // launched child that is not a scope coroutine. It also throws when the walk
                    // ends at null while a parent is expected.
                    if (job !== parent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $job, expected child of $parent.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job adds one only when the collector has a job, so both being
                    // null leaves the count unchanged.
                    if (parent != null) p1 + 1 else p1
                } else if (p2 !== elementKey) {
                    // Elements are compared by identity, so an equal but distinct instance also
                    // counts as a mismatch.
                    Integer.MIN_VALUE
                } else p1 + 1
            }
        }
    }
}
