/*
 * Holds a dialog's optional icon, texts and buttons plus its dismiss settings, for subclasses to
 * supply.
 */
package es.zenritec.coretemp.presentation.model.display.common

import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel

/**
 * Properties are open so a subclass can declare them as its own overriding vals.
 */
sealed class DefaultDialogDisplayModel(
    open val iconRes: Int?,
    open val title: DefaultDialogSpannableDisplayModel?,
    open val message: DefaultDialogSpannableDisplayModel?,
    open val footer: DefaultDialogSpannableDisplayModel?,
    open val primaryButton: DefaultButtonDisplayModel?,
    open val secondaryButton: DefaultButtonDisplayModel?,
    open val dismissible: Boolean,
    open val onDismiss: (() -> Unit)?
)
