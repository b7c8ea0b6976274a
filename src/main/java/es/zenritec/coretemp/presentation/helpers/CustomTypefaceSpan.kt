package es.zenritec.coretemp.presentation.helpers

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/***
 * CustomTypefaceSpan aplica un Typeface personalizado al dibujar y al medir el texto.
 * */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Setting the typeface for both drawing and measuring keeps the measured width in line with
     * the glyphs actually drawn.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
