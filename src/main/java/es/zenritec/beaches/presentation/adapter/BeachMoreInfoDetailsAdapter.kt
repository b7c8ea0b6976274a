/*
 * Adapter that shows a fixed list of info rows, each built from the same item layout with a tinted
 * icon, a title taken from a string resource and a plain-text description.
 */
package es.zenritec.beaches.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.beaches.databinding.BeachMoreInfoItemBinding
import es.zenritec.beaches.presentation.model.BeachInfoDisplayModel
import es.zenritec.core.presentation.extensions.loadIcon

@StabilityInferred(parameters = 0)
class BeachMoreInfoDetailsAdapter(val dataList: List<BeachInfoDisplayModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, parentPosition: Int) {
        // The cast assumes every holder comes from onCreateViewHolder below. The item is read by
        // the holder's absolute position rather than the index passed in.
        val viewHolder = holder as MoreInfoItemsViewHolder
        val item = dataList[viewHolder.absoluteAdapterPosition]
        val binding = viewHolder.binding
        binding.itemIcon.loadIcon(item.iconResId)
        // The icon is always tinted with the C_500 colour, whatever colours the loaded drawable
        // has itself.
        binding.itemIcon.setColorFilter(ContextCompat.getColor(binding.itemIcon.context, R.color.C_500))
        binding.itemTitle.text = binding.itemTitle.context.getString(item.titleResId)
        binding.itemDescription.text = item.description
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, parentViewType: Int): RecyclerView.ViewHolder {
        return MoreInfoItemsViewHolder(
            DataBindingUtil.inflate<BeachMoreInfoItemBinding>(
                LayoutInflater.from(parent.context), R.layout.beach_more_info_item, parent, false
            )
        )
    }
}
