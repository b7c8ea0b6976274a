/*
 * Lays out three weather segments inside an existing constraint layout scope, and
 * DayResumeSegmentContent renders each one. Each segment gets its own constraint block, the same
 * width bounds and a single-click handler built from the full segment list and both optional
 * callbacks. The first segment uses HomeDayResumeTrackAction, and the other two use their own
 * handler classes. Nothing is drawn unless exactly three segments are passed in.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel

import com.clima.weatherapp.R

@Composable
internal fun ConstraintLayoutScope.HomeDayResumeLayoutContent(
    segments: List<WeatherSegmentDisplayModel>,
    onTrack: ((EventTrackDisplayModel) -> Unit)?,
    onSegmentSelected: ((Pair<String, String?>) -> Unit)?,
    screenWidthType: ScreenWidthType
) {
    // The references are created on every call, even when the size check below fails and none of
    // them are used.
    val (segment1, segment2, segment3) = createRefs()
    // The three segments are only laid out when all of them are available
    if (segments.size == 3) {
        val modifier1 = Modifier.constrainAs(segment1, HomeDayResumeTopConstraint).widthIn(
            min = dimensionResource(id = R.dimen.home_resume_width),
            max = dimensionResource(id = R.dimen.home_resume_max_width)
        )
        // A click on the first segment sends an analytics event and selects that segment's date
        // through HomeDayResumeTrackAction.
        val modifier2 = modifier1.clickableSingle(
            onClick = HomeDayResumeTrackAction(segments, onTrack, onSegmentSelected)
        )
        DayResumeSegmentContent(
            modifier = modifier2,
            segment = segments[0],
            screenWidthType = screenWidthType,
        )
        // Unlike the outer two segments, the middle segment's constraint block is built from the
        // first and third segments' references.
        val modifier3 = Modifier.constrainAs(segment2, HomeDayResumeStartConstraint(segment1, segment3)).widthIn(
            min = dimensionResource(id = R.dimen.home_resume_width),
            max = dimensionResource(id = R.dimen.home_resume_max_width)
        )
        val modifier4 = modifier3.clickableSingle(
            onClick = HomeDayResumeSegmentOneClick(segments, onTrack, onSegmentSelected)
        )
        DayResumeSegmentContent(
            modifier = modifier4,
            segment = segments[1],
            screenWidthType = screenWidthType,
        )
        val modifier5 = Modifier.constrainAs(segment3, HomeDayResumeEndConstraint).widthIn(
            min = dimensionResource(id = R.dimen.home_resume_width),
            max = dimensionResource(id = R.dimen.home_resume_max_width)
        )
        val modifier6 = modifier5.clickableSingle(
            onClick = HomeDayResumeSegmentTwoClick(segments, onTrack, onSegmentSelected)
        )
        DayResumeSegmentContent(
            modifier = modifier6,
            segment = segments[2],
            screenWidthType = screenWidthType,
        )
    }
}
