/*
 * Provides two overloads that wrap the shared RadioButtonCtaItem with the widget screen's surface
 * background and onPrimary title color. One draws a text-only row with a rounded shape and h5
 * title style. The other draws a row with an optional icon, a subtitle and a fixed check icon.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.core.presentation.model.IconTypeDisplayModel

@Composable
fun WidgetConfigRadioButtonCtaItem(
    modifier: Modifier,
    title: String,
    shape: RoundedCornerShape? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A null shape falls back to corners rounded by the default_small_margin dimension, resolved
    // during composition.
    val finalShape = if (shape != null) {
        shape
    } else {
        val default =
            RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin))
        default
    }
    RadioButtonCtaItem(
        modifier = modifier,
        shape = finalShape,
        title = title,
        titleStyle = MaterialTheme.typography.h5,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        selected = selected,
        onClick = onClick
    )
}

/**
 * drawableId is wrapped as an icon model only when it is non-null; otherwise no model is passed.
 * isChecked becomes selected, and the check icon is always ic_blue_circle_check.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WidgetConfigRadioButtonCtaItem(
    modifier: Modifier,
    drawableId: Int?,
    title: String,
    description: String,
    tint: Color?,
    isChecked: Boolean,
    drawableBackground: Boolean,
    onClick: () -> Unit
) {
    // The drawable background is always shown; the drawableBackground argument is not used
    RadioButtonCtaItem(
        modifier = modifier,
        model = drawableId?.let(IconTypeDisplayModel::IconDrawable),
        iconRes = R.drawable.ic_blue_circle_check,
        selected = isChecked,
        title = title,
        subtitle = description,
        tint = tint,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = onClick
    )
}
