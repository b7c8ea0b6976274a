package es.zenritec.coretemp.presentation.view.customview

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import es.zenritec.coretemp.presentation.extensions.onAnimPhases
import es.zenritec.coretemp.presentation.extensions.prepareForAnimation
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.helpers.AnimationHandler

/**
 * Moves the navigation indicator of [controller] to the position held in the first value of
 * [range]. Case 0 reschedules the work through the context; any other case runs the animation.
 */
class NavigationAnimationTask(
    val controller: NavigationAnimatedController,
    val `range`: Pair<*, *>,
    val caseIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Case 0 does no view work itself. It hands a case-1 task, with the same
                // controller and range, to runOnMainThread.
                controller.context.runOnMainThread(NavigationAnimationTask(controller, range, 1))
            }
            else -> {
                // Only the first value of range (the tab offset) is used, and it must be a Number. For example, an
                // Int 120 becomes 120.0f as the target position.
                val floatValue = (range.first as Number).toFloat()
                val indicator: View = controller.getDataBinding().navigationIndicator
                val interpolator = controller.interpolator
                indicator.prepareForAnimation()
                // A hidden indicator grows in horizontally before it is moved.
                if (indicator.visibility == View.INVISIBLE) {
                    // The scale on X goes from 0 to 1 while Y stays at 1. The pivot is at the
                    // parent's horizontal centre and bottom edge.
                    val animation: Animation = ScaleAnimation(
                        0.0f, 1.0f, 1.0f, 1.0f,
                        Animation.RELATIVE_TO_PARENT, 0.5f,
                        Animation.RELATIVE_TO_PARENT, 1.0f,
                    )
                    animation.onAnimPhases { indicator.visibility = View.VISIBLE }
                    animation.duration = 200L
                    animation.interpolator = interpolator
                    indicator.startAnimation(animation)
                }
                // The move starts right after any scale-in and uses the same 200 ms duration and
                // interpolator. onIndicatorMoved is called when it ends.
                AnimationHandler.animateTranslationX(
                    indicator,
                    floatValue,
                    200L,
                    interpolator,
                    onComplete = { controller.onIndicatorMoved() },
                )
            }
        }
    }
}
