/*
 * Draws a full-width row with the info icon followed by the title string resource of
 * SimpleTextCtaDisplayModel. The row is wired to the model's optional action: whether it is
 * clickable depends only on whether action is null.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel
import es.zenritec.core.presentation.theme.textColor

/**
 * An info hint: the info icon and the model's title. The row is tappable only when the model has an action.
 */
@Composable
fun SingleTextInfoCta(modifier: Modifier = Modifier, model: SimpleTextCtaDisplayModel) {
    // With enabled = false, a row without an action ignores taps and shows no click indication.
    // The safe call inside the lambda only guards that same null.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = model.action != null) { model.action?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_small_margin)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon uses the default icon size and textColor tint, matching the info icon of
        // ItemTitleSection.
        Icon(
            painter = painterResource(id = R.drawable.icon_line_info),
            contentDescription = null,
            tint = textColor,
            modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size))
        )
        // A null title resource gives an empty string, so the row still shows with only the icon.
        Text(
            text = model.title?.let { stringResource(id = it) }.orEmpty(),
            style = MaterialTheme.typography.body1,
            color = textColor
        )
    }
}
