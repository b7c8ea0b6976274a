/*
 * Loads a Lottie composition from the app's assets by file name and starts playing it at once. It
 * repeats iterations times, which by default is effectively endless. The composition is null until
 * the asset is read, and the progress derived from it drives LottieAnimation frame by frame.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Used in any scenario where a full asset/file is passed directly to Local File
 */
@Composable
fun LottieInternal(
    modifier: Modifier = Modifier,
    assetName: String,
    iterations: Int = Int.MAX_VALUE
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = iterations
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}
