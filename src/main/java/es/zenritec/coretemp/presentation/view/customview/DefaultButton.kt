/*
 * A button layout whose look is fixed at inflation by the first boolean of the tertiaryAttrs
 * styleable, with its title, optional icon and click action set later through configure. The style
 * flag picks both the background drawable and the title color, so within init the two always
 * change together. dataBinding gives callers read-only access to the inflated binding.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.databinding.DefaultButtonLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone

class DefaultButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: DefaultButtonLayoutBinding

    init {
        binding = DefaultButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, es.zenritec.coretemp.R.styleable.tertiaryAttrs)
        // This is index 0 of tertiaryAttrs. When the XML omits it, it defaults to false, which
        // gives the blue background with a white title.
        val isSecondaryStyle = typedArray.getBoolean(0, false)
        binding.root.background = if (!isSecondaryStyle) ContextCompat.getDrawable(
            context, R.drawable.blue_card_background
        ) else ContextCompat.getDrawable(context, R.drawable.grey_stroke_card_background)
        binding.buttonTitle.setTextColor(
            if (isSecondaryStyle) context.getColorFromAttr(R.attr.darkWithAlpha)
            else ContextCompat.getColor(context, R.color.white_no_alpha)
        )
        // Recycled only after the single read above, since the typed array must not be used once
        // recycled.
        typedArray.recycle()
    }

    val dataBinding: DefaultButtonLayoutBinding
        get() = binding

    fun configure(
        title: String,
        actionIconResource: Int? = null,
        onAction: () -> Unit
    ) {
        binding.buttonTitle.text = title
        binding.icon.apply {
            // A null icon resource hides the icon view, so calling configure again without an icon
            // clears one set earlier.
            actionIconResource?.also {
                makeVisible()
                setImageResource(it)
            } ?: setGone()
        }
        // The listener is set on the whole layout rather than a child, and each configure call
        // replaces the previous action.
        setOnClickListener { onAction.invoke() }
    }
}
