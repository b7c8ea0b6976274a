/*
 * A single navigation tab, built as a ConstraintLayout that inflates its own icon and label.
 * setInfo fills them from an ItemMenuDisplayModel. Home items use a fixed string and drawable, and
 * other items use the model's name and icon. applyDefaultColors tints both the icon and the label
 * with colorOnBackground. NavigationAnimatedController uses it for every tab that is not selected.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.resolveColorAttr
import es.zenritec.core.databinding.MenuItemViewLayoutBinding
import es.zenritec.coretemp.presentation.extensions.loadDrawableCallback
import es.zenritec.coretemp.presentation.extensions.loadImageCallback
import es.zenritec.coretemp.presentation.model.customview.ItemMenuDisplayModel

@StabilityInferred(parameters = 0)
class MenuItemView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: MenuItemViewLayoutBinding =
        MenuItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setInfo(item: ItemMenuDisplayModel) {
        if (item.isHome) {
            binding.menuItemName.text = binding.menuItemName.context.getString(R.string.home)
            // The drawable arrives through a callback and is set as the icon's background rather
            // than its image. That is why the tinting in this class and in
            // NavigationAnimatedController goes through backgroundTintList.
            loadDrawableCallback(R.drawable.ic_home) { drawable ->
                binding.menuItemIcon.background = drawable
            }
        } else {
            binding.menuItemName.text = item.name
            loadImageCallback(item.icon) { drawable ->
                binding.menuItemIcon.background = drawable
            }
        }
    }

    /**
     * Both the icon tint and the text color resolve colorOnBackground from the current theme, so
     * they follow light and dark themes.
     */
    fun applyDefaultColors() {
        binding.menuItemIcon.backgroundTintList =
            ColorStateList.valueOf(context.resolveColorAttr(com.google.android.material.R.attr.colorOnBackground))
        binding.menuItemName.setTextColor(context.resolveColorAttr(com.google.android.material.R.attr.colorOnBackground))
    }
}
