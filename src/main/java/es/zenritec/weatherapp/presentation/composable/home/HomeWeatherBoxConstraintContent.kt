package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

internal class HomeWeatherBoxConstraintContent : (Composer, Int) -> Unit {

  override fun invoke(
        composer: Composer,
        changed: Int
    ) {
    // When the low two bits of changed equal 2 and the composer allows skipping, the group is
    // closed without running the body.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // The trace event is only recorded while a trace is active.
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
