/*
 * Adapter for the nested list that BeachEnabledViewHolder builds. Each row shows an icon, a title
 * from a string resource and an indicator whose selected state reflects whether the item is
 * active.
 */
package es.zenritec.beaches.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.beaches.databinding.BeachEnabledItemBinding
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.core.presentation.extensions.getThemeColor
import es.zenritec.core.presentation.extensions.loadIcon

@StabilityInferred(parameters = 0)
class EnabledAdapter(val dataList: List<BeachActiveDetailDisplayModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, parentPosition: Int) {
        // The cast assumes every holder comes from onCreateViewHolder below. The item is looked up
        // by the holder's absolute position.
        val viewHolder = holder as EnabledItemsViewHolder
        val item = dataList[viewHolder.absoluteAdapterPosition]
        val binding = viewHolder.binding
        binding.itemIcon.loadIcon(item.iconRes)
        binding.itemTitle.text = binding.itemTitle.context.getString(item.titleRes)
        // The active flag is written to the indicator's selected state on every bind, so a
        // recycled row never keeps the previous item's state.
        binding.itemIconEnabled.isSelected = item.isActive
        // The tint is read from the theme on each bind, so the icon follows the colorOnSurface of
        // whatever theme the row's context carries.
        binding.itemIcon.imageTintList = ColorStateList.valueOf(binding.itemIcon.context.getThemeColor(R.attr.colorOnSurface))
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, parentViewType: Int): RecyclerView.ViewHolder {
        return EnabledItemsViewHolder(
            DataBindingUtil.inflate<BeachEnabledItemBinding>(
                LayoutInflater.from(parent.context), R.layout.beach_enabled_item, parent, false
            )
        )
    }
}
