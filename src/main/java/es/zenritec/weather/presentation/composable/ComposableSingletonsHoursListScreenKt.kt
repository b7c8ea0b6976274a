/*
 * Stores the hours-list loading shimmer, with hideTitle false, as one reusable composable lambda
 * that composableLambdaInstance wraps in the field below.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.component.shimmer.HourListShimmer

@Suppress("DEPRECATION")
internal object ComposableSingletonsHoursListScreenKt {
  // Loading placeholder shown while the hours list is empty
  private val HoursListShimmerLambda: @Composable () -> Unit = {
    HourListShimmer(
      modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
      hideTitle = false,
    )
  }

  /**
   * dimensionResource is read inside the lambda because it needs a composition. This field follows
   * the lambda, so the lambda is already set when the object initialises it.
   */
  @JvmField
  val `lambda$844255034` = composableLambdaInstance(844255034, false, HoursListShimmerLambda)
}
