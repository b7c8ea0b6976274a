/*
 * Binds a fixed list of weather detail entries into rows that each show a title, an icon and a
 * description. Each bind fills the title and icon from the item's type when those resources are
 * set. It then builds the description: a UV value becomes the index plus a risk label, and any
 * other type shows its raw value. After the text is set, a one-shot pre-draw listener restyles the
 * description once its line count is known. The list is typed as Any, so each entry must be a
 * WeatherDetailItemDisplayModel or binding throws a ClassCastException.
 */
package es.zenritec.weather.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.WeatherDetailItemLayoutBinding
import es.zenritec.core.presentation.extensions.loadImageResource
import es.zenritec.core.presentation.model.customview.WeatherItemType
import es.zenritec.weather.presentation.adapter.holder.WeatherDetailItemHolder
import es.zenritec.weather.presentation.adapter.holder.WeatherDetailItemPreDrawRunnable
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel

class WeatherDetailItemAdapter(
    private val detailItemList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = detailItemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates WeatherDetailItemHolder, so this cast holds for every
        // row.
        holder as WeatherDetailItemHolder
        val model = detailItemList[position] as WeatherDetailItemDisplayModel
        val binding = holder.binding
        // A null titleRes or iconRes skips the assignment, so the row keeps whatever a recycled
        // view last showed.
        model.type.titleRes?.let {
            binding.weatherDetailTitle.text = binding.weatherDetailTitle.context.getString(it)
        }
        model.type.iconRes?.let {
            binding.weatherDetailIcon.loadImageResource(it)
        }
        val value = model.value
        if (model.type == WeatherItemType.UV) {
            // Índice UV seguido de su nivel de riesgo
            value?.toIntOrNull()?.let { uvIndex ->
                val description = binding.weatherDetailDescription
                // The thresholds are checked in order. For example, "7" fails < 3 and < 6 and
                // matches < 8, giving "7" plus the high label. "11" reaches the extreme label, and
                // any negative value gets the low label.
                description.text = "$uvIndex ${
                    description.context.getString(
                        when {
                            uvIndex < 3 -> R.string.today_legend_uv_low
                            uvIndex < 6 -> R.string.today_legend_uv_moderate
                            uvIndex < 8 -> R.string.today_legend_uv_high
                            uvIndex < 11 -> R.string.today_legend_uv_very_high
                            else -> R.string.today_legend_uv_extreme
                        }
                    )
                }"
            } ?: run {
                // Reached when the value is null or not an integer string, for example "7.5".
                binding.weatherDetailDescription.text =
                    holder.itemView.context.getString(R.string.today_no_data)
            }
        } else {
            binding.weatherDetailDescription.text = value
        }
        val description = binding.weatherDetailDescription
        // The listener runs once before the next draw, after layout has produced the final
        // lineCount, then removes itself. Each bind registers a fresh one.
        OneShotPreDrawListener.add(description, WeatherDetailItemPreDrawRunnable(description))
        // Applies pending binding changes now, so the row has its final values before it is
        // measured.
        binding.executePendingBindings()
    }

    /**
     * Passing false attaches nothing, so the RecyclerView adds the row itself. viewType is ignored
     * because there is only one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WeatherDetailItemHolder(
            DataBindingUtil.inflate<WeatherDetailItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.weather_detail_item_layout,
                parent,
                false
            )
        )
}
