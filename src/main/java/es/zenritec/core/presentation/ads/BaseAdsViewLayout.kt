/*
 * Holds one nullable ad view inside a frame layout and lets its owner tear it down.
 */
package es.zenritec.core.presentation.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView

open class BaseAdsViewLayout(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {
    var adView: AdManagerAdView? = null

    /**
     * Pauses the ad view, clears its children, destroys it and drops the reference, so later calls
     * do nothing.
     */
    fun releaseAdView() {
        adView?.pause()
        adView?.removeAllViews()
        adView?.destroy()
        adView = null
    }
}
