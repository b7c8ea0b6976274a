/*
 * Stores the days-list loading shimmer, padded horizontally by the default_med_dim dimension, as
 * one reusable composable lambda. A private block holds it, and a public field wraps it with
 * composableLambdaInstance.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.shimmer.DayListShimmer

@Suppress("DEPRECATION")
internal object ComposableSingletonsDaysListScreenKt {
  // Loading placeholder shown while the days list is empty
  private val DaysListShimmerLambda: @Composable () -> Unit = {
    DayListShimmer(
      modifier = Modifier.padding(
        horizontal = dimensionResource(
          id = R.dimen.default_med_dim,
        ),
      ),
    )
  }

  /**
   * Declared after the lambda it wraps, because object properties initialise top to bottom.
   */
  @JvmField
  val `lambda$1526303207` = composableLambdaInstance(1526303207, false, DaysListShimmerLambda)
}
