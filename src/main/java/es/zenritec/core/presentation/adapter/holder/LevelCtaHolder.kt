/*
 * Binds a call-to-action card showing a title, a subtitle, an animation loaded from a URL and a
 * level badge. The data binding variables for highlight and last position are set first and
 * flushed with executePendingBindings at the end, so they are applied immediately rather than on
 * the next frame.
 */
package es.zenritec.core.presentation.adapter.holder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.ItemLevelCtaLayoutBinding
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel

class LevelCtaHolder(
    val binding: ItemLevelCtaLayoutBinding,
    val onClick: ((Any?) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        levelCtaDisplayModel: BoxDisplayModel.LevelCta,
        isAd: Boolean,
        isLastItem: Boolean,
        onItemClick: ((Any?) -> Unit)?
    ) {
        binding.run {
            setHighlighted(isAd)
            setLast(isLastItem)
            title.text = levelCtaDisplayModel.title
            subtitle.text = levelCtaDisplayModel.subtitle
            animation.apply {
                if (levelCtaDisplayModel.icon != null) {
                    // Clears any error background left by an earlier bind of this reused view; the
                    // failure listener restores it if the URL animation fails to load.
                    background = null
                    setAnimationFromUrl(levelCtaDisplayModel.icon.url)

                    contentDescription = levelCtaDisplayModel.icon.description
                    setFailureListener {
                        this@run.animation.background =
                            ContextCompat.getDrawable(this@run.animation.context, R.drawable.ic_weather_error)
                    }
                } else {
                    setImageDrawable(null)
                    background = ContextCompat.getDrawable(context, R.drawable.ic_weather_error)
                }
            }
            // Chooses a badge by range: exactly 0 uses the 0 badge and 1 to 20 the 20 badge. A
            // level of 35 falls to the 40 badge, and anything above 80 gets the 100 badge.
            // Negative levels also match the 20 branch.
            levelView.background = when {
                levelCtaDisplayModel.level == 0 -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_0)
                }
                levelCtaDisplayModel.level <= 20 -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_20)
                }
                levelCtaDisplayModel.level <= 40 -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_40)
                }
                levelCtaDisplayModel.level <= 60 -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_60)
                }
                levelCtaDisplayModel.level <= 80 -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_80)
                }
                else -> {
                    ContextCompat.getDrawable(levelView.context, R.drawable.ic_level_cta_100)
                }
            }

            // The holder-level onClick runs before the per-bind onItemClick, and both receive the
            // same model.
            cta.setOnClickListener {
                onClick?.invoke(levelCtaDisplayModel)
                onItemClick?.invoke(levelCtaDisplayModel)
            }
            executePendingBindings()
        }
    }
}
