/*
 * Renders a call-to-action card for a link-out box. LinkOutCta works out the background color and
 * passes LinkOutContent to baseCta as the card body, along with a click handler that is present
 * only when the card is enabled. LinkOutContent lays out a server image, a title and a subtitle in
 * a column beside an external-link icon. Both functions parse color strings from the model with
 * Android's color parser. If parsing fails, they report the exception to Crashlytics and fall back
 * to a default or theme color.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.theme.DefaultTextColor
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

@Composable
fun LinkOutContent(
    modifier: Modifier = Modifier, linkOut: BoxDisplayModel.LinkOut
) {
    val giant_margin_dimen = com.clima.weatherapp.R.dimen.default_med_dim
    // This margin sets the text column's top and bottom gaps and the icon's top and end gaps.
    val margin_medium = dimensionResource(id = giant_margin_dimen)
    val margin_thirty_two = dimensionResource(id = com.clima.weatherapp.R.dimen.default_large_dim)

    // Any exception while parsing the text color is recorded, and DefaultTextColor is used
    // instead, so a malformed value changes only the color and does not stop the content from
    // rendering.
    val mainColor = try {
        Color(android.graphics.Color.parseColor(linkOut.textColor))
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        DefaultTextColor
    }

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // There are two references: the text column and the icon. The column's end is tied to the
        // icon's start.
        val (texts, linkOutIcon) = createRefs()

        // The column runs from the larger start margin to the start of the icon. fillToConstraints
        // sizes its width to that span, so long titles wrap before they reach the icon.
        Column(
            modifier = Modifier.constrainAs(texts) {
                top.linkTo(parent.top, margin_medium)
                bottom.linkTo(parent.bottom, margin_medium)
                start.linkTo(parent.start, margin_thirty_two)
                end.linkTo(linkOutIcon.start)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing icon does not skip the image. It yields an empty URL and null alt text,
            // which are still passed to ServerImageWithListener.
            val headerImageUrl = linkOut.icon?.url ?: ""
            val headerImageAltText = linkOut.icon?.altText
            ServerImageWithListener(
                modifier = Modifier
                    .height(dimensionResource(id = com.clima.weatherapp.R.dimen.linkout_icon_height))
                    .padding(
                        top = dimensionResource(id = com.clima.weatherapp.R.dimen.default_x_small_margin)
                    ),
                imageUrl = headerImageUrl,
                alternativeText = headerImageAltText,
                contentScale = ContentScale.Fit
            )

            // The title fills the column width and uses the parsed text color.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = com.clima.weatherapp.R.dimen.default_x_small_margin)
                    ),
                text = linkOut.title,
                color = mainColor,
                style = MaterialTheme.typography.h5,
            )

            // The subtitle uses the same color, dimmed to 80% opacity. A null subtitle becomes
            // empty text.
            Text(
                modifier = Modifier.alpha(0.8f),
                text = linkOut.subtitle ?: "",
                color = mainColor,
                style = MaterialTheme.typography.body1,
            )
        }

        // The icon has a fixed size and is pinned to the top-end corner, independent of the
        // column's height.
        Image(
            modifier = Modifier
                .size(dimensionResource(com.clima.weatherapp.R.dimen.default_icon_size))
                .constrainAs(linkOutIcon) {
                    top.linkTo(parent.top, margin_medium)
                    end.linkTo(parent.end, margin_medium)
                },
            painter = painterResource(id = com.clima.weatherapp.R.drawable.ic_external_link),
            contentDescription = "linkout",
        )
    }
}

@Composable
fun LinkOutCta(
    modifier: Modifier = Modifier,
    linkOutDisplayModel: BoxDisplayModel.LinkOut,
    isEnabled: Boolean,
    isLoading: Boolean = false,
    onClick: (linkOut: BoxDisplayModel.LinkOut) -> Unit,
    onLongClick: (linkOut: BoxDisplayModel.LinkOut) -> Unit,
    onDismiss: ((linkOut: BoxDisplayModel.LinkOut) -> Unit)? = null
) {
    // If the background color string cannot be parsed, the exception is recorded and the theme's
    // surface color is used.
    val background = try {
        Color(android.graphics.Color.parseColor(linkOutDisplayModel.backgroundColor))
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
        MaterialTheme.colors.surface
    }

    // The card is drawn with no corner radius, no border and no action handler. When isEnabled is
    // false, takeIf turns the click lambda into null, so baseCta receives no click handler.
    baseCta(
        modifier = modifier,
        backgroundColor = background,
        boxDisplayModel = linkOutDisplayModel,
        hasCornerRadius = false,
        showBorder = false,
        actionHandler = null,
        onClick = {
            onClick(linkOutDisplayModel)
            onLongClick(linkOutDisplayModel)
        }.takeIf { isEnabled },
        content = {
            LinkOutContent(linkOut = linkOutDisplayModel)
        })
}
