package es.zenritec.core.presentation.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdManagerAdViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseAdsViewLayout(context, attrs, 0) {
    init {
        // Built on the application context, so the ad view keeps no reference to the hosting
        // Activity.
        adView = AdManagerAdView(context.applicationContext)
        // Ad content cannot take focus away from the surrounding screen.
        adView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        addView(adView, layoutParams)
    }

    /**
     * Gives the ad view its ad unit while it has none (the unit can be set only once), then runs
     * onSet.
     */
    fun setAdUnit(adUnit: String, onSet: () -> Unit) {
        adView?.let { if (it.adUnitId.isNullOrEmpty()) it.adUnitId = adUnit }
        onSet()
    }
}
