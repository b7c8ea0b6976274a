/*
 * Wraps one animated tab item's inflated layout binding as a RecyclerView item, keeping its views
 * reachable.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import es.zenritec.core.databinding.AnimatedTabItemLayoutBinding

/**
 * The binding's root view becomes the holder's item view.
 */
@StabilityInferred(parameters = 0)
class AnimatedTabBarItemHolder constructor(val binding: AnimatedTabItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
