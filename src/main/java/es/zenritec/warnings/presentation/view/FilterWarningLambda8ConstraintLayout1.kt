/*
 * Composable lambda body taking a composer and a changed bit mask, with a protected constructor.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

public class FilterWarningLambda8ConstraintLayout1 protected constructor() : Function2<Composer, Int, Unit> {

  public override fun invoke(composer: Composer, changed: Int) {
    // Skips when the low two bits equal 2 and the composer allows skipping. For example, changed 6
    // (binary 110) gives 2 and skips; 7 gives 3 and proceeds.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Trace events are emitted only while a trace is active.
    if (isTraceInProgress()) {
      traceEventStart(
          -74958949,
          changed,
          -1,
          "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
      )
    }
    throw NullPointerException()
  }

}
