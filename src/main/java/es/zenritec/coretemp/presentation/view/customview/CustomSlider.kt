package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider
import es.zenritec.coretemp.R

/**
 *
 * Un slider personalizable que puede representarse con un thumb personalizado.
 *
 * Ejemplo:
 *
 * ```kotlin
 *    individualBinding?.demoSlider?.apply{
 *     trackActiveColor = color
 *     value = seekBarMinValue
 *     valueFrom = seekBarMinValue
 *     stepSize = selectedStep
 *     valueTo = seekBarMaxValue
 *
 *     addOnChangeListener { _, changePosition, _ ->
 *         changeAction(changePosition.roundToInt())
 *     }
 * }
 * ```
 *
 * @param context El contexto de la aplicación.
 * @param attrs Los atributos proporcionados en el XML.
 *
 * @see [Slider]
 *
 */
class CustomSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    Slider(context, attrs, 0) {

    /**
     * Reads the custom thumb from the first attribute of secondaryAttrs when the slider is
     * created.
     */
    init {
        val styleAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.secondaryAttrs, 0, 0)
        // If no drawable is given, the default Material thumb and thumb radius stay unchanged.
        styleAttributes.getDrawable(0)?.also { drawable ->
            setCustomThumbDrawable(drawable)
            // The radius is half the drawable's intrinsic height in pixels, so a 48 px drawable gives a
            // thumbRadius of 24.
            thumbRadius = drawable.intrinsicHeight / 2
        }
        // The typed array must not be read after recycle.
        styleAttributes.recycle()
    }
}
