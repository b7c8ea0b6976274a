/*
 * One text segment with an optional tag, colour, annotation, bold or italic styling and a String
 * click callback.
 */
package es.zenritec.core.presentation.model

import androidx.compose.ui.graphics.Color

data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val color: Color? = null,
    val annotation: String? = null,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val onClick: ((String) -> Unit)? = null
)
