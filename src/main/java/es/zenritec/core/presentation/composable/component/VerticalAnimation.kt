/*
 * Composable wrapper that reveals its content half a second after it enters composition. The
 * content slides up from one full content height below its final place over 500 ms. Visibility is
 * kept in remembered state that starts false.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun VerticalAnimation(content: @Composable () -> Unit) {
    // The state starts hidden, so the first frames show nothing until the delay ends.
    val visible = remember { mutableStateOf(false) }

    // Keyed on Unit, the effect runs once per entry into composition. Leaving and re-entering
    // composition restarts the 500 ms wait.
    LaunchedEffect(Unit) {
        delay(500L)
        visible.value = true
    }

    // The entry easing starts fast and settles slowly. The exit easing starts slowly and speeds
    // up.
    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutLinearInEasing
            ),
            targetOffsetY = { it }
        )
    ) {
        content()
    }
}
