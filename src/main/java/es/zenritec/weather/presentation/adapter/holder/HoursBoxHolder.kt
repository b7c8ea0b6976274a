package es.zenritec.weather.presentation.adapter.holder

import android.os.Parcelable
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.presentation.adapter.HoursBoxHolderAdapter
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import androidx.lifecycle.LifecycleOwner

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
