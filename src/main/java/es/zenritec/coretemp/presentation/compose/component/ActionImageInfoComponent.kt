/*
 * Builds a full-screen notice about location access: an image, a title and a caption at the top,
 * with two action buttons below them. The whole screen is drawn inside VerticalAnimation. A
 * ConstraintLayout places the content and the buttons. Each button calls one of the two callbacks.
 * Either callback may be null, and then its button does nothing when tapped.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomButtonWithStringRes
import es.zenritec.core.presentation.composable.component.VerticalAnimation
import es.zenritec.core.presentation.extensions.isLocationEnabled
import es.zenritec.core.presentation.theme.ButtonTextColor
import es.zenritec.core.presentation.theme.ButtonTextColorActive

/**
 * The caller supplies both callbacks. This function keeps no state of its own apart from the
 * remembered scroll position.
 */
@Composable
fun ActionImageInfoComponent(
    onEnableLocation: (() -> Unit)?,
    onSearchLocation: (() -> Unit)?,
) {
    VerticalAnimation {
        // The scroll state is remembered, so the scroll position survives recomposition instead of
        // resetting to the top.
        val scrollState = rememberScrollState()
        // This resource value caps the width of the content column, so that wide screens such as
        // tablets do not stretch the text and buttons edge to edge.
        val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
        // The outer column fills the screen with the surface color and centres the width-limited
        // layout horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scrolling and padding are applied after the width cap, so the padding is taken from
            // inside that maximum width.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .widthIn(min = 0.dp, max = maxTabletWidth)
                    .verticalScroll(state = scrollState)
                    .padding(all = dimensionResource(id = R.dimen.default_x_large_dim))
            ) {
                // Two references let the content block and the action block be anchored separately
                // within the same layout.
                val (contentRef, actionsRef) = createRefs()
                Column(
                    modifier = Modifier.constrainAs(contentRef) {
                        // Only the top edge is constrained, so the content block sits against the
                        // top.
                        top.linkTo(parent.top)
                    },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_med_dim)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The description is a fixed literal and is not taken from string resources.
                    Image(
                        painter = painterResource(id = R.drawable.error_location_icon),
                        contentDescription = "location permission",
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.onboarding_image_martin_top))
                            .width(dimensionResource(id = R.dimen.onboarding_image_width)),
                    )
                    Text(
                        text = stringResource(id = R.string.errors_status_access_location_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.default_med_dim)),
                        style = MaterialTheme.typography.h2,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = R.string.errors_status_access_location_caption),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center
                    )
                }
                // Unlike the centred content, the buttons are aligned to the start edge.
                Column(
                    modifier = Modifier.constrainAs(actionsRef) {
                        // The actions are anchored 40 dp above the layout's bottom. The layout
                        // also has its own padding.
                        bottom.linkTo(parent.bottom, margin = 40.dp)
                    },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_med_dim)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The safe call makes a null onEnableLocation a no-op rather than a crash.
                    CustomButtonWithStringRes(
                        textResId = R.string.error_status_enable_location_btn,
                        onClick = { onEnableLocation?.invoke() }
                    )
                    // The text color depends on whether location is on at the time of composition,
                    // giving ButtonTextColorActive when it is enabled. The check runs again only
                    // when this composable recomposes.
                    CustomButtonWithStringRes(
                        backgroundColor = MaterialTheme.colors.surface,
                        contentColor = if (isLocationEnabled(LocalContext.current)) ButtonTextColorActive else ButtonTextColor,
                        textResId = R.string.error_status_search_location_btn,
                        onClick = { onSearchLocation?.invoke() }
                    )
                }
            }
        }
    }
}
