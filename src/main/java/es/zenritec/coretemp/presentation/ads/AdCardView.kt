/*
 * Inflates the ad card layout without attaching it to the parent and exposes its root and ad
 * layout; the holder uses the inflated root, not this View, as its item view.
 */
package es.zenritec.coretemp.presentation.ads

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.clima.weatherapp.R
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout

@SuppressLint("")
class AdCardView(
    parent: ViewGroup
) : View(parent.context, null, 0) {

    val view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.ad_card_view, parent, false)

    val adManagerAdViewLayout: AdManagerAdViewLayout =
        view.findViewById(R.id.publisher_ad_view)
}
