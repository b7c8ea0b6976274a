/*
 * Shows a beach's information as a list of boxes, some of which are ad slots. The poiId argument
 * reaches the view model through getInitialData. Each change to the view model's box list rebuilds
 * the adapter. The adapter asks for ads by list position through loadAdsPosition, which records
 * each ad layout in the adapter's adStates map. onPause tears those ad views down and empties the
 * map unless an interstitial is showing, and onResume may reset the interstitial before the base
 * class resumes.
 */
package es.zenritec.beaches.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import android.view.LayoutInflater
import androidx.core.view.children
import com.google.android.gms.ads.admanager.AdManagerAdView
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.beaches.databinding.BeachInfoFragmentBinding
import es.zenritec.beaches.presentation.adapter.BeachInfoAdapter
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle

@AndroidEntryPoint(BaseToolbarFragment::class)
class BeachInfoFragment : Hilt_BeachInfoFragment<BeachInfoViewModel, BeachInfoFragmentBinding>() {

    /**
     * Rebuilt on each change to the box list. onPause reaches the ad views through this field, so
     * it has to point at the adapter currently on the list.
     */
    var beachInfoAdapter: BeachInfoAdapter? = null

    override val bindingInflater: (LayoutInflater) -> BeachInfoFragmentBinding
        get() = BeachInfoFragmentBinding::inflate

    /**
     * Wraps the poiId argument, which is null if absent, together with the beach info analytics
     * target. The view model loads nothing when the id is null, and it uses the target for the
     * sponsor request.
     */
    override fun getInitialData(): Any? = WrapSponsorBundle(
            bundle = arguments?.getString("poiId"),
            target = AnalyticsAppStructure.BeachInfo(null).displayModel.target
        )

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * beachSlug stays empty until the view model's POI fetch answers, so a call before then gives
     * ".html" as the second value.
     */
    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("beach_info", "${viewModel.beachSlug}.html")

    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        // Runs the block only when the beachInfo property of the state changes, not on every
        // emission. Each run builds a fresh adapter from the latest list and treats a null list as
        // empty.
        viewModel.uiState.diff(
            viewLifecycleOwner,
            BeachInfoViewModel.UiState::beachInfo) {
            beachInfoAdapter = BeachInfoAdapter(
                onAdRequested = ::loadAdsPosition,
                onMoreInfoClick = BeachInfoWebLinkCallback(viewModel)
            ).apply { dataList = viewModel.uiState.value.beachInfo.orEmpty() }
            adapter = beachInfoAdapter
            binding.beachInfoList.adapter = adapter
        }
    }

    fun loadAdsPosition(adPosition: Int){

        val adsItems = viewModel.uiState.value.beachInfo

        // Drops stale requests: with five boxes, positions 0 to 4 pass, while 5 or -1 return at
        // once. A detached fragment or a list that is still null also returns.
        if (adsItems.isNullOrEmpty() || !isAdded || adPosition < 0 || adPosition >= adsItems.size) return

        (activity as MainListener).apply {
            // Only load the ad while this fragment is the one on screen
            if (getCurrentFragment()?.simpleClassName == simpleClassName) {
                // Only Ad boxes load anything; every other box type reaches the else branch and is
                // ignored.
                val displayModel = adsItems[adPosition]
                val recyclerView = binding.beachInfoList
                val adapter = recyclerView.adapter as? BeachInfoAdapter
                when (displayModel) {
                    is BeachInfoBoxTypeDisplayModel.Ad -> {
                        val adCardView = AdCardView(recyclerView)
                        // Recording the layout under its list position lets onPause find and
                        // destroy it later. A second request for the same position replaces the
                        // entry.
                        adapter?.adStates?.put(
                            adPosition,
                            adCardView.adManagerAdViewLayout
                        )
                        // resultId is the list position, while adPosition is the slot number
                        // carried by the box itself. filterIsInstance drops any size entry that is
                        // not an Int, and every targeting value is turned into its string form.
                        loadListAd(adCardView = adCardView,
                            resultId = adPosition,
                            adPosition = displayModel.adPosition,
                            size = displayModel.size.filterIsInstance<Int>(),
                            adUnit = displayModel.adUnit,
                            targeting = viewModel.adParams?.mapValues { it.value.toString() })
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(
            viewModel.sponsorState
        ) {
            // Each sponsor emission builds a new BeachInfoCallback for this fragment and passes
            // the value to it.
            BeachInfoCallback<SponsorDisplayModel?>(this, 1)(it)
        }
    }

    override fun getToolbar(): BaseToolbar = binding.beachInfoToolbar

    override fun onPause() {
        super.onPause()
        // While an interstitial is on screen the ad views are left alone, so pausing for it does
        // not tear down the list's ads.
        if (!interstitialInteractor.isShowingInterstitial()) {
            // Release the ad views held by the list
            beachInfoAdapter?.adStates?.forEach {
                val adView = it.value
                adView?.invalidate()
                binding.beachInfoList.removeView(adView)
                adView?.children?.forEach { child ->
                    if (child is AdManagerAdView) {
                        // Only AdManagerAdView children are destroyed; other children just go with
                        // their parent.
                        child.destroy()
                    }
                }
            }
            // A fresh empty map, so ads requested after resuming are recorded from scratch instead
            // of pointing at destroyed views.
            beachInfoAdapter?.adStates = LinkedHashMap()
        }
    }

    override fun onResume() {
        // The reset comes before super.onResume, so the base class resumes with the interstitial
        // already reset.
        if (viewModel.isInterstitialDelayEnabled()) {
            interstitialInteractor.resetInterstitial()
        }
        super.onResume()
    }

}
