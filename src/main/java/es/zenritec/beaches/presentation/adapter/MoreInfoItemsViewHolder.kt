package es.zenritec.beaches.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import es.zenritec.beaches.databinding.BeachMoreInfoItemBinding

/**
 * A row of the practical-information list (transport, parking, hospital...), with its binding.
 */
class MoreInfoItemsViewHolder(val binding: BeachMoreInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
