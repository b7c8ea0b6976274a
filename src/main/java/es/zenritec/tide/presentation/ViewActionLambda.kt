/*
 * Routes one generic single-argument callback to one of many UI behaviours, chosen by an integer
 * tag, using two captured values that each branch casts to the types it needs. The branches cover
 * error handling for tides and warnings view models, sharing a warning bitmap, ad cleanup driven
 * by lifecycle events, emitting lazy list items, consuming fragment results delivered through
 * LiveData, forwarding box adapter clicks, and scroll handling on the home screen. Every branch
 * casts its input, arg1 and arg2 without checks, so a caller must pair each tag with exactly the
 * types that branch expects or a ClassCastException is thrown. Most branches return Unit, while
 * tag 19 returns the fragment it creates.
 */
package es.zenritec.tide.presentation

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateMapOf
import androidx.core.text.util.b
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.e
import androidx.navigation.fragment.c
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.android.gms.ads.BaseAdView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.longtailvideo.jwplayer.vast.a.h_2
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.extensions.buildArguments
import es.zenritec.core.presentation.extensions.clearLiveData
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.customview.ItemMenuDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterGsonDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.NavigationFragment
import es.zenritec.warnings.presentation.view.ComposeContentItemsDefault1
import es.zenritec.warnings.presentation.view.ComposeContentItemsDefault3
import es.zenritec.warnings.presentation.view.ComposeContentItemsDefault4
import es.zenritec.warnings.presentation.view.FilterWarningsBottomSheetDialog
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import es.zenritec.warnings.presentation.viewmodel.FilterWarningBottomSheetViewModel
import es.zenritec.warnings.presentation.viewmodel.WarningDetailBaseViewModel
import es.zenritec.weather.presentation.view.PoiFilterListType
import es.zenritec.weather.presentation.view.PoiWeatherFragment
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel
import es.zenritec.weatherapp.databinding.HomeFragmentBinding
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.adapter.DayLoadAction
import es.zenritec.weatherapp.presentation.adapter.HourLoadAction
import es.zenritec.weatherapp.presentation.composable.favorite.DragDropListItemsDefault2
import es.zenritec.weatherapp.presentation.composable.favorite.DragDropListItemsDefault3
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import es.zenritec.weatherapp.presentation.view.HomeFragment
import es.zenritec.weatherapp.presentation.view.MainActivity
import es.zenritec.weatherapp.presentation.view.MoreFragment
import es.zenritec.weatherapp.presentation.view.MoreListItemsDefault1
import es.zenritec.weatherapp.presentation.view.MoreListItemsDefault3
import es.zenritec.weatherapp.presentation.view.MoreListItemsDefault4
import es.zenritec.weatherapp.presentation.view.favorite.PersonalizeHomeScreenFragment
import es.zenritec.weatherapp.presentation.view.widget.WidgetConfigFragment
import es.zenritec.weatherapp.presentation.viewmodel.HomeViewModel
import es.zenritec.weatherapp.presentation.viewmodel.MoreViewModel
import es.zenritec.weatherapp.presentation.viewmodel.PersonalizeHomeScreenViewModel
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.update

// Single callback class whose behaviour is selected by [tag]; arg1 and arg2 are the captured values.
class ViewActionLambda(val tag: Int, val arg1: Any?, val arg2: Any?) : Function1<Any?, Any?> {
    /**
     * The parameter is named error but carries a different type per tag: a BaseError, a
     * LazyListScope, a Uri, a lifecycle event, a Bundle, a String, an Int or an
     * EditorialContentDisplayModel; any tag above 22 falls through to the else branch.
     */
    override fun invoke(error: Any?): Any? = when (tag) {
        0 -> {
            val err = error as BaseError
            val owner = arg1 as TidesViewModel
            owner.hideLoader()
            // The loader is hidden before the error is posted so the spinner does not stay on
            // screen behind it; the error goes under the beach_tides key with true and a
            // TidesViewModelAction built from the view model, arg2 and 1.
            owner.postError("beach_tides", err, true, TidesViewModelAction(owner, arg2, 1))
            Unit
        }
        1 -> {
            val listScopeParam = error as LazyListScope
            // The filter list is read once from the State snapshot, and the item count, content
            // type and item content all use this same list, so they stay consistent within one
            // composition pass.
            val filters = (arg1 as State<FilterWarningBottomSheetViewModel.WarningsFiltersUiState>).value.filters
            val contentType = ComposeContentItemsDefault1.INSTANCE
            // Adds one lazy item per filter with no keys, so items are identified by position; an
            // empty filter list adds nothing.
            listScopeParam.items(
                count = filters.size,
                key = null,
                contentType = ComposeContentItemsDefault3(contentType, filters),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    ComposeContentItemsDefault4(filters, arg2 as FilterWarningsBottomSheetDialog)
                )
            )
            Unit
        }
        2 -> {
            val err = error as BaseError
            // Only a no-connection error takes the posting path with a callback; every other error
            // type instead resets the list state below.
            val isRetry = err is BaseError.NoConnectionError
            val owner = arg1 as BaseWarningViewModel
            if (isRetry) {
                // Posts under warnings_list with a callback built from the view model and the arg2
                // function.
                owner.postError("warnings_list", err, true, e(24, owner, arg2 as Function0<*>))
            } else {
                val ui = owner.uiState
                // Compare-and-set loop: it re-reads the state and retries until no concurrent
                // update slipped in between the read and the write, so another change to uiState
                // is not overwritten with stale data. The new state has an empty warning list, no
                // tabs and an ErrorData info type paired with the view model's infoText.
                do {
                    val current = ui.value
                    val safeInfoType = Pair(ImageInfoType.ErrorData, owner.infoText)
                    val newValue = current.copy(warningList = Triple(emptyList<Any>(), null, false), tabs = emptyList(), infoType = safeInfoType)
                } while (!ui.compareAndSet(current, newValue))
            }
            Unit
        }
        3 -> {
            val uri = error as Uri?
            val owner = arg1 as WarningDetailBaseViewModel
            // A null Uri means no bitmap is available to share, so a share error dialog is shown
            // instead of the share flow.
            if (uri != null) {
                val trackingInfo = (arg2 as WarningDisplayModel).regionName
                // A missing region name becomes an empty string, so the share model always gets a
                // non-null tracking text.
                owner.screenFlow.value = ScreenFlowStatus.CommonFlow.ShareBitmap(BitmapTypeShare.Warning(uri, trackingInfo ?: ""))
            } else {
                owner.screenFlow.value = ScreenFlowStatus.ErrorFlow.DialogErrorInfo(DialogInfoType.ShareError)
            }
            Unit
        }
        4 -> {
            val event = error as Lifecycle.Event
            val ref = arg1 as Ref.ObjectRef<Any?>
            // Matches on the ordinal of Lifecycle.Event, where 2 is ON_RESUME and 5 is ON_DESTROY;
            // every other event does nothing.
            when (event.ordinal) {
                // ON_RESUME
                2 -> {
                    // The ref holds a map of ads; each non-null entry is passed to the arg2
                    // function, if one is present, as a pair of its ad view and params, and is
                    // then marked as not deleted.
                    val map = ref.element as Map<*, *>
                    for (entry in map) {
                        val adToMute = (entry.value as AdsInfo?)
                        if (adToMute != null) {
                            (arg2 as Function1<Any?, Any?>?)?.invoke(adToMute.adView to adToMute.params)
                            adToMute.isDeleted = false
                        }
                    }
                }
                // ON_DESTROY
                5 -> {
                    val map = ref.element as Map<*, *>
                    for (entry in map) {
                        val adInfo = entry.value as AdsInfo?
                        val parent = adInfo?.adView?.adView?.parent as? ViewGroup
                        parent?.removeView(adInfo!!.adView!!.adView)
                        val adParent = adInfo?.adView?.parent as? ViewGroup
                        adParent?.removeView(adInfo!!.adView)
                        adInfo?.adView?.adView?.invalidate()
                        val adView = adInfo?.adView?.adView
                        if (adInfo != null) {
                            (adView as BaseAdView?)?.destroy()
                        }
                        adInfo?.adView?.releaseAdView()
                        if (adInfo != null) {
                            // Marking the entry as deleted after release lets any other holder of
                            // the same AdsInfo see that its view is gone.
                            adInfo.isDeleted = true
                        }
                    }
                    // The ref is given a fresh empty state map instead of having its entries
                    // cleared, so later lifecycle events see no destroyed ads.
                    ref.element = mutableStateMapOf<Any?, Any?>()
                }
            }
            Unit
        }
        5 -> {
            val listScopeParam = error as LazyListScope
            // The element is read at call time, so the arg1 content function receives whatever ui
            // state was stored in the ref most recently, not the value at construction.
            val uiStateParam = (arg2 as Ref.ObjectRef<*>).element
            (arg1 as Function2<LazyListScope, Any?, Any?>).invoke(listScopeParam, uiStateParam)
            Unit
        }
        6 -> {
            val bundledSelectedFilter = error as Bundle?
            val thisFragment = arg2 as PoiWeatherFragment
            // A null Bundle skips filter parsing, but the LiveData cleanup below still runs.
            if (bundledSelectedFilter != null) {
                try {
                    // Gson parses the filterInfo JSON into the Gson model; its config, itself a
                    // JSON string, is parsed a second time into a map through the
                    // PoiFilterListType type token, and a missing config becomes an empty map.
                    val selectedFilterDisplayModelGson = Gson().fromJson(
                        bundledSelectedFilter.getString("filterInfo", ""),
                        SelectedFilterGsonDisplayModel::class.java
                    )
                    val mapTypeToken = PoiFilterListType().type
                    selectedFilterDisplayModelGson.let { filter ->
                        val selectedFilter = SelectedFilterDisplayModel(
                            filter.filterType,
                            filter.config?.let { Gson().fromJson(it, mapTypeToken) } ?: emptyMap(),
                            filter.zones,
                            filter.beachType,
                        )
                        (thisFragment.viewModel as PoiWeatherViewModel).run {
                            // The order matters: the poi state is reset, the new filter is stored
                            // and the selected poi is cleared before reload, so the reload uses
                            // the new filter with no stale selection.
                            this.resetPoiState(true)
                            this.selectedFilter = selectedFilter
                            this.mutableState.update { it.copy(selectedPoi = null) }
                            this.reload()
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or cast failure is recorded to Crashlytics rather than crashing,
                    // and the view model is then left unchanged.
                    Firebase.crashlytics.recordException(e)
                }
            }
            // Clearing the LiveData and removing its observers from the fragment means the same
            // result is consumed only once and is not delivered again on a later observe.
            val data = arg1 as MutableLiveData<*>
            data.clearLiveData()
            thisFragment.removeObserversFromList(listOf(data))
            Unit
        }
        7 -> {
            // Tags 7 to 10, 14 and 15 share one shape: the captured box, cast to one
            // BoxDisplayModel subtype, is forwarded to the adapter's onItemSelected listener, and
            // nothing happens when no listener is set.
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.LinkOut)
            Unit
        }
        8 -> {
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.TutorialCta)
            Unit
        }
        9 -> {
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.ValueCta)
            Unit
        }
        10 -> {
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.Subscription)
            Unit
        }
        11 -> {
            // The configuration listener is told first; then the height is stored on the hour box
            // and its loading restarts with the box's delayInfo and an HourLoadAction built from
            // the box and 1.
            val selectedHeight = error as String
            val config = (arg1 as BoxDisplayModelAdapter).configuration
            config?.onHoursHeightSelected?.invoke(selectedHeight)
            val box = arg2 as HomeOnDemandData.HourOnDemand
            box.height = selectedHeight
            BoxDisplayModelAdapter.startLoading(box.delayInfo, HourLoadAction(box, 1))
            Unit
        }
        12 -> {
            // Same steps as tag 11, but for the day box with the days listener and a
            // DayLoadAction.
            val selectedHeight = error as String
            val config = (arg1 as BoxDisplayModelAdapter).configuration
            config?.onDaysHeightSelected?.invoke(selectedHeight)
            val box = arg2 as HomeOnDemandData.DayOnDemand
            box.height = selectedHeight
            BoxDisplayModelAdapter.startLoading(box.delayInfo, DayLoadAction(box, 1))
            Unit
        }
        13 -> {
            val editorialContent = error as EditorialContentDisplayModel
            val adapter = arg1 as BoxDisplayModelAdapter
            // The configuration callback runs whether or not a tracking listener exists; the
            // tracking event below is built only when onActionClicked is set.
            adapter.configuration?.onEditorialContentAction?.invoke(editorialContent)
            val onActionClicked = adapter.onActionClicked
            if (onActionClicked != null) {
                // The button text comes from the news box id, so a boxId of 7 gives
                // access_button_7_list; the editorial category id fills the category slot of the
                // event.
                val newButtonText = "access_button_${(arg2 as BoxDisplayModel.News).boxId}_list"
                val newCategory = editorialContent.category.id
                onActionClicked.invoke(
                    EventTrackDisplayModel(
                        "click",
                        "access",
                        "access_button",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "news",
                        null,
                        newCategory,
                        "article",
                        newButtonText,
                        "news_article",
                    )
                )
            }
            Unit
        }
        14 -> {
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.SimpleCta)
            Unit
        }
        15 -> {
            val callback = (arg1 as BoxDisplayModelAdapter).onItemSelected
            if (callback != null) callback.invoke(arg2 as BoxDisplayModel.LevelCta)
            Unit
        }
        16 -> {
            val listScopeParam = error as LazyListScope
            // Follows the same lazy list pattern as tag 1, but uses the captured list directly and
            // passes the arg2 composable lambda into each item's content.
            val listParam1 = arg1 as List<Any>
            listScopeParam.items(
                count = listParam1.size,
                key = null,
                contentType = DragDropListItemsDefault2(listParam1),
                itemContent = composableLambdaInstance(
                    -1091073711,
                    true,
                    DragDropListItemsDefault3(listParam1, arg2 as ComposableLambda)
                )
            )
            Unit
        }
        17 -> {
            // The permission state and the first visible position go to the view model; the
            // position is null when the layout manager is not a LinearLayoutManager.
            val notificationState = error as Int
            val thisFragment = arg1 as HomeFragment
            (thisFragment.viewModel as HomeViewModel).handleNotificationPermission(
                ((arg2 as RecyclerView).layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition(),
                notificationState
            )
            // A boxVariant of 0 skips all chevron and banner handling, and tablets skip it as
            // well.
            if ((thisFragment.viewModel as HomeViewModel).boxVariant != 0) {
                val binding = thisFragment.binding!! as HomeFragmentBinding
                val manager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                val firstItemVisible = manager.findFirstVisibleItemPosition()
                val context = (arg2 as RecyclerView).context
                if (context != null && !context.isTablet()) {
                    // Near the top, meaning the first visible item is at position 0 or 1,
                    // chevronShownOnce is reset and the ad banner is animated with false while its
                    // translationY is below the chevron banner dimension.
                    if (firstItemVisible <= 1) {
                        (thisFragment.viewModel as HomeViewModel).chevronShownOnce = false
                        if ((thisFragment.binding!! as HomeFragmentBinding).adContainer.translationY < (arg2 as RecyclerView).resources.getDimension(R.dimen.ads_full_banner_size_2_with_chevron)) {
                            thisFragment.animateAdBanner(false)
                        }
                    }

                    // Past position 1 the chevron state is updated with true and false; otherwise
                    // it is updated with false and false only when isExpanded is non-null.
                    if (firstItemVisible > 1) {
                        (thisFragment.viewModel as HomeViewModel).updateChevronState(true, false)
                    } else if ((thisFragment.viewModel as HomeViewModel).uiState.value.isExpanded != null) {
                        (thisFragment.viewModel as HomeViewModel).updateChevronState(false, false)
                    }
                }
            }
            Unit
        }
        18 -> {
            (arg1 as MainActivity).showFeedback(arg2 as FeedbackDisplayModel)
            Unit
        }
        19 -> {
            val position = error as Int
            val menuItems = arg1 as List<ItemMenuDisplayModel>
            // The position indexes menuItems directly, so an out-of-range position throws
            // IndexOutOfBoundsException.
            val uri = menuItems[position].uri
            val fragment = NavigationFragment()
            fragment.arguments = buildArguments(c(uri, 14))
            (arg2 as MainActivity).navigationFragments.put(position, fragment)
            // The new fragment is stored in the activity's navigationFragments under the same
            // position, replacing any earlier entry, and is also returned as this branch's result.
            fragment
        }
        20 -> {
            val listScopeParam = error as LazyListScope
            // Follows the same lazy list pattern, driven by the box list in the MoreViewModel
            // state, with the MoreFragment passed to each item.
            val boxDisplayModels = (arg1 as State<MoreViewModel.UiState>).value.boxListDisplayModel
            val contentType = MoreListItemsDefault1.INSTANCE
            listScopeParam.items(
                count = boxDisplayModels.size,
                key = null,
                contentType = MoreListItemsDefault3(contentType, boxDisplayModels),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    MoreListItemsDefault4(boxDisplayModels, arg2 as MoreFragment)
                )
            )
            Unit
        }
        21 -> {
            val bundledSearchResult = error as Bundle?
            val thisFragment = arg2 as PersonalizeHomeScreenFragment
            if (bundledSearchResult != null) {
                try {
                    Gson().fromJson(
                        if (Build.VERSION.SDK_INT >= 33) {
                            b.o(bundledSearchResult)!! as String
                        } else {
                            bundledSearchResult.getSerializable("searchResultBundle") as String
                        },
                        SelectedPoiDisplayModel::class.java
                    ).also {
                        (thisFragment.activity as MainListener).onTenthAction()
                        (thisFragment.viewModel as PersonalizeHomeScreenViewModel).getPoiInfo(it)
                    }
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
            val data = arg1 as MutableLiveData<*>
            data.clearLiveData()
            thisFragment.removeObserversFromList(listOf(data))
            Unit
        }
        22 -> {
            val city = error as String?
            val fragment = arg2 as WidgetConfigFragment
            // A null city skips the lookup, but the LiveData is still cleared and its observers
            // removed.
            city?.let { (fragment.viewModel as WidgetConfigViewModel).getDataByLocation(it) }
            val data = arg1 as MutableLiveData<*>
            data.clearLiveData()
            fragment.removeObserversFromList(listOf(data))
            Unit
        }
        else -> {
            (arg1 as HandlerContext).handler.removeCallbacks(arg2 as h_2)
            Unit
        }

    }
}
