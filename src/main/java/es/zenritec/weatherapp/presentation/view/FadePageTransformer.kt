package es.zenritec.weatherapp.presentation.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * PageTransformer personalizado que aplica un efecto de fundido
 * a los fragmentos de los tabs.
 */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Only a page exactly at position 0 fades in. Every other position, including mid-swipe,
        // fades out over 100 ms.
        if (position == 0f) {
            page.alpha = 0f
            page.animate()
                .alpha(1f)
                .setDuration(100)
        } else {
            page.animate().alpha(0f).setDuration(100)
        }
    }
}
