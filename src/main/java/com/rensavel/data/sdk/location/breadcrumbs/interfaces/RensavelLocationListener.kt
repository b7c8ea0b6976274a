package com.rensavel.data.sdk.location.breadcrumbs.interfaces

import android.content.Context
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel

/**
 * Told of each location the breadcrumbs SDK records.
 */
interface RensavelLocationListener {
    fun onLocationChanged(context: Context, locationModel: LocationModel)
}
