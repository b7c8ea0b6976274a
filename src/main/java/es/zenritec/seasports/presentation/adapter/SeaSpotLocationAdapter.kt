/*
 * Feeds a ViewPager2 with one CoastalPointInfoFragment page per tab string. Every page gets the
 * same point id plus its own tab string as arguments.
 */
package es.zenritec.seasports.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.zenritec.core.presentation.extensions.buildArguments
import es.zenritec.seasports.presentation.CoastalPointInfoFragment

/** Argument keys that CoastalPointInfoFragment reads. */
private const val POI_ID_KEY = "poiId"
private const val VIEW_NAME = "COASTAL_POINT_INFO_BUNDLE"

class SeaSpotLocationAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    private val poiId: String,
    private val tabs: List<String>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * A new fragment is built each time the pager asks for a page, so its arguments always come
     * from this adapter's current poiId and tabs.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = CoastalPointInfoFragment()
        fragment.arguments = buildArguments {
            putString(POI_ID_KEY, poiId)
            // position indexes tabs directly because getItemCount reports tabs.size.
            putString(VIEW_NAME, tabs[position])
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
