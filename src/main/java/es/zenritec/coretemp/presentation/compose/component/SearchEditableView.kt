/*
 * A rounded card holding a single-line search field that keeps its own copy of the text. That copy
 * is seeded from the caller's text parameter and reported back through onValueChange on each edit.
 * The trailing icon shows a clear button only while the field is enabled and holds text, and a
 * search glyph otherwise. Tapping the icon empties the text, reports the empty string, and
 * refocuses the field with the keyboard.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.CardBackground
import es.zenritec.core.presentation.theme.TextPrimary
import kotlinx.coroutines.launch

@Composable
fun SearchEditableView(
    modifier: Modifier,
    @StringRes placeholderResId: Int,
    text: String = "",
    enabled: Boolean,
    onValueChange: (value: String) -> Unit,
) {
    // The local state lets typed characters show at once even if the caller never passes the new
    // value back; remember has no key, so the text parameter only seeds it on first composition.
    val textState = remember { mutableStateOf(text) }

    // When the caller's text changes, for example from "abc" to "", this effect reruns and
    // overwrites the local copy so outside resets reach the field; while text stays equal, local
    // edits are kept.
    LaunchedEffect(text) { textState.value = text }

    val shapes = RoundedCornerShape(dimensionResource(R.dimen.default_large_dim))
    Card(
        modifier = modifier
            .height(dimensionResource(R.dimen.default_xxx_large_dim)),
        shape = shapes,
        backgroundColor = CardBackground,
        elevation = dimensionResource(R.dimen.zero_dp),
    ) {
        val coroutineScope = rememberCoroutineScope()
        val focusRequester = remember { FocusRequester() }
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicTextField(
                value = textState.value,
                onValueChange = {
                    onValueChange(it)
                    textState.value = it
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                enabled = enabled,
                readOnly = false,
                textStyle = MaterialTheme.typography.body1.copy(color = TextPrimary),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder is judged by the local copy, not by the caller's text,
                        // and sits under the editable text in the same Box.
                        if (textState.value.isEmpty()) {
                            Text(
                                text = stringResource(placeholderResId),
                                color = TextPrimary,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                        // BasicTextField needs innerTextField called inside decorationBox, or no
                        // editable text is drawn.
                        innerTextField()
                    }
                }
            )
            // With enabled true and text "ab" this picks the close icon with the delete
            // description; with empty text or a disabled field it picks the search icon.
            val (icon, contentDescriptionStringResId) =
                if (enabled && textState.value.isNotEmpty())
                    Pair(R.drawable.icon_round_close, R.string.delete)
                else
                    Pair(R.drawable.icon_search_black, R.string.search_ellipsize)
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(id = contentDescriptionStringResId),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_small_icon_size))
                    .clickable(
                        enabled = enabled,
                        onClick = {
                            // Clears the text, then brings back focus and the keyboard
                            onValueChange("")
                            textState.value = ""
                            coroutineScope.launch {
                                // The focus request runs in a coroutine from the composition's
                                // scope; if no keyboard controller is available, the safe call
                                // skips showing the keyboard and only focus is requested.
                                focusRequester.requestFocus()
                                softwareKeyboardController?.show()
                            }
                        }
                    ),
                tint = TextPrimary
            )
        }
    }
}
