/*
 * Fills its space with the swipe-action background and draws a one-line delete label just below
 * the vertical middle, with a trash icon centred above it, both held near the end edge.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.swipeActionBackground
import es.zenritec.core.presentation.theme.swipeActionContent

@Composable
public fun NotificationSwipeLeft() {
  // Used only as the end margin of the label; the icon follows that offset because it is centred
  // on the label.
  val iconOffset = dimensionResource(R.dimen.default_med_dim)
  ConstraintLayout(modifier = Modifier.fillMaxSize().background(swipeActionBackground)) {
    val (contentText, icon) = createRefs()
    // The label's top and the icon's bottom both attach to this halfway line, so the pair meets at
    // the vertical centre.
    val topGuideline = createGuidelineFromTop(0.5f)
    Text(
      text = stringResource(R.string.settings_notifications_delete),
      modifier = Modifier.constrainAs(contentText) {
        end.linkTo(parent.end, margin = iconOffset)
        top.linkTo(topGuideline)
      },
      color = swipeActionContent,
      overflow = TextOverflow.Visible,
      maxLines = 1,
      style = MaterialTheme.typography.body1
    )
    Icon(
      painter = painterResource(id = R.drawable.ic_trash),
      contentDescription = null,
      modifier = Modifier
        .size(dimensionResource(R.dimen.default_icon_size))
        .constrainAs(icon) {
          bottom.linkTo(topGuideline)
          // Linking both start and end to the label's edges centres the icon over the label,
          // whatever the label's width.
          end.linkTo(contentText.end)
          start.linkTo(contentText.start)
        },
      tint = swipeActionContent
    )
  }
}
