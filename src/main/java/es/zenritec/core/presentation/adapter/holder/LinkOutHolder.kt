/*
 * Binds a link-out card whose background and text colours come from strings in the model. The
 * image is loaded through loadImage, and a click is passed to two optional callbacks.
 */
package es.zenritec.core.presentation.adapter.holder

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.databinding.ItemLinkoutLayoutBinding
import es.zenritec.core.presentation.extensions.loadImage
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import timber.log.Timber

class LinkOutHolder(
    val binding: ItemLinkoutLayoutBinding,
    val onClick: ((Any?) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        linkOutDisplayModel: BoxDisplayModel.LinkOut,
        isAd: Boolean,
        onItemClick: ((Any?) -> Unit)?
    ) {
        binding.run {
            setHighlighted(isAd)
            container.apply {
                title.text = linkOutDisplayModel.title
                subtitle.text = linkOutDisplayModel.subtitle
                icon.loadImage(linkOutDisplayModel.icon?.url, null)
                icon.contentDescription = linkOutDisplayModel.icon?.description
                // Color.parseColor throws on a string it cannot parse, such as a hex value without
                // the leading #. The steps run in order, so a bad background colour skips the text
                // colours and the alpha, while a bad text colour leaves the new background in
                // place.
                try {
                    setBackgroundColor(Color.parseColor(linkOutDisplayModel.backgroundColor))
                    title.setTextColor(Color.parseColor(linkOutDisplayModel.textColor))
                    subtitle.setTextColor(Color.parseColor(linkOutDisplayModel.textColor))
                    subtitle.alpha = 0.8f
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    title.context?.let {
                        title.setTextColor(ContextCompat.getColor(it, R.color.I_500))
                        subtitle.setTextColor(ContextCompat.getColor(it, R.color.I_500))
                    }
                    Timber.tag("LinkOut").d(e)
                }
            }
            container.setOnClickListener {
                onClick?.invoke(linkOutDisplayModel)
                onItemClick?.invoke(linkOutDisplayModel)
            }
            executePendingBindings()
        }
    }
}
