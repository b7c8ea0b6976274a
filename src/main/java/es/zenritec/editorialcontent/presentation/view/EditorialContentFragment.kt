/*
 * Shows editorial news in a Compose screen inside a toolbar fragment, with categories as a tab bar
 * above a horizontal pager whose pages are lazy lists of articles, banner ads and loading
 * shimmers. Data flows from the view model's ui state into EditorialScreen, which chooses between
 * shimmers, a single list and the tabbed pager. Page changes flow back through a snapshotFlow
 * collector that updates the view model, loads content, shows interstitials and tracks analytics.
 * Banner views live in adsByTab, keyed by page and ad position. clearAds releases them when the
 * page changes, the fragment pauses or its view is destroyed, keeping at most the current page's
 * ads.
 */
package es.zenritec.editorialcontent.presentation.view

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.helpers.OnBottomReached
import es.zenritec.core.presentation.model.AdsInfo
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.coretemp.presentation.view.BaseFragment.Companion.showDefaultInterstitial
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.coretemp.presentation.compose.component.AnimatedTabBar
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.editorialcontent.databinding.EditorialContentFragmentBinding
import es.zenritec.editorialcontent.presentation.composable.EditorialContentItem
import es.zenritec.editorialcontent.presentation.composable.EditorialContentShimmer
import es.zenritec.editorialcontent.presentation.composable.EditorialTabsShimmer
import es.zenritec.editorialcontent.presentation.model.EditorialContentType
import es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_EditorialContentFragment with BaseToolbarFragment as its superclass, which
 * gives this class injection along with the base fragment's view model and binding handling.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class EditorialContentFragment : Hilt_EditorialContentFragment<EditorialContentViewModel, EditorialContentFragmentBinding>() {

    /**
     * Last page reported by the pager collector; onPause keeps this page's ads and releases those
     * of every other tab.
     */
    private var selectedTab = 0

    /**
     * Inflates the binding that holds the compose view and the toolbar.
     */
    override val bindingInflater: (LayoutInflater) -> EditorialContentFragmentBinding
        get() = EditorialContentFragmentBinding::inflate

    companion object {
        /**
         * Argument key read by getInitialData; DEFAULT_CATEGORY_ID is used when the key is present
         * but holds null.
         */
        private const val EDITORIAL_CATEGORY_ID = "category"
        private const val DEFAULT_CATEGORY_ID = "prevision"
    }

    /**
     * Screen name of the last tracked category screen, used as the source screen in swipe and
     * share events; empty until a screen view is tracked.
     */
    private var screenName: String = ""

    /**
     * Returns the requested category and whether one was passed. Arguments holding category "x"
     * give ("x", true), a null value under that key gives (DEFAULT_CATEGORY_ID, true), and no key
     * or no arguments give (null, false). The inner return exits the function directly from the
     * let lambda.
     */
    override fun getInitialData(): Pair<Any?, Boolean> {
        return arguments?.let {
            return if (it.containsKey(EDITORIAL_CATEGORY_ID)) {
                Pair(it.getString(EDITORIAL_CATEGORY_ID, DEFAULT_CATEGORY_ID), true)
            } else {
                Pair(null, false)
            }
        } ?: Pair(null, false)
    }

    /**
     * Tracks the screen view only once a category is known, then reloads a banner for every ad
     * still stored for any tab; tabs emptied by clearAds contribute nothing.
     */
    override fun onPrepare() {
        if (viewModel.selectedCategoryId.isNotEmpty()) {
            val analyticsSubCategoryStructure = AnalyticsAppStructure.News(
                category = viewModel.selectedCategoryId
            )
            screenName = analyticsSubCategoryStructure.displayModel.screenName
            trackScreenView(analyticsSubCategoryStructure)
        }
        adsByTab.values.forEach { itemAds ->
            itemAds.values.forEach {
                loadBannerAd(it?.adView, it?.params)
            }
        }
    }

    /**
     * Non-subscribers get onFeatureSelected with no feature and subscribers get onFirstAction;
     * nothing is called if the activity does not implement MainListener.
     */
    override fun notifyMainListener() {
        if (!billingProvider.isSubscribed()) (activity as? MainListener)?.onFeatureSelected(feature = null)
        else (activity as? MainListener)?.onFirstAction()
    }

    override fun onViewInflated() {
        binding.composeView.apply {
            // Disposing with the view tree lifecycle rather than on detach keeps the composition
            // alive for as long as the fragment's view exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // collectAsStateWithLifecycle stops collecting while the lifecycle is below
                // STARTED, so changes made in the background recompose only on return.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                val scope = rememberCoroutineScope()

                EltScreen {
                    EditorialScreen(
                        uiState = uiState,
                        scope = scope
                    )
                }
            }
        }
    }

    @Composable
    private fun EditorialScreen(
        uiState: State<EditorialContentViewModel.UiState>,
        scope: CoroutineScope
    ) {
        // A null category list means categories are still loading, so only shimmers are drawn; an
        // empty list shows the first content list without tabs.
        if (uiState.value.editorialContentCategoriesList.isNotNull()) {
            // Seeded once from the ui state. After that, only tab clicks and pager changes move
            // it, so later selectedTab changes in the ui state do not reset it.
            val selectedTabState = remember { mutableIntStateOf(uiState.value.selectedTab) }
            // False until the collector sees its first page. It is saved across recreation so the
            // restored initial page is not handled as a user change.
            var hasSelectedTab by rememberSaveable { mutableStateOf(false) }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                uiState.value.editorialContentCategoriesList?.takeIf { it.isNotEmpty() }?.let {
                    // The page count lambda reads the current category list on each use, so the
                    // pager follows changes in its size; the pager starts at the remembered tab.
                    val pagerState = rememberPagerState(initialPage = selectedTabState.intValue) {
                        uiState.value.editorialContentCategoriesList?.size ?: 0
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colors.surface),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Clicks only update the index and move the pager. The page collector
                        // below then does the state update, loading and tracking, so clicks and
                        // swipes share one path.
                        AnimatedTabBar(
                            modifier = Modifier
                                .widthIn(min = 0.dp, max = dimensionResource(id = R.dimen.max_tablet_width)),
                            selectedIndex = selectedTabState.intValue,
                            items = uiState.value.editorialContentCategoriesList,
                            onTabClick = { position, _ ->
                                selectedTabState.intValue = position
                                scope.launch { pagerState.scrollToPage(position) }
                            },
                        )
                    }

                    // Keyed on pagerState, so the collector restarts only when a new pager state
                    // is created. snapshotFlow emits the current page at once and then each
                    // distinct change.
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.currentPage }
                            .collect { page ->
                                clearAds(keep = page)
                                // Ads of every other tab are released first, then the tab bar
                                // index and selectedTab follow the pager. For example, swiping
                                // from page 0 to 2 frees page 0's banners and sets both values to
                                // 2.
                                selectedTabState.intValue = page
                                selectedTab = page
                                // Every change after the first does several things. It rebuilds
                                // the category list with only the item whose index equals the page
                                // marked as selected, and records that item's id as the view
                                // model's category. It loads content if the page has none, shows
                                // an interstitial and tracks a swipe event, which also fires for
                                // tab clicks.
                                if (hasSelectedTab) {
                                    // Mark the selected tab and remember its category
                                    viewModel.uiStateFlow.update { state ->
                                        state.copy(
                                            editorialContentCategoriesList = state.editorialContentCategoriesList?.map { item ->
                                                if (item.index == page) {
                                                    viewModel.selectedCategoryId = item.id
                                                }
                                                AnimatedTabItemDisplayModel.EditorialContentAnimatedTabItem(
                                                    item.id,
                                                    item.index,
                                                    item.text,
                                                    item.index == page
                                                )
                                            },
                                            selectedTab = page
                                        )
                                    }
                                    // Loads content whenever the entry for this page is null or
                                    // empty, so pages already filled are not fetched again.
                                    if (viewModel.uiState.value.editorialContentList[page].isNullOrEmpty()) {
                                        viewModel.loadEditorialContent()
                                    }
                                    showDefaultInterstitial(this@EditorialContentFragment)

                                    // The event carries the new category's id and screen name,
                                    // with the previous screenName as its source, because
                                    // screenName is only updated further down.
                                    uiState.value.editorialContentCategoriesList?.get(page)?.let { tab ->
                                        trackEvent(
                                            EventTrackDisplayModel(
                                                "swipe", "swipe", "swipe_tab", screenName,
                                                null, null, null, null, "news", null, tab.id, null, null,
                                                "swipe_tab_news",
                                                AnalyticsAppStructure.News(category = tab.id).displayModel.screenName,
                                                "swipe_newsCategory"
                                            )
                                        )
                                    }
                                } else {
                                    // The first emission is the initial page. It only sets the
                                    // flag and shows the interstitial, leaving the ui state and
                                    // loading untouched.
                                    hasSelectedTab = true
                                    showDefaultInterstitial(this@EditorialContentFragment)
                                }
                                // Runs for every emission, including the first, so each page
                                // change tracks a screen view for the current selectedCategoryId
                                // and refreshes screenName.
                                val analyticsSubCategoryStructure = AnalyticsAppStructure.News(
                                    category = viewModel.selectedCategoryId
                                )
                                screenName =
                                    analyticsSubCategoryStructure.displayModel.screenName
                                trackScreenView(analyticsSubCategoryStructure)
                            }
                    }

                    // On tablets the same value pads the sides and separates pages. A neighbouring
                    // page therefore starts just past the screen edge, leaving one fixed-width
                    // page visible.
                    val (horizontalPadding, pageSize) = paddingDp()

                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        pageSize = pageSize,
                        pageSpacing = horizontalPadding,
                    ) { page ->
                        EditorialContentList(
                            list = uiState.value.editorialContentList[page].orEmpty(),
                            page = page,
                            current = pagerState.currentPage
                        )
                    }
                } ?: run {
                    // Without categories, the list at index 0 is shown with page and current both
                    // defaulting to 0, so its ads count as being on the current page.
                    EditorialContentList(
                        list = uiState.value.editorialContentList[0].orEmpty()
                    )
                }
            }
        } else {
            // Loading state: tab and content shimmers, with details shown only to non-subscribers.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                EditorialTabsShimmer()

                EditorialContentShimmer(showDetails = !billingProvider.isSubscribed())
            }
        }
    }

    @Composable
    private fun paddingDp(): Pair<Dp, PageSize> {
        // Tablets centre a page of the maximum tablet width. With a 1000dp screen and a 600dp
        // maximum, each side gets 200dp of padding; phones use full-width pages with no padding.
        return if (LocalContext.current.isTablet()) {
            val commonPaddingDp = (LocalConfiguration.current.screenWidthDp.dp -
                    dimensionResource(id = R.dimen.max_tablet_width)) / 2
            Pair(commonPaddingDp, PageSize.Fixed(dimensionResource(id = R.dimen.max_tablet_width)))
        } else Pair(0.dp, PageSize.Fill)
    }

    override fun getToolbar(): BaseToolbar {
        return binding.editorialContentToolbar
    }

    /**
     * Renders one page's items, or a shimmer when the list is empty; page and current decide
     * whether ad items host real ad views or placeholders.
     */
    @Composable
    fun EditorialContentList(
        list: List<EditorialContentType>,
        page: Int = 0,
        current: Int = 0
    ) {
        if (list.isNotEmpty()) {
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.widthIn(min = 0.dp, max = dimensionResource(id = R.dimen.max_tablet_width)),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                items(list) { type ->
                    when (type) {
                        is EditorialContentType.Ad -> {
                            // Only the visible page hosts real ad views; other pages reserve the space
                            if (page == current && isVisible) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // Reuses the stored view for this page and position, or
                                    // creates a new layout, passing the first ad size or 250. The
                                    // load callback acts only while this fragment is the
                                    // activity's current fragment.
                                    AdManagerAdViewLayout(
                                        Modifier.padding(top = 21.dp, bottom = 21.dp),
                                        adsByTab[page]?.get(type.adParam.adPosition)?.adView ?: AdManagerAdViewLayout(requireContext()),
                                        type.adParam.adUnit,
                                        type.adParam.adSizes.firstOrNull() ?: 250
                                    ) { layout ->
                                        if ((activity as MainListener).getCurrentFragment() == this@EditorialContentFragment) {
                                            // Looked up again inside the callback, since the map
                                            // may have changed after this item was composed.
                                            val currentInfo = adsByTab[page]?.get(type.adParam.adPosition)
                                            // Keep an already loaded ad unless it has to be refreshed
                                            if (currentInfo?.isDeleted != true && currentInfo?.adView != null) {
                                                return@AdManagerAdViewLayout
                                            }
                                            Timber.tag("ADS_TEST").d("get ad")
                                            // adsByTab holds read-only maps, so the tab's map is
                                            // copied, the new entry added and the copy stored
                                            // back. A tab with no entry starts a LinkedHashMap,
                                            // which keeps ad positions in insertion order.
                                            val tabAds = adsByTab[page]?.toMutableMap() ?: LinkedHashMap()
                                            val params = type.adParam
                                            val info = AdsInfo(layout, params)
                                            // The banner is loaded into the given layout and then
                                            // recorded, which lets onPrepare reload it later from
                                            // adsByTab.
                                            loadBannerAd(layout, params)
                                            tabAds[params.adPosition] = info
                                            adsByTab[page] = tabAds
                                        }
                                    }
                                }
                            } else {
                                // Off-screen pages, or any page while the fragment is hidden, get
                                // a spacer of the ad's height. Stored params win, then the item's
                                // params, then 250; for example, sizes [50, 250] give a 50dp
                                // spacer.
                                val height = adsByTab[page]?.get(type.adParam.adPosition)?.params?.adSizes?.firstOrNull()
                                    ?: type.adParam.adSizes.firstOrNull()
                                    ?: 250
                                Spacer(modifier = Modifier.height(height.dp))
                            }
                        }

                        is EditorialContentType.EditorialContent -> {
                            // The first callback shares the article's title and link through the
                            // screen flow, and the second opens its details by link; both track an
                            // event first.
                            EditorialContentItem(
                                null,
                                type.editorialContentDisplayModel,
                                { data ->
                                    trackEvent(
                                        EventTrackDisplayModel(
                                            "share", "share", "share_news", screenName,
                                            null, null, null, null, "news", null, viewModel.selectedCategoryId,
                                            null, "article", "share_news_header"
                                        )
                                    )
                                    viewModel.screenFlow.value =
                                        ScreenFlowStatus.CommonFlow.ShareString(viewModel.shareHelper.buildShareText(data.title to data.link))
                                },
                                { content ->
                                    val categoryId = content.category.id
                                    // The category id fills both category fields and the label
                                    // suffix, so category c gives access_button_c; the sponsor
                                    // text is sent when present.
                                    trackEvent(
                                        EventTrackDisplayModel(
                                            "click", "access", "access_button", "news",
                                            null, null, null, null, "news", "news", categoryId, categoryId,
                                            "article", "access_button_$categoryId", "news_article", null,
                                            content.sponsor?.text
                                        )
                                    )
                                    viewModel.screenFlow.value =
                                        ScreenFlowStatus.ContentFlow.NavigateToContentDetails(content.link)
                                }
                            )
                        }

                        // Loading items render the same shimmer as an empty page.
                        EditorialContentType.Loading -> {
                            EditorialContentShimmer(showDetails = !billingProvider.isSubscribed())
                        }
                    }
                }
            }

            // With buffer 0, the callback fires when the last item is reached and passes this
            // list's page to onLastItemReached.
            listState.OnBottomReached(
                buffer = 0,
                onBottomReached = { viewModel.onLastItemReached(page) }
            )
        } else {
            EditorialContentShimmer(showDetails = !billingProvider.isSubscribed())
        }
    }

    /**
     * Maps each page index to its ad views keyed by ad position. The ad callback writes it,
     * onPrepare reloads from it and clearAds empties it. A page has no entry until one of its ads
     * loads.
     */
    private val adsByTab = mutableMapOf<Int, Map<String, AdsInfo?>>()

    /**
     * Releases the ads of every tab except keep, or of all tabs when keep is null. Each view is
     * detached from its parent and the inner ad view is destroyed and released. The tab's map is
     * then emptied while its key stays. Iterating over a snapshot lets the loop write to adsByTab.
     */
    private fun clearAds(keep: Int?) {
        adsByTab.toList().forEach { (tab, ads) ->
            if (keep == null || tab != keep) {
                ads.values.forEach { adInfo ->
                    (adInfo?.adView?.adView?.parent as? ViewGroup)?.removeView(adInfo?.adView?.adView)
                    (adInfo?.adView?.parent as? ViewGroup)?.removeView(adInfo?.adView)
                    adInfo?.adView?.adView?.invalidate()
                    adInfo?.adView?.adView?.destroy()
                    adInfo?.adView?.releaseAdView()
                }
                adsByTab[tab] = emptyMap()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases every ad once the view is gone, since the compose tree that displayed them has
        // been disposed.
        clearAds(null)
    }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Ad configuration for this screen, with a path built from the current category; category c
     * gives noticias/c.
     */
    override fun getConfigAdsView() = ConfigAdsView(
        "news",
        "noticias/${viewModel.selectedCategoryId}"
    )

    override fun onPause() {
        super.onPause()
        // Keeps the visible tab's ads across the pause and destroys the views of all other tabs.
        clearAds(keep = selectedTab)
    }

    override fun onResume() {
        super.onResume()
        // When the view model reports the interstitial delay as enabled, isPremium is set to
        // false; otherwise it is left unchanged.
        viewModel.isInterstitialDelayEnabled().takeIf { it }?.let {
            isPremium = false
        }
    }
}
