/*
 * Holds a tab component's view binding, whose root view becomes the row view.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import es.zenritec.core.databinding.TabComponentBinding

class TabComponentItemHolder(internal val binding: TabComponentBinding) :
    RecyclerView.ViewHolder(binding.root)
