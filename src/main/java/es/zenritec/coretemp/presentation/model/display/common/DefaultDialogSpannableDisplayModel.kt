/*
 * Pairs dialog text with an optional tappable span and its action, and flags HTML content.
 */
package es.zenritec.coretemp.presentation.model.display.common

data class DefaultDialogSpannableDisplayModel(
    val text: String,
    val spannableText: String? = null,
    val spannableAction: (() -> Unit)? = null,
    val isHtmlText: Boolean = false
)
