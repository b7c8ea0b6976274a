package es.zenritec.beaches.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import es.zenritec.beaches.databinding.BeachEnabledItemBinding

/**
 * A row of the enabled-services list, with its binding.
 */
class EnabledItemsViewHolder(val binding: BeachEnabledItemBinding) : RecyclerView.ViewHolder(binding.root)
