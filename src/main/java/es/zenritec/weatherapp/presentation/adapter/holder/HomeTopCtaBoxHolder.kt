package es.zenritec.weatherapp.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import es.zenritec.weatherapp.databinding.BoxTopCtasHomeBinding

/**
 * The home list's row of top calls to action (BoxDisplayModel.TopCtaList, box_top_ctas_home). The
 * adapter binds nothing to it.
 */
class HomeTopCtaBoxHolder(val binding: BoxTopCtasHomeBinding) : RecyclerView.ViewHolder(binding.root)
