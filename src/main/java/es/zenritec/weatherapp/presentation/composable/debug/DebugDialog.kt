/*
 * Shows a modal dialog with a title and one radio-button row per option, using each pair's first
 * string as the label and its second as an optional subtitle. The caller owns the selection: a row
 * is highlighted only when its index equals selectedIndex, and taps and dismissal are reported
 * through the callbacks without changing anything here.
 */
package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.core.presentation.extensions.getColorFromAttr

@Composable
fun DebugDialog(
    selectedIndex: Int,
    title: String,
    options: List<Pair<String, String>>,
    showSubtitles: Boolean = true,
    onOptionSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // Read from a theme attribute; each subtitle uses the same attribute, so subtitles blend
        // into the card.
        val backgroundColor = getColorFromAttr(R.attr.defaultBackground)

        Card(
            backgroundColor = backgroundColor,
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.default_med_dim)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_x_small_margin)),
                horizontalAlignment = Alignment.Start
            ) {
                DebugTitleHeader(title)

                // Selection is by position: with three options, selectedIndex 1 marks only the
                // second row, and -1 or 3 marks none.
                options.forEachIndexed { index, pair ->
                    RadioButtonCtaItem(
                        title = pair.first,
                        titleStyle = MaterialTheme.typography.h5,
                        titleColor = MaterialTheme.colors.onPrimary,
                        selected = selectedIndex == index,
                        enabled = true,
                        backgroundColor = MaterialTheme.colors.surface,
                    ) {
                        // Reports the row's index, not its label, so the caller must map it back
                        // through the same list.
                        onOptionSelected(index)
                    }

                    // When false, every pair's second string is ignored and only labels appear.
                    if (showSubtitles) {
                        Text(
                            text = pair.second,
                            modifier = Modifier.fillMaxWidth()
                                .background(getColorFromAttr(R.attr.defaultBackground)),
                            color = MaterialTheme.colors.onPrimary,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}
