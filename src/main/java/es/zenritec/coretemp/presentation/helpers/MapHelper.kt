package es.zenritec.coretemp.presentation.helpers

/**
 * Provides utility functions for constructing HTML and URLs related to maps.
 */
object MapHelper {

    /**
     * Resolves the URL for a map pin icon based on its type.
     *
     * @param typePin The pin type name.
     * @return The full URL to the corresponding pin image.
     */
    fun getPinIconUrl(typePin: String?): String {
        // Null and unknown types fall back to the same image as "pin". Only "globe_poi_map" lies
        // outside the maps folder, under a file name that differs from its key.
        return when (typePin) {
            "pin_closed" -> "https://static.example/images/apps/maps/pin_closed.png"
            "solidcoastflag" -> "https://static.example/images/apps/maps/solidcoastflag.png"
            "pin_open" -> "https://static.example/images/apps/maps/pin_open.png"
            "geo" -> "https://static.example/images/apps/maps/geo.png"
            "pin" -> "https://static.example/images/apps/maps/pin.png"
            "solidcoast" -> "https://static.example/images/apps/maps/solidcoast.png"
            "globe_poi_map" -> "https://static.example/images/apps/globe-poi-mapa.png"
            "pin_no_status" -> "https://static.example/images/apps/maps/pin_no_status.png"
            "pinagrupado" -> "https://static.example/images/apps/maps/pinagrupado.png"
            else -> "https://static.example/images/apps/maps/pin.png"
        }
    }

    /**
     * Builds a fixed-size map URL centered on provided coordinates.
     *
     * @param coordMapCenter A triple of the zoom level and the two center coordinates.
     * @return A formatted URL string for the map center.
     */
    fun buildMapUrl(coordMapCenter: Triple<*, *, *>): String {
        // This value carries its own height parameter, so the query reads
        // width=100vw&height=100vh.
        val width = "100vw&height=100vh"
        // %2C is the URL-encoded comma; Triple(10, 40.4, -3.7) gives zoom=10&center=40.4%2C-3.7.
        return "https://maps.example/?width=$width&zoom=${coordMapCenter.first}&center=${coordMapCenter.second}%2C${coordMapCenter.third}"
    }

    /**
     * Builds a styled HTML pin marker for use in maps.
     *
     * @param color The CSS background color of the marker.
     * @return An HTML string representing the colored marker.
     */
    fun buildPinMarkerHtml(color: String?): String {
        // color is inserted as is; a null color is rendered as the text "null".
        return "<div style='" +
                "width: 14px; " +
                "height: 14px; " +
                "background-color: $color; " +
                "border-radius: 50%; " +
                "border:2px solid white; " +
                "box-shadow: 0px 0px 10px #1a417c1a;'> </div>"
    }


}
