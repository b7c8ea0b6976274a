/*
 * An icon button configured from XML attributes. It inflates default_icon_button_layout into
 * itself, reads the title, icon and text colour from the DefaultIconButton styleable once in init,
 * and exposes a click hook and the binding.
 */
package es.zenritec.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.clima.weatherapp.R
import es.zenritec.core.databinding.DefaultIconButtonLayoutBinding

class DefaultIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DefaultIconButtonLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.default_icon_button_layout, this, true
        )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, es.zenritec.core.R.styleable.DefaultIconButton)

        // Attributes are read by their index in the styleable array; the text colour falls back to
        // I_500 when unset.
        val title = typedArray.getString(2)
        val icon = typedArray.getDrawable(1)
        val textColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.I_500)
        )

        binding.buttonTitle.text = title
        // Without an icon attribute the button shows the right chevron.
        icon?.let {
            binding.icon.setImageDrawable(it)
        } ?: run {
            binding.icon.setImageResource(R.drawable.icon_line_chevron_right)
        }

        binding.buttonTitle.setTextColor(textColor)

        typedArray.recycle()
    }

    fun setDefaultButtonAction(action: (() -> Unit)?) {
        // A listener is set even for a null action, so the view becomes clickable but does
        // nothing.
        setOnClickListener { action?.invoke() }
    }
    val dataBinding: DefaultIconButtonLayoutBinding
        get() = binding
}
