/*
 * Shows a list of dialog models one after another, building an AlertDialog from the dual-option
 * layout for each one. Construction shows the item at index 0. Each onAction call, including one
 * from a tapped footer span, moves to the next item, and after the last one it dismisses the
 * dialog and runs onComplete. dialog always holds the most recently created dialog, and showItem
 * dismisses it before building the next.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.clima.weatherapp.R
import es.zenritec.core.databinding.DualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setMargins
import es.zenritec.coretemp.presentation.extensions.setSpanStyle
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel

class DialogSequenceHandler(
    private val context: FragmentActivity,
    private var items: ArrayList<DefaultDialogDisplayModel>?,
    private val onComplete: (() -> Unit)?
) : BaseIncentiveHandler() {

    /**
     * Position of the item currently shown; only onAction advances it.
     */
    var index = 0
    var dialog: AlertDialog? = null

    init {
        dialog?.dismiss()
        dialog = null
        // This runs during construction, so a non-null items list must hold at least one entry,
        // since get(0) on an empty ArrayList throws.
        showItem(index)
    }

    // Muestra el siguiente diálogo o termina la secuencia
    override fun onAction() {
        // With a null list nothing happens and onComplete is never invoked. For three items, the
        // first two calls show items 1 and 2 (index becomes 1, then 2). On the third call, 3 > 3
        // is false, so the dialog is dismissed and the sequence completes.
        items?.let { list ->
            if (list.size > index + 1) {
                showItem(index + 1)
                // Incremented only after showItem returns, so index never points past the last
                // item actually shown.
                index++
            } else {
                dialog?.dismiss()
                onComplete?.invoke()
            }
        }
    }

    fun showItem(newIndex: Int) {
        // Dismissing the previous dialog first keeps at most one dialog from this handler on
        // screen.
        dialog?.dismiss()
        items?.get(newIndex)?.let { displayObject ->
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dual_option_dialog_layout, null, false)
            val dialogBinding = DualOptionDialogLayoutBinding.bind(dialogView)
            val dialogBuilder = AlertDialog.Builder(context).apply {
                setView(dialogBinding.root)
            }
            bindDialog(
                dialogBinding.defaultDialogIcon,
                dialogBinding.defaultDialogTitle,
                dialogBinding.defaultDialogClose,
                Pair(dialogBinding.topButton, dialogBinding.bottomButton),
                displayObject
            )
            // Without a message, the subtitle is hidden and the description instead gets margins
            // taken from default_ignored_dim.
            displayObject.message?.also { details ->
                dialogBinding.defaultDialogSubtitle.setSpanStyle(
                    details.text,
                    details.spannableText,
                    true,
                    true,
                    false,
                    null
                )
            } ?: run {
                dialogBinding.defaultDialogSubtitle.setGone()
                dialogBinding.defaultDialogDescription.setMargins(
                    context.resources.getDimension(R.dimen.default_ignored_dim).toInt()
                )
            }
            // The footer's clickable span calls onAction, so tapping it advances the sequence.
            // Without a footer, the description view is hidden.
            displayObject.footer?.also { details ->
                val onSpanClick: (() -> Unit) = {
                    onAction()
                }
                dialogBinding.defaultDialogDescription.setSpanStyle(
                    details.text,
                    details.spannableText,
                    false,
                    false,
                    true,
                    clickAction = onSpanClick
                )
            } ?: dialogBinding.defaultDialogDescription.setGone()
            val flagDismissible = !displayObject.dismissible
            // A fresh dialog is created for every item, replacing the reference to the one
            // dismissed above.
            dialog = dialogBuilder.create().apply {
                setCancelable(flagDismissible)
                setCanceledOnTouchOutside(flagDismissible)
                window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.dialog_radius_background
                    )
                )
            }
            dialog?.show()
        }
    }
}
