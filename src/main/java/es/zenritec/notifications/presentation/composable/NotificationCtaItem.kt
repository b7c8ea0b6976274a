/*
 * Shows a notification call-to-action through SimpleCtaItem, supplying theme colors and a default
 * rounded shape so callers pass only the modifier, the lines value and the click handler.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.SimpleCtaItem

@Composable
fun NotificationCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape? = null,
    lines: Int,
    onClick: () -> Unit
) {
  // A null shape falls back to corners rounded by the default_small_margin dimension.
  val finalShape = shape ?: RoundedCornerShape(dimensionResource(R.dimen.default_small_margin))
  // The lines value is passed as the title argument.
  SimpleCtaItem(
      modifier = modifier,
      shape = finalShape,
      backgroundColor = MaterialTheme.colors.surface,
      textColor = MaterialTheme.colors.onPrimary,
      contentColor = MaterialTheme.colors.onPrimary,
      title = lines,
      onClick = onClick)
}
