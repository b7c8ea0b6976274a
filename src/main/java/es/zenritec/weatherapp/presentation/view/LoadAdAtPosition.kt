/*
 * Function object that forwards a list position to the fragment's loadAd.
 */
package es.zenritec.weatherapp.presentation.view

internal class LoadAdAtPosition(private val receiver: PoiDetailsFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        receiver.loadAd(position)
    }
}
