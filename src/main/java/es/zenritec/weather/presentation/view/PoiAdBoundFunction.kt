package es.zenritec.weather.presentation.view

import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel

/**
 * Loads the list ad for the item bound at a position, when that item is an ad slot
 * and the fragment is the one currently shown.
 */
class PoiAdBoundFunction(private val receiver: PoiWeatherFragment<*>) : (Int) -> Unit {

    /**
     * Runs only when the fragment is attached, the position is within poiList, and this fragment
     * is the one MainListener reports as current.
     */
    override fun invoke(position: Int) {
        if (!receiver.isAdded) return
        if (position < 0 || position >= (receiver.viewModel as PoiWeatherViewModel).poiList.size) return

        val parent = receiver.activity as MainListener
        if (parent.getCurrentFragment()?.simpleClassName != receiver.simpleClassName) return

        val item = (receiver.viewModel as PoiWeatherViewModel).poiList[position]
        val ad = item as? WeatherPoiContentType.Ad ?: return

        val listAdCardView = AdCardView(receiver.binding.poiList)
        // The ad view is stored before loading, so removeAdViews can later detach and destroy it
        // by position.
        if (receiver.poiAdapter != null) {
            receiver.poiAdapter!!.adViews?.put(position, listAdCardView.adManagerAdViewLayout)
        }
        receiver.loadListAd(
            listAdCardView,
            position,
            ad.adPosition,
            ad.size.map { it.height },
            ad.adUnit,
            null
        )
    }
}
