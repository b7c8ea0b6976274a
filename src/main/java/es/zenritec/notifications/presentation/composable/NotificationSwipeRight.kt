/*
 * Draws what shows behind an inbox row while it is swiped: a full-size ConstraintLayout on the
 * swipe background holding a one-line label with an icon above it, both tinted with the swipe
 * content colour. isRead picks both parts together: the mail icon with the mark-unread text for a
 * read row, the eye icon with the mark-read text otherwise.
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

/**
 * Background of an inbox row swiped towards the end: the counterpart of [NotificationSwipeLeft],
 * anchored to the start edge. A read row offers to mark it unread, an unread row to mark it read.
 */
@Composable
fun NotificationSwipeRight(isRead: Boolean) {
    val iconOffset = dimensionResource(R.dimen.default_med_dim)
    ConstraintLayout(modifier = Modifier.fillMaxSize().background(swipeActionBackground)) {
        val (contentText, icon) = createRefs()
        // A horizontal guideline at half the height splits the box: the label's top and the icon's
        // bottom both sit on it, stacking the pair around the vertical centre.
        val topGuideline = createGuidelineFromTop(0.5f)
        Text(
            text = stringResource(
                if (isRead) R.string.settings_notifications_mark_unread else R.string.settings_notifications_mark_read
            ),
            modifier = Modifier.constrainAs(contentText) {
                // The label is inset from the start edge by default_med_dim; one line with Visible
                // overflow lets a long label run past its bounds instead of being cut.
                start.linkTo(parent.start, margin = iconOffset)
                top.linkTo(topGuideline)
            },
            color = swipeActionContent,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        Icon(
            painter = painterResource(id = if (isRead) R.drawable.ic_mail else R.drawable.ic_eye),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(R.dimen.default_icon_size))
                .constrainAs(icon) {
                    bottom.linkTo(topGuideline)
                    // Linking the icon's start and end to the label's edges centres the icon over
                    // the label's width.
                    start.linkTo(contentText.start)
                    end.linkTo(contentText.end)
                },
            tint = swipeActionContent
        )
    }
}
