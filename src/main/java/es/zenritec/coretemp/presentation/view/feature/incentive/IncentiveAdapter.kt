/*
 * Feeds a ViewPager2 with one IncentiveFragment per entry of incentiveList, so the page count is
 * the list size. Each page gets its entry, which may be null, as the "KEY_POSITION" string
 * argument.
 */
package es.zenritec.coretemp.presentation.view.feature.incentive

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.zenritec.core.presentation.extensions.buildArguments

class IncentiveAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    val incentiveList: List<String?>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return incentiveList.size
    }

    override fun createFragment(position: Int): Fragment {
        return IncentiveFragment().apply {
            arguments = buildArguments {
                // The value stored is the list entry itself, not the position number;
                // IncentiveFragment compares it with subtype class names.
                putString("KEY_POSITION", incentiveList[position])
            }
        }
    }
}
