package es.zenritec.weather.presentation.adapter.holder

import android.os.Parcelable
import android.view.View
import com.clima.weatherapp.R
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.presentation.adapter.HoursBoxHolderAdapter
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import androidx.lifecycle.LifecycleOwner
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class HoursBoxHolder(
    val binding: BoxHoursLayoutBinding,
    val lifecycleOwnerParam: LifecycleOwner,
    val onSelected: ((HourComponentDisplayModel) -> Unit)?,
    val initialPosition: Int?
) : BaseViewHolder<HourComponentDisplayModel>(
    binding.root,
    binding.hoursList,
    binding.errorLayout.root,
    binding.loadingLayout
) {

    /**
     * Must be assigned before first access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: HoursBoxHolderAdapter
    var tabKey: String? = null
    var savedLayoutState: Parcelable? = null
    var balloon: Balloon? = null

    /** Shows the box's loading shimmer, the hours rows. */
    fun showLoading() = showLoading(AdapterLoadingType.HOURS)

    /**
     * The home's hours box: the error with its retry, or the hours grouped under their day's
     * header; both buttons go to the box's hours action (isList, height): the list button opens the hours
     * list and the meteogram button the meteogram. The video button opens the place's forecast video.
     * With more than one altitude (a ski resort's base and top) the box shows them as tabs, [height]
     * the one chosen (else the answer's own), and a tab hands its altitude to [onHeightSelected].
     */
    fun bind(
        homeData: WrapDisplayModel<*>?,
        openForecastMap: ((Any?, String?, Any?) -> Unit)?,
        actionsListener: ((Any?) -> Unit)?,
        openHourList: ((Pair<*, *>) -> Unit)?,
        openVideoForecast: ((String?) -> Unit)?,
        trackBoxPosition: ((Any?) -> Unit)?,
        height: String?,
        onHeightSelected: ((String) -> Unit)?,
    ) {
        val error = homeData?.error
        val model = homeData?.displayModel as? HourComponentDisplayModel
        // the box's title section reads its title, as the first commit's TitleSectionHolder wrote it
        binding.titleSection.title.setText(R.string.next_x_hours_title)
        when {
            error != null -> showError(binding.errorLayout.errorAction, error, AdapterLoadingType.HOURS)
            model != null -> showData {
                val headers = LinkedHashMap<ZonedDateTime, MutableList<HoursDayDisplayModel.Hour>>()
                model.hoursDayDisplayModel.filterIsInstance<HoursDayDisplayModel.Hour>().forEach { hour ->
                    headers.getOrPut(hour.hour.time.truncatedTo(ChronoUnit.DAYS)) { mutableListOf() }.add(hour)
                }
                adapter = HoursBoxHolderAdapter(lifecycleOwnerParam, headers)
                val heights = model.heights.filterIsInstance<HeightDisplayModel>()
                    .map { if (height == null) it else it.copy(isSelected = it.heightValue == height) }
                binding.hoursTabLayout.visibility = if (heights.size > 1) View.VISIBLE else View.GONE
                binding.hoursTabLayout.setTabs(heights.toTabItems()) { index ->
                    binding.hoursTabLayout.selectTab(index as Int)
                    onHeightSelected?.invoke(heights[index].heightValue)
                }
                binding.hoursList.adapter = adapter
                binding.openHourListButton.setOnClickListener {
                    trackBoxPosition?.invoke(model)
                    openHourList?.invoke(Pair(true, null))
                }
                binding.openMeteogramButton.setOnClickListener {
                    trackBoxPosition?.invoke(model)
                    openHourList?.invoke(Pair(false, null))
                }
                // the forecast video's button, shown only when the place has a video (mediaId)
                binding.root.findViewById<View>(R.id.open_video_forecast_button).run {
                    visibility = if (model.mediaId != null) View.VISIBLE else View.GONE
                    setOnClickListener {
                        trackBoxPosition?.invoke(model)
                        openVideoForecast?.invoke(model.mediaId)
                    }
                }
                onSelected?.invoke(model)
            }
        }
    }

    companion object {
        /**
         * Accepts any List, unlike the days variant; labels read "<meters> m", e.g. 10 gives "10
         * m". The cast depends on toMutableList returning an ArrayList.
         */
        fun List<HeightDisplayModel>.toTabItems(): ArrayList<TabItemDisplayModel> {
            return map { TabItemDisplayModel("${it.heightValue} m", it.isSelected) }.toMutableList() as ArrayList<TabItemDisplayModel>
        }
    }
}
