/*
 * Shows ski information for the point of interest passed in the "poiId" argument, as a list whose
 * items can include ads. Loader states from the screen flow swap a Compose shimmer in and out, and
 * every other state goes to the base class. Ski list data and sponsor updates come from the view
 * model's uiState and sponsorState and are handed to SkiInfoFragmentCallback with selectors 0 and
 * 1. Ad views built in clickBoxType are stored in the adapter's adStates map, which onPause tears
 * down and empties unless an interstitial is showing.
 */
package es.zenritec.ski.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import com.google.android.gms.ads.admanager.AdManagerAdView
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import androidx.compose.ui.Modifier
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.ski.databinding.SkiInfoFragmentBinding
import es.zenritec.ski.presentation.adapter.SkiInfoAdapter
import es.zenritec.ski.presentation.composable.SkiInfoShimmer
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel

@AndroidEntryPoint(BaseToolbarFragment::class)
class SkiInfoFragment :
    Hilt_SkiInfoFragment<SkiInfoViewModel, SkiInfoFragmentBinding>()
{
    /**
     * Returns null, so this screen reports no analytics structure through this override.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override val bindingInflater = SkiInfoBindingInflater

    /**
     * onPause reaches adStates through null-checked calls, so while this is null the ad cleanup is
     * skipped.
     */
    var skiInfoAdapter: SkiInfoAdapter? = null

    /**
     * Pairs the optional "poiId" argument, which is null when there are no arguments, with the
     * SkiInfo screen name.
     */
    override fun getInitialData(): Any =
        WrapSponsorBundle(
            arguments?.getString("poiId"),
            AnalyticsAppStructure.SkiInfo(null).displayModel.screenName,
        )

    /**
     * The page name comes from the view model's last POI name, e.g. "Baqueira" gives
     * "Baqueira.html".
     */
    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            "ski_activities",
            "${viewModel.lastPoiName}.html"
        )

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        when (screenFlowStatus) {
            is ScreenFlowStatus.CommonFlow.ShowLoader -> {
                // Each ShowLoader sets the content again, and the shimmer variant depends on
                // whether the user is subscribed.
                binding.composeView.apply {
                    makeVisible()
                    // Disposing on the view lifecycle ties the composition to the fragment's view,
                    // which can be destroyed while the fragment lives on.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    setContent {
                        EltScreen {
                            SkiInfoShimmer(
                                Modifier,
                                viewModel.billingProvider.isSubscribed()
                            )
                        }
                    }
                }
            }

            ScreenFlowStatus.CommonFlow.HideLoader -> {
                binding.composeView.setGone()
            }

            else -> super.handleScreenFlow(screenFlowStatus)
        }
    }

    /**
     * Reports a null feature to the host, and does nothing when the activity is not a
     * MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // Observes only the skiInfo part of uiState on the view lifecycle and forwards it to the
        // callback with selector 0.
        viewModel.uiState.diff(
            viewLifecycleOwner,
            { it.skiInfo }
        ) { skiInfo ->
            SkiInfoFragmentCallback(this, 0)(skiInfo)
        }
    }

    /**
     * Loads the ad for an Ad item at this list position; missing data, a detached fragment or an
     * out-of-range position make it a no-op.
     */
    fun clickBoxType(position: Int) {
        val skiInfosDisplayData = viewModel.uiState.value.skiInfo

        if (skiInfosDisplayData != null && isAdded && position in skiInfosDisplayData.indices) {
            // This is a hard cast, unlike the as? in notifyMainListener, so a host that is not a
            // MainListener throws here.
            val activity = activity as MainListener
            // Runs only while the activity reports this fragment as current, so calls that arrive
            // while another fragment is current load nothing.
            if (activity.getCurrentFragment()?.simpleClassName == simpleClassName) {
                val item = skiInfosDisplayData[position]
                val adapter = binding.skiInfoList.adapter as? SkiInfoAdapter
                if (item is SkiInfoBoxTypeDisplayModel.Ad) {
                    val adCardView = AdCardView(binding.skiInfoList)
                    // The layout is stored under its position before loading, so onPause can
                    // destroy it later; a second call for the same position replaces the earlier
                    // entry.
                    adapter?.adStates?.put(position, adCardView.adManagerAdViewLayout)
                    // The position also serves as resultId, and the view model's poiMap supplies
                    // the targeting.
                    loadListAd(
                        adCardView = adCardView,
                        resultId = position,
                        adPosition = item.adPosition,
                        size = item.sizes,
                        adUnit = item.adUnit,
                        targeting = viewModel.poiMap
                    )
                }
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.skiInfoToolbar

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) { sponsor ->
            SkiInfoFragmentCallback(this, 1)(sponsor)
        }
    }

    override fun onPause() {
        super.onPause()
        // While an interstitial is showing, cleanup is skipped and adStates keeps its entries.
        if (!interstitialInteractor.isShowingInterstitial()) {
            // Detach and destroy the ad views held by the adapter
            skiInfoAdapter?.adStates?.forEach { (_, adView) ->
                adView.invalidate()
                binding.skiInfoList.removeView(adView)
                adView.children.forEach { view ->
                    if (view is AdManagerAdView) {
                        // Only AdManagerAdView children are destroyed; other children leave the
                        // list along with their parent.
                        view.destroy()
                    }
                }
            }
            // A new empty map drops every entry, so ads loaded before the pause need clickBoxType
            // again.
            skiInfoAdapter?.adStates = LinkedHashMap()
        }
    }

    override fun onResume() {
        // The reset runs before super.onResume(), so the base class resume logic runs after it.
        if (viewModel.isInterstitialDelayEnabled()) {
            interstitialInteractor.resetInterstitial()
        }
        super.onResume()
    }
}
