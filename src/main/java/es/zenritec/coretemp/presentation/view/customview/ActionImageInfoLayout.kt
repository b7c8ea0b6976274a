package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import es.zenritec.coretemp.R
import es.zenritec.core.databinding.ActionImageInfoLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel

/**
 * Custom layout combining an image, descriptive texts, and up to two action buttons arranged via ConstraintLayout.
 *
 * This class inflates its internal view hierarchy and provides a method for binding model data.
 *
 * @property binding Layout binding containing references to child views.
 */
class ActionImageInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Binding containing references to child views.
     */
    val binding: ActionImageInfoLayoutBinding

    init {
        // The inflated hierarchy is attached directly to this layout.
        binding = ActionImageInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.primaryAttrs).apply {
            // The space view is hidden only when the first styleable attribute is set
            if (!getBoolean(0, false)) {
                binding.spaceView?.makeVisible()
            } else {
                binding.spaceView?.setGone()
            }

            // The typed array must be recycled after its last read. Any read added below this call
            // would fail.
            recycle()
        }
    }

    /**
     * Binds the display model to the layout and configures interactions.
     *
     * This method sets image and text content, shows or hides the buttons and shows the back view when requested.
     *
     * @param displayModel Model containing image, text and button content.
     * @param callback Function passed to the button click actions.
     */
    fun bindModel(
        displayModel: ActionImageInfoDisplayModel, callback: () -> Unit
    ) {
        with(binding) {
            infoImage.setImageResource(displayModel.imageInfoDisplayModel.image)
            infoTitle.text = displayModel.imageInfoDisplayModel.title
            infoSubtitle.text = displayModel.imageInfoDisplayModel.subtitle
            infoDescription.text = displayModel.imageInfoDisplayModel.description

            // A button is shown only when its model and text are both non-null. Otherwise it is
            // hidden.
            displayModel.dualButtonDisplayModel.first?.text?.let {
                topButton.makeVisible()
                // Index 0 marks the top button and 1 the bottom one for the shared click action.
                topButton.configure(buttonTitle = it, isButtonActionAvailable = true, buttonAction = ActionImageInfoClickAction(displayModel, callback, this@ActionImageInfoLayout, 0))
            } ?: topButton.setGone()

            displayModel.dualButtonDisplayModel.second?.text?.let {
                bottomButton.makeVisible()
                bottomButton.configure(buttonTitle = it, isButtonActionAvailable = true,
                    buttonAction = ActionImageInfoClickAction(displayModel, callback, this@ActionImageInfoLayout, 1))
            } ?: bottomButton.setGone()

            // The back view is only ever made visible here. Rebinding with showBack false leaves
            // an earlier visible state unchanged.
            if (displayModel.showBack) {
                back.makeVisible()
            }
        }
    }
}
