/*
 * Shows one ad inside a RecyclerView row whose item view is the inflated ad card. The adapter
 * first stores the allowed ad heights and the row's position. It then calls either bindAds, which
 * moves the cached view for that position into the row, or setDefaultHeight, which clears the row
 * and reserves space. Heights are dp values converted to pixels with the display density.
 */
package es.zenritec.coretemp.presentation.ads

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import timber.log.Timber

class AdCardViewHolder(
    cardView: AdCardView
) : RecyclerView.ViewHolder(cardView.view) {

    companion object {
        /** The view type of an ad row (the beach info list's Ad boxes). */
        const val DEFAULT_VIEW_TYPE = 1

        fun setAdUnitId(adUnitId: String) {
        }
    }

    private var adSizes: List<Int> = emptyList()
    /**
     * Key used to find this row's view in the map passed to bindAds, so it must be set before
     * binding.
     */
    private var boundPosition = 0

    fun setBoundPosition(position: Int) {
        boundPosition = position
    }

    fun bindAds(adsMap: LinkedHashMap<Int, ViewGroup>) {
        try {
            val adParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adParams.gravity = Gravity.CENTER

            // Null when the map has no entry for this position, which leads to setDefaultHeight.
            val viewToBind = adsMap[boundPosition]

            (itemView as ViewGroup).let {
                if (it.childCount > 0) {
                    it.removeAllViews()
                }

                // A view can have only one parent, so it is detached from its previous row first;
                // addView would throw otherwise.
                if (viewToBind?.parent != null && viewToBind != null) {
                    (viewToBind.parent as ViewGroup).removeView(viewToBind)
                }

                // A wrapper layout holds the real ad view in adView. That view's size sets the row
                // height, but the wrapper itself is what gets added.
                val coreAdView = if (viewToBind is AdManagerAdViewLayout) {
                    viewToBind.adView
                } else {
                    viewToBind
                }

                coreAdView?.let { view ->
                    if (view is AdManagerAdView) {
                        Timber.tag("ADS_TEST").d("setDefaultCardView adUnitId: ${view.adUnitId}")
                        Timber.tag("ADS_TEST").d("setDefaultCardView AdSize: ${view.adSize}")
                        // Example: a 250 dp ad at density 3.0 gives a 750 px row; 250 dp is also
                        // used when the ad has no size yet.
                        val height = view.adSize?.height ?: 250
                        Timber.tag("ADS_TEST")
                            .d("setDefaultCardView AdSize: height $height")
                        it.layoutParams.height =
                            (height * it.context.resources.displayMetrics.density).toInt()
                    } else {
                        setDefaultHeight()
                    }
                    it.addView(
                        if (viewToBind is AdManagerAdViewLayout) {
                            viewToBind
                        } else {
                            view
                        }, adParams
                    )
                } ?: setDefaultHeight()
            }
        } catch (e: Exception) {
            // Failures are logged and recorded to Crashlytics, and the row keeps whatever state it
            // had reached.
            Timber.tag("ADS_TEST").e(e)
            Firebase.crashlytics.recordException(e)
        }
    }

    fun setAdSizes(sizes: List<Int>) {
        adSizes = sizes
    }

    fun setDefaultHeight() {
        Timber.tag("ADS_TEST").d("setDefaultCardView")
        (itemView as ViewGroup).let {
            if (it.childCount > 0) {
                it.removeAllViews()
            }

            // Example: sizes [90, 250] give 90 dp, [300] is capped to 250 dp, and an empty list
            // gives 250 dp.
            val imageHeight = adSizes.firstOrNull() ?: 250
            val bannerHeightDp = imageHeight.coerceAtMost(250)

            Timber.tag("ADS_TEST")
                .d("setDefaultCardView ${(bannerHeightDp * it.context.resources.displayMetrics.density).toInt()}")

            it.layoutParams.height =
                (bannerHeightDp * it.context.resources.displayMetrics.density).toInt()
        }
    }
}
