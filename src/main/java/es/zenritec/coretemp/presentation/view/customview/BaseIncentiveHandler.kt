/*
 * Fills a dialog's icon, title, two optional buttons and close control from a
 * DefaultDialogDisplayModel. Every button tap and the close tap run the model's own callback first
 * and then the subclass's onAction.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.presentation.view.customview.DefaultButton
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setSpanStyle
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel

/**
 * Handles incentive interactions including bind to UI views and action delegation
 *
 */
@StabilityInferred(parameters = 1)
abstract class BaseIncentiveHandler() {

    /**
     * Called after the model's callback on every primary, secondary or close tap.
     */
    abstract fun onAction()

    fun bindDialog(
        icon: ImageView,
        title: TextView,
        close: ImageView,
        buttonPair: Pair<DefaultButton?, DefaultButton?>,
        dialogDisplayModel: DefaultDialogDisplayModel
    ) {
        // The icon is left as it is when iconRes is null.
        dialogDisplayModel.iconRes?.let {
            icon.setImageResource(it)
        }
        val titleModel = dialogDisplayModel.title
        if (titleModel != null) {
            // A title without a spannable part is set as plain text. Otherwise setSpanStyle styles
            // that part within the text.
            if (titleModel.spannableText == null) {
                title.text = titleModel.text
            } else {
                title.setSpanStyle(
                    titleModel.text,
                    titleModel.spannableText,
                    false,
                    true,
                    false,
                )
            }
        } else {
            title.setGone()
        }
        // A null slot is skipped. A button whose model or text is null is hidden, and only a
        // button with text is shown and wired.
        buttonPair.first?.let { button ->
            dialogDisplayModel.primaryButton?.let {
                if (it.text != null) {
                    button.makeVisible()
                    button.configure(buttonTitle = it.text, isButtonActionAvailable = true, buttonAction = {
                        it.action?.invoke()
                        onAction()
                    })
                } else {
                    button.setGone()
                }
            } ?: run {
                button.setGone()
            }
        }
        buttonPair.second?.let { button ->
            dialogDisplayModel.secondaryButton?.let {
                if (it.text != null) {
                    button.makeVisible()
                    button.configure(buttonTitle = it.text, isButtonActionAvailable = true, buttonAction = {
                        it.action?.invoke()
                        onAction()
                    })
                } else {
                    button.setGone()
                }
            } ?: run {
                button.setGone()
            }
        }
        // The listener is set every time, even when the close view ends up gone.
        close.setOnClickListener {
            dialogDisplayModel.onDismiss?.invoke()
            onAction()
        }
        // The close view shows only when dismissible is false, and is gone when it is true.
        if (!dialogDisplayModel.dismissible) {
            close.makeVisible()
        } else {
            close.setGone()
        }
    }
}
