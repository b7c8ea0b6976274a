/*
 * Lets data-binding layouts give a MaterialCardView its own radius on each of the four corners by
 * rebuilding the card's shape appearance model from the attribute values.
 */
package es.zenritec.coretemp.presentation.extensions

import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView

/**
 * Because requireAll is false, any attribute left out of the layout arrives as 0, which gives that
 * corner a zero size, so it is square.
 */
@BindingAdapter(
    value = [
        "cornerRadiusTopStart", "cornerRadiusBottomStart",
        "cornerRadiusTopEnd", "cornerRadiusBottomEnd"
    ], requireAll = false
)
fun MaterialCardView.applyCornerRadii(
    topStart: Int, bottomStart: Int, topEnd: Int, bottomEnd: Int
) {
    val shapeAppearanceModel = this.shapeAppearanceModel.toBuilder()
    if (topStart == 0) {
        shapeAppearanceModel.setTopLeftCornerSize(0f)
    } else {
        // Corner family 0 is the rounded family; the Int is used directly as a pixel size, so 12
        // gives a 12px radius.
        shapeAppearanceModel.setTopLeftCorner(0, topStart.toFloat())
    }
    if (bottomStart == 0) {
        shapeAppearanceModel.setBottomLeftCornerSize(0f)
    } else {
        shapeAppearanceModel.setBottomLeftCorner(0, bottomStart.toFloat())
    }
    if (topEnd == 0) {
        shapeAppearanceModel.setTopRightCornerSize(0f)
    } else {
        shapeAppearanceModel.setTopRightCorner(0, topEnd.toFloat())
    }
    if (bottomEnd == 0) {
        shapeAppearanceModel.setBottomRightCornerSize(0f)
    } else {
        shapeAppearanceModel.setBottomRightCorner(0, bottomEnd.toFloat())
    }
    // The builder only edits a copy, and assigning the built model is what applies the new corners
    // to the card.
    this.shapeAppearanceModel = shapeAppearanceModel.build()
}
