/*
 * Pairs a shareable image Uri with what it shows; being sealed, a when over it is exhaustive with
 * Warning, which carries a region name, and Weather, which carries a point of interest.
 */
package es.zenritec.coretemp.presentation.model.customview

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

/**
 * Una figura del tiempo compartida tiene dos estados potenciales según el tipo.
 */
@StabilityInferred(parameters = 0)
sealed class BitmapTypeShare(
    val uri: Uri
) {

    @StabilityInferred(parameters = 0)
    class Warning(
        uri: Uri,
        val regionName: String
    ) : BitmapTypeShare(uri)

    @StabilityInferred(parameters = 0)
    class Weather(
        uri: Uri,
        val poi: PoiDisplayModel
    ) : BitmapTypeShare(uri)
}
