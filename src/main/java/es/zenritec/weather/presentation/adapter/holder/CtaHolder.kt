/*
 * Binds one call-to-action row: the button gets the show-forecast-graphic label and a click
 * handler that calls the holder's onClick callback.
 */
package es.zenritec.weather.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.weather.databinding.ItemCtaMeteogramLayoutBinding

class CtaHolder(
    private val binding: ItemCtaMeteogramLayoutBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.button.configure(
            binding.button.context.getString(R.string.show_forecast_graphic),
            true,
            {
                onClick()
            }
        )
    }
}
