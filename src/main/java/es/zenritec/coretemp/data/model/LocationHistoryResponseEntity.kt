package es.zenritec.coretemp.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.PoiEntity

/**
 * The saved locations of a device, newest first, and the place nearest to the newest one (absent
 * when none is near).
 */
class LocationHistoryResponseEntity(
    @SerializedName("locations")
    val locations: List<LocationHistoryInfoResponseEntity>,
    @SerializedName("current_poi")
    val currentPoi: CurrentPoiEntity?
) {
    class CurrentPoiEntity(
        @SerializedName("poi")
        val poi: PoiEntity?
    )
}
