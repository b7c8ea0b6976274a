/*
 * Fills the home screen's days box from a wrapped result: an error shows the error layout, and a
 * DayComponentDisplayModel gets a fresh days adapter, altitude tabs built from its heights and a
 * click handler on the open button. The constructor hands the root, list, error and loading views
 * to BaseViewHolder, and showLoading, showError and showData all come from that base class. After
 * the data is bound, onSelected receives the model.
 */
package es.zenritec.weather.presentation.adapter.holder

import android.os.Parcelable
import android.view.View
import com.clima.weatherapp.R
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.DaysBoxHolderAdapter
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import androidx.lifecycle.LifecycleOwner
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel

class DaysBoxHolder(
    val binding: DaysBoxHolderLayoutBinding,
    val lifecycleOwnerParam: LifecycleOwner,
    val onSelected: ((DayComponentDisplayModel) -> Unit)?,
    val initialPosition: Int?
) : BaseViewHolder<DayComponentDisplayModel>(
    binding.root,
    binding.daysList,
    binding.errorLayout.root,
    binding.loadingLayout
) {
    /**
     * Replaced on every bind that has a model. Reading it before the first such bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DaysBoxHolderAdapter
    var tabKey: String? = null
    var savedLayoutState: Parcelable? = null
    var balloon: Balloon? = null

    /** Shows the box's loading shimmer, the days rows. */
    fun showLoading() = showLoading(AdapterLoadingType.DAYS)

    /**
     * The home's days box: the error with its retry, or the days; the days button opens the days
     * list. Its altitude tabs are the hours box's: [height] the one chosen, a tab goes to
     * [onHeightSelected].
     */
    fun bind(
        homeData: WrapDisplayModel<*>?,
        openForecastMap: ((Any?, String?, Any?) -> Unit)?,
        actionsListener: ((Any?) -> Unit)?,
        openDisplayModel: ((Any?) -> Unit)?,
        trackBoxPosition: ((Any?) -> Unit)?,
        height: String?,
        onHeightSelected: ((String) -> Unit)?,
    ) {
        val error = homeData?.error
        // This is null when homeData is null or holds another type. If the error is null too,
        // neither branch runs and the box keeps its current views.
        val model = homeData?.displayModel as? DayComponentDisplayModel
        // the box's title section reads its title, as the first commit's TitleSectionHolder wrote it
        binding.titleSection.title.setText(R.string.forecast_x_days_title)
        when {
            // The error wins whenever it is set, even if a model is also present.
            error != null -> showError(binding.errorLayout.errorAction, error, AdapterLoadingType.DAYS)
            model != null -> showData {
                val daysAdapter = DaysBoxHolderAdapter(lifecycleOwnerParam)
                // Any entry that is not a DaysInfoDisplayModel is dropped here.
                daysAdapter.data = model.dayDisplayModel.filterIsInstance<DaysInfoDisplayModel>()
                adapter = daysAdapter
                binding.daysList.adapter = daysAdapter
                // With no chosen height, each entry keeps its own isSelected. Otherwise only a
                // matching value is selected: heights "1500" and "2300" with height "2300" leave
                // just the second selected.
                val heights = ArrayList(model.heights.filterIsInstance<HeightDisplayModel>()
                    .map { if (height == null) it else it.copy(isSelected = it.heightValue == height) })
                // The tab row is hidden when there are zero heights or only one.
                binding.daysTabLayout.visibility = if (heights.size > 1) View.VISIBLE else View.GONE
                // The tabs are built from heights in the same order, so the clicked index picks
                // the altitude that is reported.
                binding.daysTabLayout.setTabs(heights.toTabItems()) { index ->
                    binding.daysTabLayout.selectTab(index as Int)
                    onHeightSelected?.invoke(heights[index].heightValue)
                }
                // The tracking call runs before the box is opened.
                binding.openDaysButton.setOnClickListener {
                    trackBoxPosition?.invoke(model)
                    openDisplayModel?.invoke(model)
                }
                onSelected?.invoke(model)
            }
        }
    }

    companion object {
        fun ArrayList<HeightDisplayModel>.toTabItems(): ArrayList<TabItemDisplayModel> {
            // Each tab is labelled with the value plus " m", so "1500" becomes "1500 m", and it
            // keeps the entry's isSelected.
            return map { TabItemDisplayModel("${it.heightValue} m", it.isSelected) }.toMutableList() as ArrayList<TabItemDisplayModel>
        }
    }
}
