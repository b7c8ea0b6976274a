package es.zenritec.coretemp.presentation.helpers

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Un Animation que modifica el ancho de una vista desde un valor inicial hasta uno objetivo.
 *
 * @param mView La vista cuyo ancho será animado.
 * @param targetWidth El ancho final de la vista (en píxeles).
 */
class ResizeWidthAnimation(
    private val mView: View,
    private val targetWidth: Int
) : Animation() {

    /**
     * Width is read once at construction, so a view not yet measured starts from 0.
     */
    private val initialWidth = mView.width

    override fun willChangeBounds(): Boolean = true

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val layoutParams = mView.layoutParams
        // Linear step: from 100 to 300 px at interpolatedTime 0.5 gives 200 px.
        layoutParams.width = initialWidth + ((targetWidth - initialWidth) * interpolatedTime).toInt()
        mView.requestLayout()
    }
}
