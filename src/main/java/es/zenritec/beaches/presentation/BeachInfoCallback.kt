package es.zenritec.beaches.presentation

import es.zenritec.beaches.presentation.adapter.BeachInfoAdapter
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel

/**
 * callbackType 0 handles a widget list, and any other value handles a sponsor result.
 */
class BeachInfoCallback<T>(
    private val fragment: BeachInfoFragment,
    private val callbackType :Int
) : (T) -> Unit {
    override fun invoke(result: T) {
        when(callbackType) {
            0 ->{
                (result as List<WidgetDisplayModel>?)?.let { it1 ->
                    (fragment.binding!!.rvPois).run {
                        //si el adapter es nulo, lo instanciamos
                        if (this.isAdapterNull()) {
                            // The adapter is built only on the first list. Later lists replace its
                            // dataList.
                            fragment.adapter = BeachInfoAdapter(
                                fragment::loadAd,
                                (fragment.viewModel as BeachInfoViewModel)::openWeb
                            )
                            fragment.baseAdapter = fragment.adapter
                            this.adapter = fragment.adapter
                        }

                        // An interstitial is requested on every non-empty list, before the data is
                        // shown. An empty list shows none.
                        if (it1.isNotEmpty()) fragment.showInterstitial(
                            AdsParamDisplayModel(
                                "inter",
                                fragment.configAdsView.adUnit,
                                emptyList(),
                                "0",
                                fragment.configAdsView.section,
                                params = (fragment.viewModel as BeachInfoViewModel).adParams))
                        fragment.adapter?.dataList = it1.toMutableList()
                    }
                }
            }
            else -> {
                (result as SponsorDisplayModel?).let{
                    // A null sponsor still tracks the screen, with a null sponsorId.
                    val contentSponsor = AnalyticsAppStructure.BeachInfo(it?.sponsorId)
                    fragment.trackScreenView(contentSponsor)
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.isPremium = false
                    // This keeps the toolbar screen name equal to the screen just tracked.
                    fragment.binding!!.flToolbar.getToolbarData()?.screenName = contentSponsor.displayModel.screenName
                }
            }
        }
    }
}
