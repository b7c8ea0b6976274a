/*
 * Composable content lambda that either skips its group or, when it runs, starts an optional trace
 * event and then throws NullPointerException.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

class BarGraphEmptyContent protected constructor() : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, intValue: Int) {
    // Skips only when the low two bits of intValue equal 2 and the composer reports skipping;
    // every other case runs the body.
    if ((intValue and 3) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -74_958_949,
          intValue,
          -1,
          "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
        )
      }
      val unit = Unit
      throw NullPointerException()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
