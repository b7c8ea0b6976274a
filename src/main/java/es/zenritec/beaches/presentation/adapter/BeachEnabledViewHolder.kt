/*
 * Binds a titled section of active-detail items into a nested list. When there are more than five
 * items, it adds a show-more toggle that either caps the list at five rows behind a fade or lets
 * it grow to full height. The expanded or collapsed state is not stored here. It arrives as
 * isShowMoreEnabled on each bind, and the toggle only forwards taps to the caller's onClick.
 */
package es.zenritec.beaches.presentation.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.beaches.databinding.BeachEnabledLayoutBinding
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.core.presentation.extensions.getThemeColor
import es.zenritec.core.presentation.extensions.hide
import es.zenritec.core.presentation.extensions.loadIcon
import es.zenritec.core.presentation.extensions.show
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class BeachEnabledViewHolder(val binding: BeachEnabledLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A fresh EnabledAdapter is built on every call, so the nested list always mirrors the items
     * passed in.
     */
    fun bind(items: List<BeachActiveDetailDisplayModel>, titleRes: Int, isShowMoreEnabled: Boolean, onClick: (() -> Unit)?) {
        binding.enabledTitle.text = binding.enabledTitle.context.getString(titleRes)
        val adapter = EnabledAdapter(items)
        binding.enabledList.adapter = adapter
        // Five is the cutoff. With five or fewer items the toggle is hidden and no click listener
        // is set on it.
        if (items.size > 5) {
            binding.showMoreContainer.show()
            binding.showMoreIcon.loadIcon(R.drawable.icon_line_chevron_down)
            // The rotation is reset first so that a recycled holder last bound in the expanded
            // state does not keep the upside-down chevron once collapsed.
            binding.showMoreIcon.rotation = 0f
            if (!isShowMoreEnabled) {
                val colors = IntArray(2)
                // Both gradient stops use the RGB of the tabSelected theme colour and differ only
                // in alpha, 0 at the top and 255 at the bottom, so the lower visible rows fade
                // into that colour.
                colors[0] = Color.argb(0, Color.red(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)), Color.green(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)), Color.blue(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)))
                colors[1] = Color.argb(255, Color.red(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)), Color.green(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)), Color.blue(binding.enabledGradientView.context.getThemeColor(R.attr.tabSelected)))

                val themeColor = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

                binding.enabledGradientView.background = themeColor
                binding.enabledGradientView.show()
                // getDimension returns pixels, so an item height of 40.5px gives 202.5, which
                // roundToInt turns into 203px, enough for exactly five rows.
                binding.enabledList.layoutParams.height = (binding.enabledList.context.resources.getDimension(R.dimen.enabled_item_height) * 5).roundToInt()
                binding.showMoreTitle.text = binding.showMoreTitle.context.getString(R.string.see_more)
            } else {
                binding.enabledGradientView.hide()
                binding.enabledList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.showMoreTitle.text = binding.showMoreTitle.context.getString(R.string.see_less)
                binding.showMoreIcon.rotation = 180f
            }
            binding.showMoreContainer.setOnClickListener { onClick?.invoke() }
        } else {
            binding.showMoreContainer.hide()
        }
        binding.executePendingBindings()
    }
}
