package es.zenritec.weather.presentation.adapter.holder

import android.os.Parcelable
import com.skydoves.balloon.Balloon
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.DaysBoxHolderAdapter
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import androidx.lifecycle.LifecycleOwner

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
     * Must be assigned before first access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DaysBoxHolderAdapter
    var tabKey: String? = null
    var savedLayoutState: Parcelable? = null
    var balloon: Balloon? = null

    /** Shows the box's loading shimmer, the days rows. */
    fun showLoading() = showLoading(AdapterLoadingType.DAYS)

    companion object {
        fun ArrayList<HeightDisplayModel>.toTabItems(): ArrayList<TabItemDisplayModel> {
            // Labels each height as "<meters> m", e.g. 10 becomes "10 m". The cast relies on
            // toMutableList returning an ArrayList, as the Kotlin JVM standard library does.
            return map { TabItemDisplayModel("${it.heightValue} m", it.isSelected) }.toMutableList() as ArrayList<TabItemDisplayModel>
        }
    }
}
