/*
 * Geocoder callback for one location: saves the first address's country code, publishes the
 * address list through the shared reference, then passes it on to update the point name.
 */
package es.zenritec.coretemp.presentation.helpers

import android.location.Address
import android.location.Geocoder
import android.location.Location

import kotlin.jvm.internal.Ref

internal class CountryCodeGeocodeListener(
    private val locationHelper: LocationHelper,
    private val addressesRef: Ref.ObjectRef<List<Address>?>,
    private val location: Location
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        // An empty result skips the country code but is still stored and forwarded.
        if (addresses.isNotEmpty()) {
            val countryCode = addresses[0].countryCode
            locationHelper.saveCountryCode(countryCode)
        }
        addressesRef.element = addresses
        locationHelper.updatePoiName(location, addresses)
    }
}
