/*
 * Composable content function that skips to its group end when the changed flags and the composer
 * allow skipping. Otherwise it starts a trace event if tracing is active and then throws
 * NullPointerException, composing nothing.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

class PoiCardInfoThrowingContent protected constructor() : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        -74958949,
        changed,
        -1,
        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
      )
    }
    throw NullPointerException()
  }
}
