/*
 * A custom ConstraintLayout that shows an image with a title, a subtitle and an optional button,
 * all taken from an ImageInfoDisplayModel. onBindView turns a list state into a model and passes
 * it to setImageInfoDisplayModel. Only EmptyData produces a model. setImageInfoDisplayModel
 * applies the model's image, margins and texts. When the model is null, it clears both texts and
 * hides the button.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import es.zenritec.core.presentation.extensions.loadImage
import es.zenritec.core.databinding.ImageInfoLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType

@StabilityInferred(parameters = 0)
class ImageInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with attachToParent set to true makes the bound views children of this layout as
     * soon as it is constructed.
     */
    val binding: ImageInfoLayoutBinding =
        ImageInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the panel of a list state: no results for EmptyData; any other state clears it.
     */
    fun onBindView(infoType: ImageInfoType) {
        // Any state other than EmptyData passes null. That clears the texts and hides the button,
        // but the image and its margins keep whatever they last had.
        setImageInfoDisplayModel(
            if (infoType == ImageInfoType.EmptyData) ImageInfoDisplayModel(
                image = com.clima.weatherapp.R.drawable.icon_search_no_results,
                sideMargin = com.clima.weatherapp.R.dimen.image_info_layout_max_side_margin,
                title = context.getString(com.clima.weatherapp.R.string.errors_search_no_results_title),
                subtitle = context.getString(com.clima.weatherapp.R.string.errors_search_no_filtered_results_desc),
            ) else null
        )
    }

    fun setImageInfoDisplayModel(imageInfoDisplayModel: ImageInfoDisplayModel?) {
        with(binding) {
            imageInfoDisplayModel?.let { model ->
                val sideMarginPx = resources.getDimension(model.sideMargin).toInt()
                infoImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                    marginStart = sideMarginPx
                    marginEnd = sideMarginPx
                }
                requestLayout()

                // The image is loaded only when a model is given, so a null model leaves the
                // previous image in place.
                context.loadImage(infoImage, model.image)
            }

            infoTitle.text = imageInfoDisplayModel?.title
            infoSubtitle.text = imageInfoDisplayModel?.subtitle

            // The button shows only when the model has a non-empty label. A null model, a null
            // label or an empty label hides it.
            imageInfoDisplayModel?.button?.takeIf { it.isNotEmpty() }?.let {
                // The second argument tells configure whether an action exists, so a labelled
                // button with a null action is still shown.
                topButton.configure(it, imageInfoDisplayModel.buttonAction != null, imageInfoDisplayModel.buttonAction)
                topButton.makeVisible()
            } ?: topButton.setGone()
        }
    }
}
