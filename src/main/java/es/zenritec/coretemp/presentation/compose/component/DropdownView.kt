/*
 * Draws a selector card that shows a small title above the current selection, with a trailing icon
 * that reflects the open state. It holds no state of its own: the caller owns `expanded` and must
 * flip it in `onToggle` and `onDismiss`, or the card never changes look. While expanded, the card
 * gets a border, the title takes the caller's `color`, and the icon becomes a close icon. No
 * option list is drawn here.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.colorOnSurface

@Composable
fun DropdownView(
    modifier: Modifier,
    title: String,
    selectedText: String?,
    @StringRes selectedTextResId: Int? = null,
    expanded: Boolean,
    color: Color,
    borderColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = getColorFromAttr(R.attr.tabsBackground),
    onToggle: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping anywhere on the card always calls onToggle, even when already expanded. The lambda
    // is remembered with onToggle as its key, so a new callback replaces it. The 2 dp border
    // exists only while expanded.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.default_top_dim))
            .clickable(onClick = remember(onToggle) { { onToggle() } }),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.default_x_small_margin)),
        backgroundColor = backgroundColor,
        border = if (expanded) BorderStroke(2.dp, borderColor) else null,
        elevation = dimensionResource(id = R.dimen.default_ignored_dim),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the icon button leaves, so a long
            // selection is ellipsized rather than pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen.default_med_dim)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Collapsed titles use onPrimary at half alpha, so only the open dropdown shows
                // the caller-supplied accent color.
                Text(
                    color = if (expanded) color else MaterialTheme.colors.onPrimary.copy(alpha = 0.5f),
                    text = title,
                    style = MaterialTheme.typography.body1.copy(fontSize = 12.sp),
                )
                // The fallbacks run in order: a non-null selectedText wins, otherwise
                // selectedTextResId is resolved, otherwise the select_option placeholder is shown.
                // For example, null text with a resource id set shows that resource's string.
                Text(
                    color = MaterialTheme.colors.onPrimary,
                    text = selectedText ?: selectedTextResId?.let { stringResource(it) }
                    ?: stringResource(R.string.select_option),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
            }
            // Closes through onDismiss when expanded and otherwise acts like a card tap.
            // `expanded` is a remember key because the lambda captures it; without that key, the
            // old lambda would keep running the stale branch after the state flips.
            IconButton(
                onClick = remember(expanded, onDismiss, onToggle) {
                    { if (expanded) onDismiss() else onToggle() }
                }
            ) {
                // The icon swaps between close and chevron-down on the same flag. Its null
                // contentDescription gives it no accessibility label.
                Icon(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.default_icon_size)),
                    painter = if (expanded) painterResource(id = R.drawable.icon_round_close)
                    else painterResource(id = R.drawable.icon_line_chevron_down),
                    contentDescription = null,
                    tint = colorOnSurface,
                )
            }
        }
    }
}
