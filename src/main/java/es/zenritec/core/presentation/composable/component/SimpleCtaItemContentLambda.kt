/*
 * Hosts the constraint content in a full-width ConstraintLayout and passes every argument through
 * unchanged. The layout is needed because SimpleCtaItemConstraintContent is an extension on
 * ConstraintLayoutScope, so it can only be called inside one.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import es.zenritec.core.presentation.model.IconTypeDisplayModel

@Composable
internal fun SimpleCtaItemContentLambda(
    modifier: Modifier,
    iconMargin: Float,
    startIcon: IconTypeDisplayModel.IconDrawable?,
    badgeCount: Int?,
    textMargin: Float,
    endIcon: IconTypeDisplayModel.IconDrawable?,
    iconTint: Color?,
    text: String,
    textStyle: TextStyle,
    endIconTint: Color?,
) {
    // fillMaxWidth is added after the caller's modifier, so the item always spans the available
    // width.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        SimpleCtaItemConstraintContent(
            startIcon = startIcon,
            iconMargin = iconMargin,
            badgeCount = badgeCount,
            textMargin = textMargin,
            endIcon = endIcon,
            iconTint = iconTint,
            text = text,
            textStyle = textStyle,
            endIconTint = endIconTint
        )
    }
}
