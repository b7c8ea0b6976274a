/*
 * A ConstraintLayout that inflates custom_switch_view into itself and shows a switch with two
 * visual states. applyEnabledState swaps between the enabled and disabled child views and records
 * the choice in switchEnabled. updateTrackStyle separately picks the track background and the tint
 * of the disabled icon, so callers set each aspect on its own.
 */
package es.zenritec.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.clima.weatherapp.R
import es.zenritec.core.databinding.CustomSwitchViewBinding
import es.zenritec.core.presentation.extensions.gone
import es.zenritec.core.presentation.extensions.isDarkMode
import es.zenritec.core.presentation.extensions.visible

class CustomSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last value passed to applyEnabledState; it is false until that is called.
     */
    var switchEnabled: Boolean = false

    private val binding: CustomSwitchViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_switch_view,
            this,
            true
        )

    //Aplica el color tanto al switch como al fondo
    fun updateTrackStyle(isEnabled: Boolean) {
        val isDarkMode = binding.container.context.isDarkMode()
        val drawableRes = if (isEnabled) R.drawable.map_switch_track_selector else R.drawable.disabled_map_switch_track_selector
        binding.container.background = ContextCompat.getDrawable(
            binding.container.context, drawableRes
        )

        // A disabled switch in dark mode tints with bottom_info_layout_bg; every other case,
        // enabled or not, uses S_100.
        val targetColor =
            if (isDarkMode && !isEnabled)
                R.color.bottom_info_layout_bg

        else if (!isEnabled)
            R.color.S_100

        else
            R.color.S_100

        val alphaColor = ContextCompat.getColor(binding.container.context, targetColor)

        binding.disabledIcon.setColorFilter(alphaColor)
    }
    //Activa o desactiva el switch
    fun applyEnabledState(shouldEnable: Boolean) {
        switchEnabled = shouldEnable
        // While disabled, the container does not react to touch clicks, besides switching which
        // child view is visible.
        binding.container.isEnabled = shouldEnable
        if (shouldEnable) {
            binding.switchEnabled.visible()
            binding.switchDisabled.gone()
        } else {
            binding.switchDisabled.visible()
            binding.switchEnabled.gone()
        }
    }

    val dataBinding: CustomSwitchViewBinding
        get() = binding
}
