package es.zenritec.core.presentation.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

// Setters that the data-binding classes call (as BindingExtensionKt) for their layouts' bound
// attributes.

fun setVisibleOrGone(view: View, visible: Boolean) {
    if (visible) view.show() else view.hide()
}

/** The same margin, in pixels, on all four sides. */
fun setMargin(view: View, margin: Float) {
    val px = margin.toInt()
    view.setMargins(px, px, px, px)
}

fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    view.layoutParams = params
}

/** A top-to-bottom gradient between two colours (ARGB). */
fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
}

/** Turns an arrow to a wind direction in degrees; no direction leaves it as it is. */
fun setRotationAngle(view: View, angle: Int?) {
    if (angle != null) view.rotation = angle.toFloat()
}

fun setRotationDegrees(view: View, degrees: Int) = setRotationAngle(view, degrees)

/** Shows a drawable: as the image of an ImageView, or as the leading drawable of a TextView. */
fun setIconRes(view: View, iconRes: Int?) {
    val res = iconRes ?: 0
    when (view) {
        is ImageView -> if (res != 0) view.setImageResource(res) else view.setImageDrawable(null)
        is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
    }
}

fun setIconResource(view: View, iconRes: Int) = setIconRes(view, iconRes)

fun bindIcon(view: View, iconRes: Int) = setIconRes(view, iconRes)
