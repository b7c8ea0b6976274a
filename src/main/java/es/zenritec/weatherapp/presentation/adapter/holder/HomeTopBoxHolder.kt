package es.zenritec.weatherapp.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import es.zenritec.weatherapp.databinding.BoxTopHomeBinding

/**
 * The home list's top row (BoxDisplayModel.TopHome). The adapter binds nothing to it.
 */
class HomeTopBoxHolder(val binding: BoxTopHomeBinding) : RecyclerView.ViewHolder(binding.root)
