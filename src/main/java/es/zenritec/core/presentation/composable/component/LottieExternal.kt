/*
 * Plays a remotely loaded Lottie animation when a url is given, looping while isPlaying is true,
 * and otherwise shows a local placeholder animation. The placeholder composition is loaded in
 * every case. With a url, the placeholder is drawn over the still-empty remote animation until the
 * url composition arrives. With a null url, the placeholder is the only thing drawn. An optional
 * color becomes a SRC_ATOP color filter, built from color.hashCode(), that is applied to the
 * remote animation.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.clima.weatherapp.R

/**
 * Used in any scenario where the Lottie uses only one color
 */
@Composable
fun LottieExternal(
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    url: String?,
    color: Color? = null,
    @RawRes placeholderRes: Int = R.drawable.ic_weather_error
) {
    // Loaded even when a url is given, because the placeholder is also drawn while the remote
    // animation has not loaded.
    val compositionPlaceHolder by rememberLottieComposition(
        LottieCompositionSpec.RawRes(placeholderRes)
    )
    url?.let {
        // This is null when no color is passed, so the remote animation keeps its own colors. The
        // "**" key path matches every layer.
        val lottieDynamicProperties = color?.run {
            rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    property = LottieProperty.COLOR_FILTER,
                    value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        this.hashCode(),
                        BlendModeCompat.SRC_ATOP
                    ),
                    keyPath = *arrayOf("**")
                )
            )
        }
        // The composition is null until the url has loaded, or if loading fails, and that null is
        // what makes the placeholder below appear.
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))
        // Int.MAX_VALUE iterations makes the animation repeat with no practical end while
        // isPlaying is true.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = isPlaying,
            iterations = Int.MAX_VALUE
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            dynamicProperties = lottieDynamicProperties
        )
        //Placeholder loader will be visible until the remote asset has loaded
        if (composition == null) {
            LottieAnimation(
                composition = compositionPlaceHolder,
                modifier = modifier
            )
        }
    } ?: run {
        LottieAnimation(
            composition = compositionPlaceHolder,
            modifier = modifier
        )
    }
}
