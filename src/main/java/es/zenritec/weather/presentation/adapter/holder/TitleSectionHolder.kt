/*
 * Binds a section header for either the hourly or the daily forecast list. The isHourly flag picks
 * the title string. Tapping the action view shows a balloon built from that title and a matching
 * description string, tied to the supplied lifecycle owner. The Balloon that is returned is stored
 * in a field.
 */
package es.zenritec.weather.presentation.adapter.holder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import com.skydoves.balloon.Balloon
import es.zenritec.weather.databinding.ItemTitleSectionLayoutBinding

class TitleSectionHolder(
    private val binding: ItemTitleSectionLayoutBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val iconRes: Int?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Replaced by the balloon returned on each tap of the action view.
     */
    private var balloon: Balloon? = null

    fun bindTitle(isHourly: Boolean) {
        val titleId = when {
            isHourly -> R.string.next_x_hours_title
            else -> R.string.forecast_x_days_title
        }
        binding.titleView.text = binding.titleView.context.getString(titleId)
        // The listener is set again on every bind, so a recycled holder uses the current isHourly
        // value rather than an old one.
        binding.actionView.setOnClickListener {
            when {
                isHourly -> iconRes?.let {
                    // Hourly branch: the next-hours title and description go in as monthTitle and
                    // dayTitle.
                    balloon = binding.root.clearAndShowBalloonAtCenter(
                        res = it,
                        layout = R.layout.balloon_layout,
                        lifecycleOwner = lifecycleOwner,
                        monthTitle = binding.titleView.context.getString(
                            R.string.next_x_hours_title
                        ),
                        dayTitle = binding.titleView.context.getString(
                            R.string.next_x_hours_description
                        )
                    )
                }
                else -> iconRes?.let {
                    // Daily branch: same call, using the x-days forecast title and description
                    // instead.
                    balloon = binding.root.clearAndShowBalloonAtCenter(
                        res = it,
                        layout = R.layout.balloon_layout,
                        lifecycleOwner = lifecycleOwner,
                        monthTitle = binding.titleView.context.getString(
                            R.string.forecast_x_days_title
                        ),
                        dayTitle = binding.titleView.context.getString(
                            R.string.forecast_x_days_description
                        )
                    )
                }
            }
        }
    }
}
