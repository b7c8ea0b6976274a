/*
 * Renders a bordered text field on BasicTextField, taking its background, text and border colors
 * from the given TextFieldColors according to the enabled flag. A decoration box shifts the
 * content 8dp to the right and shows the placeholder only while the value is empty. The editable
 * text is then laid over it.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * The field is controlled: the text shown comes only from value, so the caller must store what
 * onValueChange reports and pass it back, or typing has no visible effect.
 */
@Composable
fun InputEditText(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    colors: TextFieldColors,
    placeholderStyle: TextStyle,
    placeholder: String = "",
    enabled: Boolean,
    singleLine: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    shape: CornerBasedShape = MaterialTheme.shapes.small
) {
    // The color in textStyle is replaced by the colors' text color, and the same color draws the
    // 1dp border. The cursor always uses the non-error cursor color.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier.background(colors.backgroundColor(enabled).value, shape),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle.copy(colors.textColor(enabled).value),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .border(BorderStroke(1.dp, colors.textColor(enabled).value))
                    .offset { IntOffset(x = 8.dp.roundToPx(), y = 0) },
                contentAlignment = Alignment.CenterStart
            ) {
                // Only the color and font size of placeholderStyle are applied; its other
                // attributes are ignored.
                if (value.length == 0)
                {
                    Text(
                        text = placeholder ,
                        color = placeholderStyle.color,
                        fontSize = placeholderStyle.fontSize
                    )
                }

                // This is placed after the placeholder, so it draws above it, and both align to
                // CenterStart.
                innerTextField()
            }
        }
    )
}
