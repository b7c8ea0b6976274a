/*
 * Call-to-action with an optional string resource title and a nullable action.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.StringRes

data class SimpleTextCtaDisplayModel(
    @StringRes val title: Int? = null,
    val action: (() -> Unit)?
)
