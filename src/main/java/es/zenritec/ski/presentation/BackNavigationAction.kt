/*
 * Takes values pushed to SkiCamsFragment and, based on an integer fixed at construction, handles
 * them either as a list of cam items or as a nullable sponsor. The list path creates the adapter
 * at most once and shares it as rootAdapter. It requests an interstitial only for a non-empty
 * list, then replaces the adapter's data. The sponsor path builds a screen-view event from the
 * view model's ski info, refreshes the adapter and clears isPremium. Both paths cast the
 * fragment's binding and viewModel, so these must be set before invoke runs.
 */
package es.zenritec.ski.presentation

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.ski.databinding.SkiCamsFragmentBinding
import es.zenritec.ski.presentation.adapter.SkiCamsAdapter

/**
 * Callbacks for SkiCamsFragment: variant 0 shows the cams list,
 * any other variant tracks the screen with the current sponsor.
 */
class BackNavigationAction(
    private val referent: SkiCamsFragment,
    private val variant: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (variant) {
            0 -> {
                val f = this.referent
                @Suppress("UNCHECKED_CAST")
                val it = t as List<Any>
                // The adapter is built only while the list has none, so later lists reuse the same
                // instance, which is also kept in rootAdapter.
                if ((f.binding as SkiCamsFragmentBinding).skiCamsList.isAdapterNull()) {
                    f.adapter = SkiCamsAdapter(f::loadAd)
                    (f.binding as SkiCamsFragmentBinding).skiCamsList.adapter = f.adapter
                    f.rootAdapter = f.adapter
                }
                // An empty list skips the interstitial but still reaches the assignment below,
                // leaving the adapter with empty data.
                if (it.isNotEmpty()) {
                    f.showInterstitial(
                        AdsParamDisplayModel(
                            adUnit = "inter",
                            screen = f.configAdsView.screenName,
                            adSizes = emptyList(),
                            adPosition = "0",
                            contentUrl = f.configAdsView.contentUrl,
                            adTargeting = (f.viewModel as SkiCamsViewModel).adTargeting
                        )
                    )
                }
                // toMutableList makes a new list, so the adapter never holds the caller's list
                // object.
                f.adapter?.dataList = it.toMutableList()
            }
            else -> {
                val f = this.referent
                // A null sponsor gives a null adCode, and missing ski info turns poi, region and
                // municipality into empty strings.
                val sponsor = t as SponsorDisplayModel?
                val eventTracking = AnalyticsAppStructure.SkiSkiCams(
                    poi = (f.viewModel as SkiCamsViewModel).skiInfo?.poiUrlized
                        ?: "",
                    region = (f.viewModel as SkiCamsViewModel).skiInfo?.regionUrlized
                        ?: "",
                    municipality = (f.viewModel as SkiCamsViewModel).skiInfo
                        ?.municipalityUrlized
                        ?: "",
                    adCode = sponsor?.sponsorId
                )
                f.trackScreenView(eventTracking)
                f.adapter?.notifyDataSetChanged()
                f.isPremium = false
            }
        }
    }
}
