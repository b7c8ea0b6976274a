/*
 * Turns a fixed set of balloon settings into a function that configures a Balloon.Builder. The
 * constructor captures arrow size, lifecycle owner, colors, timings, arrow orientation, corner
 * radius, dismiss delay and click handler, and each call forwards them unchanged to
 * createBalloonDefault.
 */
package es.zenritec.core.presentation.composable.component

import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.extensions.createBalloonDefault

/**
 * Implements the function type directly, so an instance can be passed wherever a (Balloon.Builder)
 * -> Unit lambda is expected. Null colors and a null click handler are passed on as null without
 * substitution.
 */
class BalloonBuilderAction(
    val arrowSize: Float,
    val lifecycleOwner: LifecycleOwner,
    val iconColor: Int?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val delayMillis: Long,
    val durationMillis: Long,
    val arrowOrientation: ArrowOrientation,
    val cornerRadius: Float,
    val dismissDelayMillis: Long,
    val onBalloonClick: (() -> Unit)?
) : (Balloon.Builder) -> Unit {

    override fun invoke(builder: Balloon.Builder) {
        builder.createBalloonDefault(
            arrowSize = arrowSize,
            lifecycleOwner = lifecycleOwner,
            iconColor = iconColor,
            backgroundColor = backgroundColor,
            textColor = textColor,
            delayMillis = delayMillis,
            durationMillis = durationMillis,
            arrowOrientationDpPx = arrowOrientation,
            cornerRadiusDpPx = cornerRadius,
            dismissDelayMillis = dismissDelayMillis,
            onBalloonClick = onBalloonClick
        )
    }
}
