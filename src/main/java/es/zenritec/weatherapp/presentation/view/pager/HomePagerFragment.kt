/*
 * Hosts the swipeable home carousel. It observes the view model's page list, builds a
 * HomePagerAdapter over it and keeps ViewPager2 on the stored current position. A single
 * page-change callback keeps users off a locked first page, tracks swipes and interstitials, and
 * resumes the second page once. Pages are reached through a position-keyed table of weak
 * references. The same observation step schedules the tooltip and registers a location receiver
 * that reapplies arguments when no pages exist.
 */
package es.zenritec.weatherapp.presentation.view.pager

import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.LocationBroadcastReceiver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.getMainRegion
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.showWithNoSwipe
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.weatherapp.databinding.HomePagerFragmentBinding
import es.zenritec.weatherapp.presentation.view.HomeFragment
import es.zenritec.weatherapp.presentation.viewmodel.HomePagerViewModel
import java.lang.ref.WeakReference
import java.util.Hashtable

/**
 * Fragmento del carrusel
 */
@AndroidEntryPoint(BaseFragment::class)
@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class HomePagerFragment :
    Hilt_HomePagerFragment<HomePagerViewModel, HomePagerFragmentBinding>() {
    //region @Mottos

    companion object {
        /**
         * Trackea la acción de swiping entre fragmentos en el homePager.
         */
        fun trackSwipe(homePagerFragment: HomePagerFragment, inst: HomePagerDisplayModel) {
            // An interstitial is shown only when the interactor returns one; the analytics event
            // is sent either way.
            homePagerFragment.interstitialInteractor.getInterstitialAd()?.let {
                homePagerFragment.displayInterstitial(it)
            }
            val screenName = homePagerFragment.analyticsHelper.getScreenName()
            val poi = inst.poi
            // Without a poi, locationType is empty and province and productLocation are null;
            // province is the URL of the main region in the poi's region list.
            val eventTrackDisplayModel = EventTrackDisplayModel(
                event = "click",
                interactionElement = "swipe",
                interactionAction = "swipe_order",
                interactionLocation = screenName,
                locationType = poi?.type ?: "",
                province = poi?.regionList?.getMainRegion()?.url,
                productLocation = poi?.url,
                interactionActionDetail = "swipe_order_favorite_home"
            )
            homePagerFragment.trackEvent(eventTrackDisplayModel)
        }
    }

    //endregion @Mottos

    //region @Patterns

    override val bindingInflater: (LayoutInflater) -> HomePagerFragmentBinding =
        HomePagerFragmentBinding::inflate

    //endregion @Patterns

    //region @Attributes
    override fun getDefaultAdPosition(): Int = -1

    var tooltip: Balloon? = null

    /**
     * Kept so the callback can be unregistered before a rebuilt adapter registers a new one; null
     * when none is registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    //endregion @Attributes
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    fun dismissTooltip() {
        // Only hides the balloon's content view, and the instance stays in tooltip; nothing
        // happens when tooltip or its window is null.
        tooltip?.bodyWindow?.contentView?.setGone()
    }

    /**
     * Filled by HomePagerAdapter as pages are created, keyed by position; values are weak, so an
     * entry can yield null once its fragment is collected.
     */
    private val fragments: Hashtable<Int, WeakReference<HomeFragment>> = Hashtable()

    override fun onDestroy() {
        try {
            // Exceptions here are reported to Crashlytics so super.onDestroy still runs.
            fragments?.clear()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        super.onDestroy()
    }

    fun refreshCurrentPage() {
        // Keyed by the pager's current item; if that page was never created or has been collected,
        // nothing is refreshed.
        val currentFragment =
            fragments?.get(binding.homePager.currentItem)?.get()
        currentFragment?.refreshCurrentPage()
    }

    override fun observeViewModel() {
        // If the pager already has an adapter, all its pages are rebound before observation
        // starts.
        binding.homePager.adapter.also { it?.notifyDataSetChanged() }
        // The adapter is rebuilt only for a non-empty list when the pager has none yet or the view
        // model holds a pending update; otherwise an emission only restores the current position
        // below.
        viewModel.pages.diff(
            viewLifecycleOwner,
            { it }
        ) { data ->
            if (data.isNotEmpty() && (binding.homePager.adapter == null || viewModel.pendingUpdate.isNotNull())) {
                // The adapter follows the view lifecycle of this fragment.
                val lifecycle = viewLifecycleOwner.lifecycle
                val fragmentManager = childFragmentManager
                val adapter =
                    HomePagerAdapter(
                        lifecycle,
                        fragmentManager,
                        data,
                        fragments
                    )
                // True only with two or more pages.
                val order = data.size > 1
                binding.homePager.showWithNoSwipe(adapter, order, null)
                // Removing the previous callback first keeps at most one registered, so swipes are
                // not tracked twice after a rebuild.
                pageChangeCallback?.let { binding.homePager.unregisterOnPageChangeCallback(it) }
                pageChangeCallback = null
                // The callback is installed only when showWithNoSwipe left user input enabled.
                if (binding.homePager.isUserInputEnabled) {
                    val callback = object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            // Con la primera página bloqueada se vuelve siempre a la segunda
                            if (position == 0 && viewModel.lockFirstPage && positionOffset > 0.9f) {
                                // Position 0 with an offset above 0.9, such as 0.95 mid-drag,
                                // means the pager is nearly on page 1, so it jumps there without
                                // animation.
                                viewModel.currentPosition = 1
                                binding.homePager.setCurrentItem(1, false)
                            } else if (position == 0 && viewModel.lockFirstPage && binding.homePager.currentItem == 1) {
                                // Position 0 while the current item is still 1 means a drag back
                                // toward the locked page, so the pager is held on page 1.
                                viewModel.currentPosition = 1
                                binding.homePager.setCurrentItem(1, false)
                            }
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // A currentPosition of -1 means nothing was selected yet, so the first
                            // selection and reselecting the same page are not counted as swipes.
                            if (viewModel.currentPosition != -1 && viewModel.currentPosition != position) {
                                try {
                                    // Any failure in this tracking block is reported to
                                    // Crashlytics instead of interrupting the selection.
                                    viewModel.configurationUseCase.setBoolean(
                                        "is_home_swipe",
                                        true
                                    )
                                    trackSwipe(this@HomePagerFragment, data[position])
                                    // otherInfo is the 1-based page number up to 3: position 0
                                    // gives "1", 2 gives "3", and 3 or later gives "3+".
                                    trackIntelligentEvent(
                                        IntelligentEventDisplayModel(
                                            screenName = analyticsHelper.getScreenName(),
                                            type = EventType.Swipe,
                                            otherInfo = if (position < 3) {
                                                (position + 1).toString()
                                            } else {
                                                "3+"
                                            }
                                        )
                                    )
                                } catch (e: Exception) {
                                    Firebase.crashlytics.recordException(e)
                                }
                            }
                            // Stored on every selection so the position can be restored after each
                            // page emission.
                            viewModel.currentPosition = position
                            // La segunda página solo se refresca la primera vez que se selecciona
                            if (position == 1 && viewModel.lockFirstPage) {
                                val alreadyResumed = viewModel.secondPageResumed
                                viewModel.secondPageResumed = true
                                if (!alreadyResumed) {
                                    // Skipped if the fragment is not cached or was collected,
                                    // though the flag is already set, so it will not be retried.
                                    fragments?.get(position)?.get()?.onResume()
                                }
                            }
                        }
                    }
                    pageChangeCallback = callback
                    binding.homePager.registerOnPageChangeCallback(callback)
                    binding.homePager.offscreenPageLimit = 1
                }
            }
            // Runs on every emission, including those that keep the adapter, jumping without
            // animation to the saved position.
            if (viewModel.currentPosition > -1) {
                binding.homePager.setCurrentItem(
                    viewModel.currentPosition,
                    false
                )
            }
        }
        viewModel.showTooltip.diff(
            viewLifecycleOwner,
            { it }
        ) { showTooltip ->
            if (showTooltip) {
                // The balloon task runs on the main thread 500 ms after a true value; false does
                // nothing.
                Handler(Looper.getMainLooper()).postDelayed(HomePagerBalloonTask(this), 500L)
            }
        }
        // The host activity must implement MainListener; arguments are reapplied with null only
        // when the page list is empty and neither permission nor connection is reported.
        val emptyCheck = {
            val hasPermission = (activity as MainListener).hasPermission()
            val hasConnection = (activity as MainListener).hasConnection()
            val needsSearch = hasPermission || hasConnection
            if (viewModel.pages.value.isEmpty() && !needsSearch) {
                viewModel.applyArguments(null)
            }
        }
        // Registered with the application context for ACTION_NEW_POSITION; each call of
        // observeViewModel registers a new receiver, and none is registered without a context.
        context?.let { currentContext ->
            locationReceiver = LocationBroadcastReceiver(emptyCheck)
            LocalBroadcastManager.getInstance(currentContext.applicationContext)
                .registerReceiver(
                    locationReceiver as BroadcastReceiver,
                    IntentFilter("ACTION_NEW_POSITION")
                )
        }
    }

    fun onEmptyCallback() {}
}
