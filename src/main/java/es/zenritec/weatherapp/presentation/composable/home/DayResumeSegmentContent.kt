/*
 * Renders one day-resume segment as a constraint layout. Its height depends on the screen width
 * class, and its width is clamped between two dimension resources. The caller's modifier comes
 * first, so the placement and click handling it carries wrap the sizing added here.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel
import com.clima.weatherapp.R

@Composable
internal fun DayResumeSegmentContent(
    modifier: Modifier = Modifier,
    screenWidthType: ScreenWidthType,
    segment: WeatherSegmentDisplayModel
) {
  // The first two width types share the base height, wider screens get taller segments
  val segmentHeight = dimensionResource(
    when (screenWidthType.ordinal) {
      0, 1 -> R.dimen.home_resume_height
      2 -> R.dimen.home_resume_large_height
      else -> R.dimen.home_resume_x_large_height
    }
  )
  val segmentModifier = modifier
    .widthIn(
      min = dimensionResource(R.dimen.home_resume_width),
      max = dimensionResource(R.dimen.home_resume_max_width)
    )
    .height(segmentHeight)

  ConstraintLayout(modifier = segmentModifier) {
    // The segment's constraint content, run inside this layout's scope
    DayResumeConstraintLayoutContent(remember { mutableStateOf(Unit) }, this, {}, segment, screenWidthType)()
  }
}
