/*
 * Public entry point that maps a SimpleTextCtaDisplayModel onto SimpleCtaItem, passing the model's
 * title, a text style that defaults to h5, and the given colors.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import es.zenritec.core.presentation.model.SimpleTextCtaDisplayModel

@Suppress("LongParameterList", "UnusedPrivateMember")
@Composable
@JvmName("SimpleTextCta")
fun SimpleTextCta(
    modifier: Modifier,
    simpleTextCtaDisplayModel: SimpleTextCtaDisplayModel,
    style: TextStyle = MaterialTheme.typography.h5,
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean = true
) {
     // The title must be non-null, since !! throws otherwise. The enabled flag is checked only
     // when a click happens: a disabled CTA still takes the click but does nothing, and the same
     // is true when action is null.
     SimpleCtaItem(
         modifier = modifier,
         title = simpleTextCtaDisplayModel.title!!,
         textStyle = style,
         backgroundColor = containerColor,
         contentColor = contentColor,
         onClick = { if (enabled) simpleTextCtaDisplayModel.action?.invoke() }
     )
}
