/*
 * A switch-like layout that inflates its own binding into itself and shows either the
 * switchEnabled or the switchDisabled child, depending on the state last passed to
 * updateSwitchState. That call also stores the state in switchEnabled and sets the container's
 * enabled flag. applyTrackStyle is a separate call that swaps the container background between two
 * drawables and tints disabledIcon, so the visible child and the track look are set independently.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.isDarkMode
import es.zenritec.core.databinding.CustomSwitchViewBinding
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone

class CustomSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    var switchEnabled: Boolean = false
    val binding: CustomSwitchViewBinding =
        CustomSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun applyTrackStyle(enabled: Boolean) {
        binding.container.background = ContextCompat.getDrawable(
            binding.container.context, if (enabled) R.drawable.map_switch_track_selector
            else R.drawable.disabled_map_switch_track_selector
        )
        // The tint is S_100 when enabled. When not enabled it is bottom_info_layout_bg in dark
        // mode and S_100 otherwise, so only a disabled track in dark mode gets a different color.
        binding.disabledIcon.setColorFilter(
            ContextCompat.getColor(
                binding.container.context,
                if (enabled) R.color.S_100 else if (binding.container.context.isDarkMode()) R.color.bottom_info_layout_bg else R.color.S_100
            )
        )
    }

    fun updateSwitchState(enabled: Boolean) {
        // Kept so callers can read the last state passed here; nothing in this class reads it
        // back.
        switchEnabled = enabled
        binding.container.isEnabled = enabled
        if (enabled) {
            binding.switchEnabled.makeVisible()
            binding.switchDisabled.setGone()
        } else {
            binding.switchDisabled.makeVisible()
            binding.switchEnabled.setGone()
        }
    }
}
