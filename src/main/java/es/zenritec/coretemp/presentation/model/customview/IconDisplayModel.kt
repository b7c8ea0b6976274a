/*
 * Holds one icon chosen for display. Three companion factories build it from a list of IconData,
 * each with its own order of preference and a fallback to the first entry.
 */
package es.zenritec.coretemp.presentation.model.customview

import es.zenritec.core.domain.model.IconData

/**
 * The defaults give an image-type icon with a fixed url and altText, so a no-argument instance
 * still has both set.
 */
data class IconDisplayModel(
    val type: String = "image",
    val size: String? = null,
    val url: String = "https://statics.example/images/warnings/rain.png",
    val altText: String? = "Lluvias"
) {
    companion object {
        fun fromLottieOrMedium(icons: List<IconData>?): IconDisplayModel? {
            // Prefers any lottie-type entry, then a medium size, then the first entry. For
            // example, [small bitmap, medium bitmap] yields the medium one.
            val iconData = icons?.find { it.type == "lottie" }
                ?: icons?.find { it.size == "medium" }
                ?: icons?.firstOrNull()

            // Returns null when icons is null or empty. Fields are copied one to one, so the class
            // defaults are not used here.
            return iconData?.let {
                IconDisplayModel(
                    type = it.type,
                    size = it.size,
                    url = it.url,
                    altText = it.altText
                )
            }
        }

        fun fromBitmapOrFirst(icons: List<IconData>?): IconDisplayModel? {
            // Takes the first bitmap-type entry, or else the first entry.
            val iconData = icons?.find { it.type == "bitmap" }
                ?: icons?.firstOrNull()
            return iconData?.let {
                IconDisplayModel(
                    type = it.type,
                    size = it.size,
                    url = it.url,
                    altText = it.altText
                )
            }
        }

        fun fromSmallOrMedium(icons: List<IconData>?): IconDisplayModel? {
            // Prefers small size, then medium, then the first entry.
            val iconData = icons?.find { it.size == "small" }
                ?: icons?.find { it.size == "medium" }
                ?: icons?.firstOrNull()

            return iconData?.let {
                IconDisplayModel(
                    type = it.type,
                    size = it.size,
                    url = it.url,
                    altText = it.altText
                )
            }
        }
    }
}
