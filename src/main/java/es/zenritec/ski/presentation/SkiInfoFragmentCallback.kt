/*
 * Applies a result to a SkiInfoFragment, with the integer kind choosing the branch. Kind 0
 * installs the adapter when needed, may show an interstitial, and fills the list. Other kinds
 * record the screen view for the sponsor and refresh the toolbar and rows.
 */
package es.zenritec.ski.presentation

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.ski.presentation.adapter.SkiInfoAdapter
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment

class SkiInfoFragmentCallback(val fragment: SkiInfoFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(payload: Any?) {
        when (this.kind) {
            0 -> {
                payload as List<SkiInfoBoxTypeDisplayModel>?
                payload?.let {
                    // A new adapter is created only when the list has none; it is stored in both
                    // adapter fields, and row clicks go to clickBoxType.
                    fragment.binding.skiInfoList.takeIf { it.isAdapterNull() }?.adapter = SkiInfoAdapter(
                        fragment::clickBoxType,
                    ).apply {
                        fragment.adapter = this
                        fragment.skiInfoAdapter = this
                    }

                    // A null payload skips this whole branch, and an empty list shows no
                    // interstitial.
                    if (it.isNotEmpty()) {
                        BaseFragment.showInterstitial(
                            fragment,
                            AdsParamDisplayModel(
                                "inter",
                                fragment.getConfigAdsView().screenName,
                                emptyList(),
                                "0",
                                fragment.getConfigAdsView().contentUrl,
                                (fragment.viewModel as SkiInfoViewModel).poiMap,
                            ),
                        )
                    }

                    // The data is set after the adapter exists and is copied into a mutable list.
                    fragment.skiInfoAdapter?.dataList = it.toMutableList()
                }
            }

            else -> {
                payload as SponsorDisplayModel?
                val analyticsAppStructure =
                    payload?.let {
                        AnalyticsAppStructure.SkiInfo(it.sponsorId)
                    } ?: run {
                        AnalyticsAppStructure.SkiInfo(null)
                    }
                fragment.trackScreenView(analyticsAppStructure)
                fragment.skiInfoAdapter?.notifyDataSetChanged()
                fragment.isPremium = false
                // The toolbar screen name is set to match the tracked analytics screen; with no
                // toolbarData, nothing is assigned.
                fragment.binding.skiInfoToolbar.toolbarData?.screenName = analyticsAppStructure.displayModel.screenName
            }
        }
    }
}
