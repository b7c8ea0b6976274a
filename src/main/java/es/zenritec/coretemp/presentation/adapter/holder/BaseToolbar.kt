package es.zenritec.coretemp.presentation.adapter.holder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getThemeColor
import es.zenritec.core.presentation.extensions.setDrawable
import es.zenritec.core.databinding.BaseToolbarLayoutBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.view.ToolbarUpdater

@StabilityInferred(parameters = 0)
class BaseToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    val binding = BaseToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var toolbarData: ToolbarDisplayModel? = null

    companion object {
        fun bindIcon(
            imageView: ImageView,
            type: ToolbarIconType?,
            toolbarUpdater: ToolbarUpdater?,
            textView: TextView?
        ) {
            // The icon ends up hidden when there is no type or no drawable for it
            type?.let { iconType ->
                imageView.makeVisible()
                // The icon and title listeners differ only in their final argument: 0 here and 1
                // for the title text.
                imageView.setOnClickListener(ToolbarIconClickListener(toolbarUpdater, iconType, 0))

                // Title text and its listener are set only when the icon type has a title
                // resource. Otherwise the text view keeps whatever it showed before.
                iconType.titleRes?.let {
                    textView?.text = imageView.context.getString(it)
                    textView?.setOnClickListener(ToolbarIconClickListener(toolbarUpdater, iconType, 1))
                }

                iconType.icon?.let {
                    imageView.context.setDrawable(imageView, it)
                }
            } ?: imageView.setInvisible()
        }
    }

    /**
     * Follows a screen's sponsor stream: a sponsor that goes away takes its branding with it. A new
     * sponsor is drawn by applySponsor once its images arrive with the toolbar state.
     */
    fun setSponsor(sponsor: SponsorDisplayModel?) {
        if (sponsor == null) applyTheme(toolbarData)
    }

    /**
     * Hides both sponsor containers and tints the three icons and the title with one color chosen
     * from the left icon.
     */
    fun applyTheme(data: ToolbarDisplayModel?) {
        binding.sponsorContainer.setGone()

        // A LightBack left icon switches every tint to colorSurface. Any other icon, or null data,
        // uses colorOnSurface.
        val iconTint = if (data?.leftIcon is ToolbarIconType.LightBack) {
            getThemeColor(context, R.attr.colorSurface)
        } else {
            getThemeColor(context, R.attr.colorOnSurface)
        }

        binding.let {
            it.baseToolbarLeftIcon.setColorFilter(iconTint)
            it.baseToolbarOneRightIcon.setColorFilter(iconTint)
            it.baseToolbarTwoRightIcon.setColorFilter(iconTint)
            it.baseToolbarTitle.setTextColor(iconTint)
            it.sponsorLogoContainer.setGone()
        }
    }

    /**
     * Shows the sponsor branding once its images are loaded: the logo (first image), the status-bar
     * background (second image) and the sponsor's text in its colour. applyTheme hides all of it
     * again for a toolbar without a sponsor.
     */
    fun applySponsor(
        binding: BaseToolbarLayoutBinding,
        sponsor: SponsorDisplayModel,
        images: Triple<Any?, Any?, Any?>,
        data: ToolbarDisplayModel?
    ) {
        toolbarData = data
        (images.first as? Drawable)?.let { binding.sponsorLogo.setImageDrawable(it) }
        (images.second as? Drawable)?.let { binding.statusBarSponsor.setImageDrawable(it) }
        binding.sponsorText.text = sponsor.logoText
        sponsor.logoTextColor?.let { color ->
            runCatching { Color.parseColor(color) }.getOrNull()?.let { binding.sponsorText.setTextColor(it) }
        }
        binding.sponsorContainer.makeVisible()
        binding.sponsorLogoContainer.makeVisible()
    }
}
