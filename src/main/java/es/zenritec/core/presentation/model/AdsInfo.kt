/*
 * Pairs an ad view layout with its display parameters and a deletion flag. Equality, hash code and
 * text form are written by hand over all three values.
 */
package es.zenritec.core.presentation.model

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel

@StabilityInferred(parameters = 0)
class AdsInfo(
    val adView: AdManagerAdViewLayout,
    val params: AdsParamDisplayModel
) {
    /**
     * Mutable and included in equals and hashCode, so setting it changes how the instance compares
     * and hashes.
     */
    var isDeleted: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsInfo) return false
        return adView == other.adView && params == other.params && isDeleted == other.isDeleted
    }

    override fun hashCode(): Int {
        var result = adView.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    override fun toString(): String =
        "AdsInfo(adView=$adView, params=$params, isDeleted=$isDeleted)"
}
