package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr

/**
 * Centered footer with the copyright version, the copyright and the "all rights reserved" text.
 */
@Composable
fun BrandCopyright(modifier: Modifier, copyright: String, copyrightVersion: String) {
    // The modifiers run in order: fillMaxWidth comes before background, so the fill spans the full
    // width. wrapContentHeight keeps the footer only as tall as its children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = getColorFromAttr(R.attr.defaultBackground))
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // In this column only the spacer's height matters. It pushes the texts down from the top
        // edge, and the version text's top padding adds to this gap.
        Spacer(
            modifier = Modifier.size(dimensionResource(R.dimen.default_x_large_dim))
        )
        Text(
            text = copyrightVersion,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.default_med_dim)),
            color = getColorFromAttr(R.attr.darkWithAlpha),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )

        Text(
            text = copyright,
            modifier = Modifier
                .fillMaxWidth(),
            color = getColorFromAttr(R.attr.darkWithAlpha),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )

        // This bottom padding is the only space below the last line, because wrapContentHeight
        // adds none of its own.
        Text(
            text = stringResource(id = R.string.all_rights_reserved),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.logo_item_bottom_margin)),
            color = getColorFromAttr(R.attr.darkWithAlpha),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}
