package es.zenritec.coretemp.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.zenritec.coretemp.presentation.view.NavigationFragment

/**
 * Main FragmentStateAdapter of the Navigation Fragment.
 */
internal class NavigationAdapter(
    private val navMap: LinkedHashMap<Int, NavigationFragment>,
    private val itemCount: Int,
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    private val inputOutputAction: (Int) -> Any?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Determines the amount of items to display in the ViewPager
     */
    override fun getItemCount(): Int = itemCount

    /**
     * Initializes the fragment at the requested position.
     */
    override fun createFragment(position: Int): Fragment {
        // Positions not present in navMap are built by inputOutputAction. Its result must be a
        // NavigationFragment, or the cast throws ClassCastException.
        return navMap[position] ?: inputOutputAction(position) as NavigationFragment
    }
}
