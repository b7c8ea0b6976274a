/*
 * Sets up Balloon tooltips. createBalloonDefault applies arrow, colours, corner radius, a circular
 * animation, auto-dismiss, outside-touch dismissal and a lifecycle owner to a builder, then
 * returns the same builder for chaining. View.createBalloon builds one balloon from a layout
 * through createBalloonDefaultBuilder. Its own click listener is set last and runs clickAction
 * when one is given.
 */
package es.zenritec.core.presentation.extensions

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import es.zenritec.core.presentation.theme.TooltipBackgroundColor
import es.zenritec.core.presentation.theme.TooltipTextColor

/**
 * The tooltip style of the Compose balloons: colours are optional ARGB values; a
 * dismissDelayMillis of -1 keeps the balloon until it is dismissed.
 */
fun Balloon.Builder.createBalloonDefault(
    arrowSize: Float,
    lifecycleOwner: LifecycleOwner,
    iconColor: Int?,
    backgroundColor: Int?,
    textColor: Int?,
    delayMillis: Long,
    durationMillis: Long,
    arrowOrientationDpPx: ArrowOrientation,
    cornerRadiusDpPx: Float,
    dismissDelayMillis: Long,
    onBalloonClick: (() -> Unit)?
): Balloon.Builder = apply {
    // The float size is truncated toward zero. For example, 12.9F gives an arrow size of 12.
    setArrowSize(arrowSize.toInt())
    // Each null colour skips its setter, so the builder keeps whatever value it already had.
    iconColor?.let { setIconColor(it) }
    backgroundColor?.let { setBackgroundColor(it) }
    textColor?.let { setTextColor(it) }
    setArrowOrientation(arrowOrientationDpPx)
    setCornerRadius(cornerRadiusDpPx)
    setBalloonAnimation(BalloonAnimation.CIRCULAR)
    setCircularDuration(durationMillis)
    // delayMillis becomes the start delay of the highlight animation; durationMillis, on the line
    // above, sets the length of the circular animation.
    balloonHighlightAnimationStartDelay = delayMillis
    setAutoDismissDuration(dismissDelayMillis)
    // A touch outside the balloon always dismisses it, whatever auto-dismiss duration is set.
    setDismissWhenTouchOutside(true)
    setLifecycleOwner(lifecycleOwner)
    // A click listener is registered only when onBalloonClick is not null.
    onBalloonClick?.let { click -> setOnBalloonClickListener { click() } }
}

/** A tooltip with the given layout anchored on this view, in the style of createBalloonDefaultBuilder. */
fun View.createBalloon(
    @LayoutRes layout: Int,
    arrowPosition: Float,
    lifecycleOwner: LifecycleOwner,
    marginTop: Int?,
    marginBottom: Int?,
    marginRight: Int?,
    alpha: Float,
    clickAction: (() -> Unit)?
): Balloon = Balloon.Builder(context)
    .setLayout(layout)
    .createBalloonDefaultBuilder(
        arrowPosition,
        lifecycleOwner,
        marginRight,
        marginTop,
        marginBottom,
        TooltipTextColor,
        TooltipBackgroundColor,
        ArrowOrientation.TOP,
        alpha,
        -1L,
        null
    )
    .setOnBalloonClickListener { clickAction?.invoke() }
    .build()
