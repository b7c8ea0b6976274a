/*
 * Builds a click modifier that throttles taps: onClick only sets the flag false, and a
 * LaunchedEffect keyed on that flag turns it back on.
 */
package es.zenritec.core.presentation.extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

// Click modifier that starts disabled and re-enables itself 500 ms after each change to disabled.
private val clickableSingleFactory: @Composable Modifier.() -> Modifier = {
  val enabledState = remember { mutableStateOf(value = false) }
  LaunchedEffect(key1 = enabledState.value) {
    // The effect restarts on every flip of the flag, but only the false case waits; setting it
    // true relaunches the effect, which then does nothing.
    if (!enabledState.value) {
      delay(timeMillis = 500)
      enabledState.value = true
    }
  }
  Modifier.clickable(
    interactionSource = null,
    indication = null,
    enabled = enabledState.value,
    onClick = remember { { enabledState.value = false } },
  )
}
