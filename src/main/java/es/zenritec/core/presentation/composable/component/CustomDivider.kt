/*
 * Draws a thin, full-width horizontal line inside a Box whose horizontal padding comes from
 * dimension resources. It also offers a second entry point that forwards its flag to the first.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.DividerBaseColor

/**
 * The default color is the theme divider color at 30% opacity. The padding is appended after
 * whatever the caller's modifier already holds.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    color: Color = DividerBaseColor.copy(alpha = 0.3f),
) {
    Box(
        // visible selects the regular horizontal inset instead of the ignored one
        modifier = modifier.padding(
            horizontal = if (visible) dimensionResource(id = R.dimen.default_med_dim) else dimensionResource(
                id = R.dimen.default_ignored_dim
            )
        ), contentAlignment = Alignment.TopStart
    ) {
        // Thickness comes from the card divider dimension resource, so changing that resource
        // changes every line drawn here.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = color,
            thickness = dimensionResource(R.dimen.card_internal_divisor_size)
        )
    }
}

/** The name most screens call [HorizontalDivider] by; showShadow is its [visible] flag. */
@Composable
fun CustomDivider(modifier: Modifier = Modifier, showShadow: Boolean = true) =
    HorizontalDivider(modifier = modifier, visible = showShadow)
