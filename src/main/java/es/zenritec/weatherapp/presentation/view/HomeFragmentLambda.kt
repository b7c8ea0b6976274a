/*
 * Wraps a HomeFragment and a caseIndex into one function object whose invoke runs one home-screen
 * handler: rebuilding or updating the box list, passing on-demand data (segments, hours, days,
 * moon, ski stations, historic, editorial) into the BoxDisplayModelAdapter, setting the toolbar
 * title and icon, sliding the toolbar, reacting to a permission result, or sending analytics. Case
 * 0 builds instances with caseIndex 3 and 4 and hands them to the adapter as its tracking
 * callbacks, so adapter events come back into this class. Most handlers read the fragment's
 * binding and the current rvBox adapter each time they run, and do nothing when that adapter is
 * not a BoxDisplayModelAdapter. State shared across calls lives outside this class:
 * fragment.boxAdapter, fragment.adPositions, the global PreloadAd.preloaded flag and the view
 * model's stickyBannerPosition. Exceptions thrown inside the try blocks go to Crashlytics and are
 * not rethrown.
 */
package es.zenritec.weatherapp.presentation.view

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.extensions.getActivityHeight
import es.zenritec.core.presentation.extensions.getScreenGridInfo
import es.zenritec.coretemp.presentation.ads.PreloadAd
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setupRecyclerView
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.databinding.HomeFragmentBinding
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.adapter.DispatchAction
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import es.zenritec.weatherapp.presentation.viewmodel.HomeViewModel

// Home screen callbacks, selected by caseIndex.
class HomeFragmentLambda(
    val fragment: HomeFragment,
    val caseIndex: Int,
) : ((Any?) -> Any?) {


    /**
     * Handler for case 11: hands day data to the adapter's loadDaysOnDemand. A null model does
     * nothing. Exceptions are recorded and also passed to a ResultMapper built with 0.
     */
    private fun updateBoxModel(v: Any?): Any? {
        // The cast sits outside the try, so a value of another type throws to the caller. Null
        // passes the cast and is ignored further down.
        val model = v as WrapDisplayModel<*>?
        val errorHandler = ResultMapper(0)
        try {
            // A null binding makes this non-null cast throw inside the try, so the error is
            // recorded instead of crashing the caller.
            val adapter =
                (fragment.binding as HomeFragmentBinding).rvBox.adapter as? BoxDisplayModelAdapter
            if (adapter != null) {
                // The generic cast is unchecked at runtime, so only the wrapper type is checked
                // here, not its element type.
                model?.let { adapter.loadDaysOnDemand(it as WrapDisplayModel<DayComponentDisplayModel>) }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            errorHandler.invoke(e)
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex; each branch casts value to its own expected type. Casts made before a
     * try (cases 1 to 5 and 7, and the else branch) throw ClassCastException to the caller on a
     * mismatched argument instead of being recorded. The result is always Unit.
     */
    override operator fun invoke(value: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // The Triple holds the box list, the box configuration and an optional string,
                // which goes to the adapter as its second argument. A null triple hides the list
                // but still stops the refresh spinner.
                val updateTriple = value as Triple<List<BoxDisplayModel>, BoxConfiguration, String?>?
                val homeFragment = this.fragment
                try {
                    // Nullable cast: once the view is gone the binding is null, which is logged
                    // and the call returns without touching any views.
                    val _binding = homeFragment.binding as HomeFragmentBinding?
                    if (_binding == null) {
                        Firebase.crashlytics
                            .log("updateHomeBoxView with binding null")
                        return Unit
                    } else {
                        // The pull-to-refresh spinner is stopped before the data is checked, so it
                        // stops even when the triple is null.
                        _binding.pullToRefresh.isRefreshing = false
                        if (updateTriple == null) {
                            _binding.rvBox.setGone()
                        } else {
                            _binding.pullToRefresh.makeVisible()
                            _binding.rvBox.makeVisible()
                            _binding.infoLayoutContainer.setGone()
                            val recyclerView = _binding.rvBox
                            // Two paths. When the RecyclerView has no adapter yet, the code either
                            // builds a new adapter or reuses fragment.boxAdapter, then attaches
                            // it. When an adapter is already attached, it is updated in place with
                            // a DispatchAction built with 8.
                            if (recyclerView.isAdapterNull()) {
                                val currentAdapter = homeFragment.boxAdapter
                                if (currentAdapter == null) {
                                    val context = recyclerView.context
                                    // The grid info comes from the screen and the activity height.
                                    // Without a context it falls back to Triple(1, 1, null), and
                                    // the adapter gets 0 in place of a null third value.
                                    val gridInfo =
                                        if (context != null) context.getScreenGridInfo(
                                            homeFragment.getActivityHeight()
                                        ) else Triple(1, 1, null)
                                    // Case 3 sends a module name and case 4 rewrites and sends an
                                    // event. The module callback skips null. The event callback
                                    // sends EventTrackDisplayModel to case 4, gives
                                    // BoxDisplayModel to a BoxClickHandler and ignores any other
                                    // type.
                                    val moduleTracker = HomeFragmentLambda(homeFragment, 3)
                                    val eventTracker = HomeFragmentLambda(homeFragment, 4)
                                    homeFragment.boxAdapter = BoxDisplayModelAdapter(
                                        updateTriple.first,
                                        updateTriple.third,
                                        (homeFragment.viewModel as HomeViewModel)::onBoxSelectedAction,
                                        homeFragment::loadAd,
                                        (homeFragment.viewModel as HomeViewModel).onDemandBoxes,
                                        (homeFragment.viewModel as HomeViewModel)::resetOnDemandMap,
                                        homeFragment.viewLifecycleOwner,
                                        Triple(gridInfo.first, gridInfo.second, gridInfo.third ?: 0),
                                        { module -> module?.let { moduleTracker.invoke(it) } },
                                        { event -> if (event is EventTrackDisplayModel) eventTracker.invoke(event) else if (event is BoxDisplayModel) BoxClickHandler(homeFragment.viewModel as HomeViewModel)(event) }
                                    )

                                    // The configuration is set after construction because the
                                    // constructor does not take it.
                                    val adapter = homeFragment.boxAdapter
                                    if (adapter != null) {
                                        adapter.configuration = updateTriple.second
                                    }

                                    // PreloadAd.preloaded is a global flag. Once it is set, later
                                    // adapter builds skip ad preloading. It is set only when the
                                    // list has at least one ad box.
                                    if (!PreloadAd.preloaded) {
                                        val adsList = ArrayList<Int>()
                                        var index = 0

                                        // Records the list index of every Ad box. For example,
                                        // [Weather, Ad, Hours, Ad, Ad] gives [1, 3, 4], and
                                        // take(2) keeps [1, 3].
                                        for (box in updateTriple.first) {
                                            val position = index++
                                            if (box is BoxDisplayModel.Ad) {
                                                adsList.add(position)
                                            }
                                        }

                                        homeFragment.adPositions = adsList.take(2)

                                        if (homeFragment.adPositions.isNotEmpty()) {
                                            PreloadAd.preloaded = true
                                            var preloadingIndex = 0

                                            // The i-th preloaded layout is paired with the i-th ad
                                            // position. Missing layouts or adViews are skipped.
                                            // Each adView gets a HomeAdListener for its position
                                            // and is cached under that position, so the adapter
                                            // can reuse it instead of loading a new ad.
                                            for (adPosition in homeFragment.adPositions) {
                                                val layoutIndex = preloadingIndex++
                                                val adLayout =
                                                    PreloadAd.preloadedAds.getOrNull(layoutIndex) as AdManagerAdViewLayout?
                                                if (adLayout != null) {
                                                    val adView = adLayout.adView
                                                    if (adView != null) {
                                                        adView.adListener = HomeFragment.HomeAdListener(
                                                            homeFragment,
                                                            adPosition
                                                        )
                                                        homeFragment.boxAdapter?.adViewCache?.put(adPosition, adView)
                                                    }
                                                }
                                            }
                                            // With a box variant other than 0, the second
                                            // preloaded ad becomes a sticky banner. Its adView is
                                            // detached from its parents and added to the binding
                                            // root, because Android allows a view only one parent.
                                            // The parent casts are not null-safe, so a missing
                                            // parent throws inside the try and is recorded.
                                            if ((homeFragment.viewModel as HomeViewModel).getBoxVariant() != 0) {
                                                val adLayout =
                                                    PreloadAd.preloadedAds.getOrNull(1) as AdManagerAdViewLayout?
                                                if (adLayout != null) {
                                                    (adLayout.parent as ViewGroup).removeView(adLayout)
                                                    (adLayout.adView?.parent as ViewGroup).removeView(
                                                        adLayout.adView
                                                    )

                                                    (_binding.root as ViewGroup).addView(adLayout.adView)
                                                    (homeFragment.viewModel as HomeViewModel).stickyBannerPosition = 2
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A fragment adapter already exists, for example after the
                                    // view was recreated, so it is updated instead of rebuilt. It
                                    // gets true and no dispatch action, and is then attached
                                    // below.
                                    currentAdapter.updateData(
                                        updateTriple.first,
                                        updateTriple.second,
                                        updateTriple.third,
                                        true,
                                        null
                                    )
                                }
                                // Attaches whichever adapter the fragment now holds. This step
                                // runs only in the branch where the RecyclerView had no adapter.
                                val boxAdapter = homeFragment.boxAdapter
                                if (boxAdapter != null) {
                                    recyclerView.setupRecyclerView(
                                        LinearLayoutManager(recyclerView.context),
                                        boxAdapter,
                                        true
                                    )
                                }

                                // The configuration decides whether onPostLoad runs after the
                                // first attach. The in-place update path does not check it.
                                if (updateTriple.second.hasToScroll) {
                                    homeFragment.onPostLoad()
                                }
                            } else {
                                (recyclerView.adapter as? BoxDisplayModelAdapter)?.updateData(
                                    updateTriple.first,
                                    updateTriple.second,
                                    updateTriple.third,
                                    true,
                                    DispatchAction(8, updateTriple, homeFragment)
                                )
                            }

                            // Runs after every non-null update, on both the attach path and the
                            // in-place path.
                            homeFragment.showInterstitial()
                        }
                        return Unit
                    }
                } catch (e: Exception) {
                    // All failures in case 0 end here, including the binding and view model casts,
                    // and the call still returns Unit.
                    Firebase.crashlytics.recordException(e)
                }

                return Unit
            }
            // Case 1 stores weather-segment data in the adapter's on-demand entry. If the adapter
            // or the WEATHER_SEGMENTS_BOX_KEY entry is missing, the value is dropped.
            1 -> {
                // Case 1 uses a non-null cast, so a null value throws before the try.
                val model = value as WrapDisplayModel<*>
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter as? BoxDisplayModelAdapter
                    if (adapter != null) {
                        val weatherSegments =
                            adapter.loadOnDemandMap["WEATHER_SEGMENTS_BOX_KEY"] as? HomeOnDemandData.WeatherSegmentsOnDemand
                        if (weatherSegments != null) {
                            // The store and the notify run through queueLoading with the entry's
                            // delayInfo. The row at the entry's index is redrawn only when that
                            // index is set.
                            BoxDisplayModelAdapter.queueLoading(weatherSegments.delayInfo) {
                                weatherSegments.infoData = model
                                weatherSegments.index?.let { adapter.notifyItemChanged(it) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    Firebase.crashlytics.recordException(e)
                }
                return Unit
            }
            2 -> {
                // The Pair holds the toolbar title and a flag choosing the icon. The non-null cast
                // is outside the try, so a null value throws to the caller.
                val poiPair = value as Pair<CharSequence?, Boolean>
                try {
                    val binding = fragment.binding as HomeFragmentBinding?
                    if (binding != null) {
                        Firebase.crashlytics
                            .log("updatePoiName")
                        // The title is set as given and may be null. A true flag shows
                        // icon_line_location and false shows icon_micro_pin.
                        binding.toolbarTitle.text = poiPair.first
                        binding.toolbarLocationIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.toolbarLocationIcon.context,
                                if (poiPair.second) R.drawable.icon_line_location else R.drawable.icon_micro_pin
                            )
                        )
                    } else {
                        // A null binding is logged and nothing else happens.
                        Firebase.crashlytics
                            .log("updatePoiName with binding null")
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                }
                return Unit
            }
            3 -> {
                // Passed to the box adapter as its module-tracking callback; value must be the module
                // name.
                fragment.trackIntelligentEvent(
                    IntelligentEventDisplayModel(
                        "home",
                        EventType.Module,
                        value as String
                    )
                )
                return Unit
            }
            4 -> {
                // Case 4 rewrites an adapter event for the home screen before sending it. The cast
                // is not null-safe.
                var realEvent = value as EventTrackDisplayModel
                // Captured before the copy because the copy sets profileType to "home". The ski
                // check below needs the incoming value.
                val originalProfileType = realEvent.profileType
                realEvent = (realEvent.copy(
                    interactionLocation = "home",
                    productView = "forecast",
                    profileType = "home"
                ))
                val interactionAction = realEvent.interactionAction
                // Settings, search bar, share_news, news product view and ski events keep their
                // action. Of these, events whose interactionProfileType is "alerts" lose
                // interactionElement and interactionProductView. Every other event gets a
                // detail-info action, so "open_radar" becomes "access_detail_info_open_radar", and
                // a null or empty action becomes "access_detail_info".
                realEvent = if ((interactionAction == "access_settings" ||
                            interactionAction == "access_search_bar" ||
                            interactionAction == "share_news" ||
                            realEvent.interactionProductView == "news" ||
                            originalProfileType == "ski")
                ) if ((realEvent.interactionProfileType == "alerts")) realEvent.copy(
                    interactionElement = null,
                    interactionProductView = null
                )
                else realEvent
                else
                    realEvent.copy(
                        interactionAction = if (interactionAction.isNotNullOrEmpty()) "access_detail_info_$interactionAction"
                        else "access_detail_info"
                    )
                // The rewritten copy is sent, not the event the adapter passed in.
                fragment.trackEvent(realEvent)

                return Unit
            }
            5 -> {
                // The flag reaches MainListener.setLoading before the binding check, so loading is
                // set even when the view is gone. The activity cast is outside the try, so it
                // throws to the caller if the activity is null or not a MainListener.
                val isToolbarExpanded = value as Boolean
                (fragment.activity as MainListener).setLoading(isToolbarExpanded)
                try {
                    val _binding = fragment.binding as HomeFragmentBinding?
                    if (_binding != null) {
                        val toolbar = _binding.layoutAppbar
                        // true slides the app bar back to 0 with a decelerate curve and runs
                        // fragment runnable 0 at start. false slides it up by home_toolbar_height
                        // with an accelerate curve, with runnable 3 at start and 4 at end.
                        if (isToolbarExpanded) {
                            toolbar.animate().translationY(0.0f)
                                .setInterpolator(DecelerateInterpolator(2f)).withStartAction(
                                    HomeFragmentRunnable(
                                        fragment,
                                        0
                                    )
                                )
                                .start()
                        } else {
                            toolbar.animate()
                                .translationY(-fragment.resources.getDimension(R.dimen.home_toolbar_height))
                                .setInterpolator(AccelerateInterpolator(2f))
                                .withStartAction(
                                    HomeFragmentRunnable(
                                        fragment,
                                        3
                                    )
                                )
                                .withEndAction(
                                    HomeFragmentRunnable(
                                        fragment,
                                        4
                                    )
                                )
                                .start()
                        }
                    } else {
                        // A null binding is logged and no animation starts.
                        Firebase.crashlytics
                            .log("isToolbarExpanded binding null")
                        return Unit

                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)

                }
                return Unit
            }

            6 -> {
                // Case 6 hands hourly data to loadHoursOnDemand. Failures also reach a
                // ResultMapper built with 1, not the 0 used for days and historic data.
                val axisUpdate = value as WrapDisplayModel<*>?
                val errorHandler = ResultMapper(1)
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter
                    if (adapter is BoxDisplayModelAdapter) {
                        axisUpdate?.let { adapter.loadHoursOnDemand(it as WrapDisplayModel<HourComponentDisplayModel>) }
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                    errorHandler.invoke(e2)
                }
                return Unit

            }
            7 -> {
                // Case 7 is a permission result. The reminder check runs only when the permission
                // was granted and the fragment still has a context.
                val isGranted = value as Boolean
                if (isGranted && fragment.context != null) {
                    (fragment.viewModel as HomeViewModel).checkPermissionReminder()
                    return Unit

                }
                return Unit

            }
            8 -> {

                // Case 8 hands moon data to the adapter. Null or a non-box adapter does nothing.
                val img = value as WrapDisplayModel<*>?
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter
                    if (adapter is BoxDisplayModelAdapter) {
                        img?.let { adapter.loadMoonOnDemand(it) }
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                    Firebase.crashlytics.recordException(e2)
                }

                return Unit
            }
            9 -> {
                // Case 9 hands ski nearby-station data to the adapter. Failures go to Crashlytics
                // and to a ResultMapper built with 1.
                val model = value as WrapDisplayModel<*>?
                val errorHandler = ResultMapper(1)
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter
                    if (adapter is BoxDisplayModelAdapter) {
                        model?.let { adapter.loadSkiNearbyStationsOnDemand(it) }
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                    errorHandler.invoke(e2)
                }
                return Unit

            }
            10 -> {
                // Case 10 hands historic data to the adapter. It has no return of its own and ends
                // at the final return below.
                val model = value as WrapDisplayModel<*>?
                val errorHandler = ResultMapper(0)
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter
                    if (adapter is BoxDisplayModelAdapter) {
                        model?.let { adapter.loadHistoricOnDemand(it) }
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                    errorHandler.invoke(e2)
                }


            }
            // Case 11 goes through updateBoxModel, which returns Unit.
            11 -> return updateBoxModel(value)
            else -> {
                // Every other caseIndex handles editorial data the same way case 1 handles weather
                // segments, using the EDITORIAL_BOX_KEY entry. Null throws here, before the try.
                val model = value as WrapDisplayModel<*>
                try {
                    val adapter =
                        (fragment.binding as HomeFragmentBinding).rvBox.adapter as? BoxDisplayModelAdapter
                    if (adapter != null) {
                        val editorial =
                            adapter.loadOnDemandMap["EDITORIAL_BOX_KEY"] as? HomeOnDemandData.EditorialOnDemand
                        if (editorial != null) {
                            BoxDisplayModelAdapter.queueLoading(editorial.delayInfo) {
                                editorial.infoData = model
                                editorial.index?.let { adapter.notifyItemChanged(it) }
                            }
                        }
                    }
                } catch (e2: Exception) {
                    Firebase.crashlytics.recordException(e2)
                    Firebase.crashlytics.recordException(e2)
                }

            }

        }
        // Reached by case 10 and the else branch, which fall through without returning.
        return Unit
    }
}
