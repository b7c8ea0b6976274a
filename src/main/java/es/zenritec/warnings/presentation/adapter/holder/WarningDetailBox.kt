/*
 * Provides a reusable composable lambda that draws the info line icon, tinted with the current
 * Material theme's onSurface color.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.clima.weatherapp.R

val infoIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_line_info),
        contentDescription = "Info",
        tint = MaterialTheme.colors.onSurface
    )
}
