/*
 * Helpers for a preset Balloon tooltip builder, a window size read that adapts to the API level,
 * and width classes built on that size. screenSize returns height first and width second.
 * screenWidthType and the Fragment properties read its second element.
 */
package es.zenritec.core.presentation.extensions

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setTextColor
import kotlin.math.roundToInt

/**
 * Applies a fixed style to the receiver and returns it for further chaining; null margins fall
 * back to 0 for top and bottom and 20 for right.
 */
fun Balloon.Builder.createBalloonDefaultBuilder(
    arrowPosition: Float,
    lifecycleOwner: LifecycleOwner,
    marginRight: Int?,
    marginTop: Int?,
    marginBottom: Int?,
    textColor: Color,
    backgroundColor: Color,
    arrowOrientation: ArrowOrientation,
    alpha: Float,
    autoDismissDuration: Long,
    onDismiss: (() -> Unit)?
) = setAutoDismissDuration(autoDismissDuration).apply {
    setArrowSize(20)
    setMarginTop(marginTop ?: 0)
    setMarginBottom(marginBottom ?: 0)
    setMarginRight(marginRight ?: 20)
    setArrowPosition(arrowPosition)
    setArrowOrientation(arrowOrientation)
    setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
    setCornerRadius(6f)
    setAlpha(alpha)
    setTextColor(textColor)
    setBackgroundColor(backgroundColor)
    // A click, a pause of the given lifecycle, or a touch outside each close it.
    setDismissWhenClicked(true)
    setDismissWhenLifecycleOnPause(true)
    setDismissWhenTouchOutside(true)
    setBalloonAnimation(BalloonAnimation.CIRCULAR)
    setLifecycleOwner(lifecycleOwner)
    setOnBalloonDismissListener {
        onDismiss?.invoke()
    }
}

inline val Activity.screenWidthType: ScreenWidthType
    get() {
        // Example: 1080 px over density 3.0 gives 360 dp, which is MEDIUM. 359.6 dp is SMALL
        // because the raw comparison runs before rounding. 360.4 rounds to MEDIUM, and 480 is
        // XLARGE.
        val screenWidthInDp = screenSize.second / density
        return when {
            screenWidthInDp < 360 -> ScreenWidthType.SMALL
            screenWidthInDp.roundToInt() == 360 -> ScreenWidthType.MEDIUM
            screenWidthInDp > 360 && screenWidthInDp < 480 -> ScreenWidthType.LARGE
            else -> ScreenWidthType.XLARGE
        }
    }

@Suppress("deprecation")
val Activity.screenSize: Pair<Int, Int>
    get() {
        // From API 30, system bar insets are subtracted from the window bounds even when the bars
        // are hidden; earlier versions report the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.currentWindowMetrics.let {
                val insets = it.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars())
                Pair(
                    it.bounds.height() - insets.bottom - insets.top,
                    it.bounds.width() - insets.left - insets.right
                )
            }
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return Pair(displayMetrics.heightPixels, displayMetrics.widthPixels)
        }
    }

/**
 * Falls back to 1 when the fragment has no activity.
 */
val Fragment.activityHeight
    get() = activity?.screenSize?.second ?: 1

/**
 * With no context both checks use 1f, so the result is false, as it is for a quotient of exactly
 * 1.
 */
val Fragment.isSmallScreen
    get() = (context?.let { activityHeight / it.density } ?: 1f) != 1f &&
        context?.let { activityHeight / it.density } ?: 1f < 360
