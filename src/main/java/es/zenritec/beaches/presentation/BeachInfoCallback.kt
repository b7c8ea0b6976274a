/*
 * Turns a result into screen updates for the beach info fragment, and `callbackType` decides how
 * the result is read. With 0 it reads a nullable list of info boxes: it builds the list adapter
 * once, shows an interstitial when there is at least one box, and puts the boxes into the adapter.
 * With any other value it reads a nullable sponsor: it tracks the screen view, refreshes the
 * adapter, clears `isPremium` and copies the screen name to the toolbar. All of this state lives
 * on the fragment, so `fragment.binding` must be available when the callback fires.
 */
package es.zenritec.beaches.presentation

import es.zenritec.beaches.presentation.adapter.BeachInfoAdapter
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment

class BeachInfoCallback<T>(
    private val fragment: BeachInfoFragment,
    private val callbackType :Int
) : (T) -> Unit {
    /**
     * The cast to a nullable list does not check element types, and a non-list result throws here.
     * A null result skips the whole branch.
     */
    override fun invoke(result: T) {
        when(callbackType) {
            0 ->{
                (result as List<BeachInfoBoxTypeDisplayModel>?)?.let { boxes ->
                    (fragment.binding.beachInfoList).run {
                        //si el adapter es nulo, lo instanciamos
                        if (this.isAdapterNull()) {
                            // The new adapter is stored in both fragment fields and set on the
                            // view, so later results reuse it instead of building a new one.
                            fragment.beachInfoAdapter = BeachInfoAdapter(
                                fragment::loadAdsPosition,
                                BeachInfoWebLinkCallback(fragment.viewModel)
                            )
                            fragment.adapter = fragment.beachInfoAdapter
                            this.adapter = fragment.beachInfoAdapter
                        }

                        // The cast to `BeachInfoViewModel` throws for any other view model type.
                        // Ad param values are turned into strings, and a null `adParams` is passed
                        // on as null.
                        if (boxes.isNotEmpty()) BaseFragment.showInterstitial(fragment,
                            AdsParamDisplayModel(
                                "inter",
                                fragment.getConfigAdsView().screenName,
                                emptyList(),
                                "0",
                                fragment.getConfigAdsView().contentUrl,
                                (fragment.viewModel as BeachInfoViewModel).adParams?.mapValues { it.value.toString() }))
                        // Each call copies the boxes into a new mutable list, which replaces the
                        // adapter's data.
                        fragment.beachInfoAdapter?.dataList = boxes.toMutableList()
                    }
                }
            }
            else -> {
                (result as SponsorDisplayModel?).let{
                    // `let` without `?.` runs for a null sponsor too, and then the tracked sponsor
                    // id is null.
                    val contentSponsor = AnalyticsAppStructure.BeachInfo(it?.sponsorId)
                    fragment.trackScreenView(contentSponsor)
                    fragment.beachInfoAdapter?.notifyDataSetChanged()
                    fragment.isPremium = false
                    fragment.binding.beachInfoToolbar.toolbarData?.screenName = contentSponsor.displayModel.screenName
                }
            }
        }
    }
}
