/*
 * Frame layout base for ad containers holding an optional ad view; only subclasses can call its
 * constructor.
 */
package es.zenritec.coretemp.presentation.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView

open class BaseAdsViewLayout protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var adView: AdManagerAdView? = null
}
