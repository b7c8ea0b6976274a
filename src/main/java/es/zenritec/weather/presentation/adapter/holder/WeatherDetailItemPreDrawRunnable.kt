/*
 * Runs as a pre-draw callback, after layout, so the line count it reads reflects the measured
 * text.
 */
package es.zenritec.weather.presentation.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.clima.weatherapp.R

/**
 * Ajusta el estilo de una descripción según ocupe una o varias líneas.
 */
class WeatherDetailItemPreDrawRunnable(
    textView: TextView
) : Runnable {
    /**
     * Kept as a View; run casts it back to TextView before reading lineCount.
     */
    val view: View = textView

    override fun run() {
        (view as? TextView)?.let {
            TextViewCompat.setTextAppearance(
                it,
                when {
                    // Two or more lines give NoSpaceBody. One line, or zero lines for empty text,
                    // gives NoSpaceTextH5.
                    it.lineCount > 1 -> R.style.NoSpaceBody
                    else -> R.style.NoSpaceTextH5
                }
            )
        }
    }
}
