/*
 * Configures a Balloon.Builder the same way as BalloonBuilderAction, except that callers cannot
 * choose how the balloon is dismissed or what happens when it is clicked.
 */
package es.zenritec.core.presentation.composable.component

import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.extensions.createBalloonDefault

/**
 * The properties are read on every invoke, so one instance gives the same configuration to every
 * builder it is applied to.
 */
class DefaultBalloonBuilderAction(
    val arrowSize: Float,
    val lifecycleOwner: LifecycleOwner,
    val iconColor: Int?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val delayMillis: Long,
    val durationMillis: Long,
    val arrowOrientation: ArrowOrientation,
    val cornerRadius: Float,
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
            dismissDelayMillis = -1L,
            onBalloonClick = null
        )
    }
}
