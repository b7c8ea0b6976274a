/*
 * Holds single-argument callbacks for the map screens, picked by integer type. The callbacks
 * switch the player controls between enabled and disabled, run a deferred action, fill text
 * placeholders in a POI's popup content, and forward a POI to a click or selection handler. Only
 * branch 2 returns a real value, the rewritten model; the others return Unit.
 */
package es.zenritec.maps.presentation.feature.type

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.maps.databinding.MapFragmentBinding

/**
 * Single-argument callbacks of the map screens; [type] selects which one runs.
 */
class MapFunction1(@JvmField val target: Any?, @JvmField val type: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val binding = target as MapFragmentBinding
                val disabled = p1 as Boolean
                // Swapping the thumb can throw, e.g. from the !! on a missing drawable. The
                // exception is recorded and the same tint is computed without changing the thumb,
                // so the button and the enabled state are still updated.
                val colorStateList = try {
                    val context = binding.playButton.context
                    val seekbar = binding.seekbar
                    val color = if (disabled) {
                        val drawable = ContextCompat.getDrawable(seekbar.context, R.drawable.disable_thumb_seekbar)!!
                        seekbar.setCustomThumbDrawable(drawable)
                        R.color.S_100
                    } else {
                        val drawable = ContextCompat.getDrawable(seekbar.context, R.drawable.thumb_seekbar)!!
                        seekbar.setCustomThumbDrawable(drawable)
                        R.color.N_200
                    }
                    ColorStateList.valueOf(ContextCompat.getColor(context, color))
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.playButton.context,
                            if (disabled) R.color.S_100 else R.color.N_200
                        )
                    )
                }
                // The controls are enabled exactly when the argument is false; true sets the
                // disabled thumb and disables both the button and the seekbar.
                binding.playButton.backgroundTintList = colorStateList
                binding.playButton.isEnabled = !disabled
                binding.seekbar.isEnabled = !disabled
                return Unit
            }
            1 -> {
                (target as MapDeferredAction?)?.invoke()
                return Unit
            }
            2 -> {
                val model = p1 as MapPoiDisplayModel
                val fragment = target as PoiMapFragment
                val seeMore = fragment.requireContext().getString(R.string.see_more_details)
                // The first placeholder token becomes the localised see-more text, then the second
                // placeholder becomes the ICA text.
                val content = model.popupContent.replace("__texto_a_cambiar__", seeMore)
                val icaTextRes = model.icaTextRes
                val icaText = if (icaTextRes != null) {
                    // icaTextRes is converted with toInt() and used as a string resource id. When
                    // it is null, the placeholder is replaced with an empty string.
                    fragment.requireContext().getString(icaTextRes.toInt())
                } else {
                    null
                }
                // A copy is returned, so the input model's popupContent is not changed.
                return model.copy(popupContent = content.replace("_ica_text_", icaText ?: ""))
            }
            3 -> {
                (target as PoiClickHandler).invoke(p1 as Poi)
                return Unit
            }
            else -> {
                (target as PoiSelectionHandler).invoke(p1 as Poi)
                return Unit
            }
        }
    }
}
