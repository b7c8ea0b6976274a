/*
 * Implements all four Animator.AnimatorListener callbacks with empty bodies, so attaching an
 * instance reacts to no animation event.
 */
package es.zenritec.coretemp.presentation.helpers

import android.animation.Animator

class AnimateIntAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
