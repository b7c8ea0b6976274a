/*
 * Supplies ViewPager2 with one HomeFragment per HomePagerDisplayModel entry, so the page count
 * equals the list size. Each page gets its model as Gson JSON under the HOME_CONFIG_BUNDLE
 * argument key. Each created fragment is stored by position as a weak reference in the optional
 * shared table, so the owner can reach live pages without keeping them alive.
 */
package es.zenritec.weatherapp.presentation.view.pager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import es.zenritec.core.presentation.extensions.addBundle
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.weatherapp.presentation.view.HomeFragment
import java.lang.ref.WeakReference
import java.util.Hashtable

@StabilityInferred(parameters = 0)
class HomePagerAdapter(
    lifecycle: Lifecycle,
    fragmentManager: FragmentManager,
    private val homePagerDisplayModel: List<HomePagerDisplayModel>,
    private val fragments: Hashtable<Int, WeakReference<HomeFragment>>?
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {
    override fun getItemCount(): Int = homePagerDisplayModel.size

    @Suppress("TooGenericExceptionCaught")
    override fun createFragment(position: Int): Fragment {
        // On failure the exception is reported to Crashlytics and the page is built a second time;
        // an exception from that second attempt reaches the caller.
        return try {
            createHomeFragment(position)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            createHomeFragment(position)
        }
    }

    fun createHomeFragment(position: Int): HomeFragment {
        val args = Gson().toJson(homePagerDisplayModel[position])
        return addBundle {
            putString("HOME_CONFIG_BUNDLE", args)
        }.let { HomeFragment().apply { arguments = it } }.apply {
            // A page recreated for the same position replaces the earlier entry.
            fragments?.put(position, WeakReference(this))
        }
    }
}
