package es.zenritec.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.clima.weatherapp.R
import es.zenritec.core.databinding.DefaultButtonLayoutBinding
import es.zenritec.core.presentation.extensions.getColorFromAttr

class DefaultButton @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DefaultButtonLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.default_button_layout,
            this,
            true
        )

    /**
     * Configures the text for the button and instructs the button on whether or not it has an action item on click.
     * @param buttonTitle: Title of the button.
     * @param isButtonActionAvailable: Whether a click action is set on the button
     * @param buttonAction: The action items for the button which can be null if non-existent*/
    fun configure(
        buttonTitle: String, isButtonActionAvailable: Boolean, buttonAction: (() -> Unit)?
    ) {
        binding.buttonTitle.text = buttonTitle
        // When no action is available, any listener from an earlier call is cleared.
        if (isButtonActionAvailable) {
            setOnClickListener { buttonAction?.invoke() }
        } else {
            setOnClickListener(null)
        }
    }

    init {
        // Runs after binding is initialised, because properties initialise in declaration order
        // before this block.
        applyStyle()
    }

    fun applyStyle() {
        val typedArray = context.obtainStyledAttributes(attrs, es.zenritec.core.R.styleable.DefaultButton)
        // Index 0 is the first attribute of the DefaultButton styleable. The dark style defaults
        // to false.
        val isDark = typedArray.getBoolean(0, false)

        // The dark style clears the card background and takes the text colour from the theme's
        // darkWithAlpha attribute. The light style uses the blue card and white text.
        val img =
            if (isDark) null
            else ContextCompat.getDrawable(context, R.drawable.blue_card_background)
        binding.buttonContainer.background = img

        val textColor =
            if (isDark) context.getColorFromAttr(R.attr.darkWithAlpha)
            else ContextCompat.getColor(context, R.color.white_no_alpha)
        binding.buttonTitle.setTextColor(textColor)

        // Recycled only after both values above have been read.
        typedArray.recycle()

    }

    val dataBinding: DefaultButtonLayoutBinding
        get() = binding
}
