/*
 * Deferred step that clears the tab bar's animating flag, then slides the indicator to targetValue
 * with an accelerating curve and calls onEnd when the slide completes.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.view.animation.AccelerateInterpolator
import es.zenritec.coretemp.presentation.helpers.AnimationHandler

internal class TabIndicatorAnimationAction(
    private val tabBar: AnimatedTabBar,
    private val targetValue: Float,
    private val durationMs: Long,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared as soon as this action runs, before the slide starts rather than
        // when it finishes.
        tabBar.animating = false
        AnimationHandler.animateTranslationX(
            view = tabBar.binding.tabIndicator,
            x = targetValue,
            duration = durationMs,
            customInterpolator = AccelerateInterpolator(),
            onComplete = onEnd
        )
    }

}
