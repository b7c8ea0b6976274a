/*
 * Shows a list of DefaultDialogDisplayModel entries as a chain of dialogs, one at a time, starting
 * with the first as soon as the handler is built. Each step inflates a dual option layout into a
 * new non-cancelable AlertDialog, dismissing the previous one first. Tapping the description's
 * link calls advance, which moves to the next model; after the last model it runs the passed
 * action, closes the dialog and calls onComplete. currentIndex and currentDialog are the shared
 * state that tracks which step is on screen.
 */
package es.zenritec.core.presentation.view.customview

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.clima.weatherapp.R
import es.zenritec.core.databinding.DualOptionDialogLayoutBinding
import es.zenritec.core.presentation.extensions.gone
import es.zenritec.core.presentation.extensions.setMargins
import es.zenritec.core.presentation.extensions.setSpannableText
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel

class DialogSequenceHandler(
    private val context: Context,
    models: ArrayList<DefaultDialogDisplayModel?>,
    private val onComplete: (() -> Unit)? = null
) : BaseIncentiveHandler() {

    private var dialogModels: List<DefaultDialogDisplayModel?>? = null
    private var currentDialog: AlertDialog? = null
    /**
     * Index into dialogModels of the dialog on screen; it only grows, by one per advance.
     */
    private var currentIndex = 0

    init {
        currentDialog?.dismiss()
        currentDialog = null
        dialogModels = models
        bindAndShowView(currentIndex)
    }

    override fun advance(function: (() -> Unit)?) {
        dialogModels?.let {
            // With three models, advancing from index 0 shows index 1; at index 2 the check 3 > 3
            // fails and the sequence finishes. The action passed in runs only on that final step.
            if (it.size > (currentIndex + 1)) {
                bindAndShowView(currentIndex + 1)
                currentIndex += 1
            } else {
                function?.invoke()
                currentDialog?.dismiss()
                onComplete?.invoke()
            }
        }
    }

    private fun bindAndShowView(index: Int) {
        currentDialog?.dismiss()
        // A null model at this index leaves nothing on screen, because the previous dialog has
        // already been dismissed.
        dialogModels?.get(index)?.let { model ->
            val inflater = LayoutInflater.from(context)
            val binding: DualOptionDialogLayoutBinding =
                DataBindingUtil.inflate(inflater, R.layout.dual_option_dialog_layout, null, false)
            val builder = AlertDialog.Builder(context)
            builder.setView(binding.root)

            // Icon y title
            bindCommonViews(
                binding.defaultDialogIcon,
                binding.defaultDialogTitle,
                binding.defaultDialogClose,
                Pair(
                    binding.dualOptionDialogLayoutFirstOptionImage,
                    binding.dualOptionDialogLayoutFirstOptionText
                ),
                model
            )

            // First textView
            val optionTitle = model.subtitle
            if (optionTitle != null) {
                binding.defaultDialogSubtitle.setSpannableText(
                    optionTitle.text,
                    optionTitle.icon,
                    true,
                    true,
                    false,
                    null
                )
            } else {
                // Without a subtitle, the description moves up by taking default_ignored_dim as
                // its top margin.
                binding.defaultDialogSubtitle.gone()
                binding.defaultDialogDescription.setMargins(
                    marginTop = context.resources.getDimension(R.dimen.default_ignored_dim)
                        .toInt()
                )
            }

            //Second dynamic textView
            model.description?.let { secondOption ->
                binding.defaultDialogDescription.setSpannableText(
                    secondOption.text,
                    secondOption.icon,
                    false,
                    false,
                    true
                ) { advance(secondOption.action) }
            } ?:
            binding.defaultDialogDescription.gone()

            //Show dialog
            val dialog = builder.create()
            currentDialog = dialog
            // Back presses and outside touches cannot close the dialog.
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(dialog.context, R.drawable.dialog_radius_background)
            )
            dialog.show()
        }
    }
}
