/*
 * Feeds a ViewPager2 with one MapTypeFragment per item of a single MapTypeDisplayModel, so the
 * page count is items.size. Every page gets the same whole model plus its own position in its
 * arguments, and the fragment picks its item from that.
 */
package es.zenritec.maps.presentation.feature.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import es.zenritec.core.presentation.extensions.buildBundle
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.maps.presentation.feature.detail.MapTypeFragment

class MapDetailAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    val mapTypeDisplayModel: MapTypeDisplayModel,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment =
        MapTypeFragment().apply {
            arguments = buildBundle {
                putParcelable(MapTypeFragment.MAP_TYPE_DISPLAY_MODEL, mapTypeDisplayModel)
                // The position is the only argument that differs between pages, so it is what lets
                // each fragment show a different item of the shared model.
                putInt(MapTypeFragment.POSITION, position)
            }
        }

    override fun getItemCount(): Int = mapTypeDisplayModel.items.size
}
