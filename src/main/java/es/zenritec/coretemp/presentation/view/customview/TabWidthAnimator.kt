/*
 * A function object that, given a width in pixels, animates the tab bar's indicator to that width
 * with ResizeWidthAnimation, reading the bar's binding on each call.
 */
package es.zenritec.coretemp.presentation.view.customview

import es.zenritec.coretemp.presentation.helpers.ResizeWidthAnimation

internal class TabWidthAnimator(
    private val receiver: AnimatedTabBar
) : (Int) -> Unit {

    override fun invoke(width: Int) {
        receiver.run {
            binding.tabIndicator.startAnimation(
                ResizeWidthAnimation(
                    mView = binding.tabIndicator,
                    targetWidth = width,
                ).apply {
                    // A fixed 100 ms, not the bar's animationDuration.
                    duration = 100
                }
            )
        }
    }
}
