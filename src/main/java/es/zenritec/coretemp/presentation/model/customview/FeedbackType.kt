/*
 * Gives each feedback style a background colour resource and a text colour resource, both
 * annotated as colour resources.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.ColorRes
import com.clima.weatherapp.R

sealed class FeedbackType(@ColorRes val backgroundColorRes: Int, @ColorRes val textColorRes: Int) {
    data object Default: FeedbackType(R.color.N_200, R.color.S_500)
    data object Success: FeedbackType(R.color.G_500, R.color.S_500)
    /**
     * Warning is the only style whose text colour differs from the others.
     */
    data object Warning: FeedbackType(R.color.Y_400, R.color.I_500)
    data object Error: FeedbackType(R.color.R_500, R.color.S_500)
}
