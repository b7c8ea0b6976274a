/*
 * Single-argument result callback for MainActivity, where mode chooses the reaction and every mode
 * returns Unit. The small modes create notification channels, restore the system bars, choose the
 * start destination, finish a purchase, or copy a connection flag into the view model's UI state.
 * The default mode rebuilds the bottom navigation from a menu item list. It recreates one
 * MenuItemView per item and records each tab's offset, then sizes the indicator. It sets up the
 * pager adapter only once, reusing restored NavigationFragments. Finally it may select tab 2, and
 * it always passes the launching intent's extras on.
 */
package es.zenritec.weatherapp.presentation.view

import android.os.Build
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.presentation.adapter.NavigationAdapter
import es.zenritec.coretemp.presentation.extensions.showWithNoSwipe
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.model.customview.ItemMenuDisplayModel
import es.zenritec.coretemp.presentation.view.NavigationFragment
import es.zenritec.coretemp.presentation.view.customview.MenuItemView
import es.zenritec.coretemp.presentation.view.customview.NavigationClickListener
import es.zenritec.weatherapp.databinding.ActivityMainBinding
import es.zenritec.weatherapp.presentation.viewmodel.MainViewModel
import kotlinx.coroutines.flow.update

/**
 * Modes 0 to 5 each expect a specific value type. Every other mode treats value as the menu item list.
 */
class MainActivityResultHandler(
    private val activity: MainActivity,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Channels are created only on API 26 and above. From API 33 they also need value to
                // be true. On 26 and above, value must be a Boolean because the cast runs before the
                // version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((value as Boolean) || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {
                    (activity.viewModel as MainViewModel).let { model ->
                        NotificationsConfigTypes.WARNINGS.createChannel(
                            model.notificationManagerCompat,
                            activity
                        )
                        NotificationsConfigTypes.PRECIPITATIONS.createChannel(
                            model.notificationManagerCompat,
                            activity
                        )
                        NotificationsConfigTypes.POLLEN.createChannel(
                            model.notificationManagerCompat,
                            activity
                        )
                    }
                }
            }

            // Modes 1 and 2 behave the same. The cast only checks that value is Unit.
            1 -> {
                value as Unit
                activity.restoreSystemBars()
            }

            2 -> {
                value as Unit
                activity.restoreSystemBars()
            }

            3 -> {
                value as DataResponse<*>
                (activity.viewModel as MainViewModel).let {
                    // Only a SuccessResponse passes its data on, and that data must be a Boolean.
                    // Any other DataResponse starts navigation with false.
                    if (value is DataResponse.SuccessResponse<*>) {
                        it.navigateToStart(value.data as Boolean)
                    } else {
                        it.navigateToStart(false)
                    }
                }
            }

            4 -> {
                if (value as Boolean) {
                    // Runs only when value is true, with onSixthAction before onPurchaseSuccess.
                    activity.onSixthAction()
                    activity.onPurchaseSuccess()
                }
            }

            // update swaps in a copy of the current UI state in which only channelEnabled changes.
            5 -> {
                val hasConnection = value as Boolean
                (activity.viewModel as MainViewModel)._uiState.update { state ->
                    state.copy(
                        channelEnabled = hasConnection
                    )
                }
            }

            else -> {
                val items = value as List<ItemMenuDisplayModel>
                activity.binding.btmNavMain.let { controller ->
                    controller.tabPairs.clear()
                    val binding = controller.getDataBinding()
                    binding.navigationTabLayout.removeAllViews()
                    // count is at least 1, so weightSum and the divisions below never use 0. For
                    // an empty list no tabs are added and the indicator spans the whole bar.
                    val count = if (items.isNotEmpty()) items.size else 1
                    binding.navigationTabLayout.weightSum = count.toFloat()
                    items.forEachIndexed { index, item ->
                        MenuItemView(controller.context).apply {
                            setInfo(item)
                            setOnClickListener(
                                NavigationClickListener(activity, controller, index)
                            )
                            applyDefaultColors()
                            binding.navigationTabLayout.addView(
                                this,
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1f
                                )
                            )
                            // Each tab stores its left edge in pixels and whether it is home. With
                            // a width of 1080 and 4 items the edges are 0, 270, 540 and 810.
                            // Division happens first, so a width of 1000 with 3 items gives 0, 333
                            // and 666.
                            controller.tabPairs.add(
                                Pair(
                                    (controller.width / count * index).toFloat(),
                                    item.isHome
                                )
                            )
                        }
                    }
                    // The indicator is one tab wide and starts at half the bar width. For example,
                    // a width of 1080 with 4 items gives an indicator 270 wide at translationX
                    // 540.
                    binding.navigationIndicator.let { pill ->
                        val width = controller.width / (count.takeIf { it > 0 } ?: 1)
                        pill.layoutParams = pill.layoutParams.apply {
                            this.width = width
                        }
                        pill.translationX = (controller.width / 2).toFloat()
                    }
                }
                (activity.binding as ActivityMainBinding).mainPager.also { pager ->
                    if (pager.adapter == null) {
                        // Reuse fragments already restored by the fragment manager
                        if (activity.supportFragmentManager.fragments.isNotEmpty()) {
                            // Fragments in the manager that are not NavigationFragment are
                            // skipped. Matches by uri go into the slot of
                            // the new list index.
                            items.forEachIndexed { index, item ->
                                val fragment = activity.supportFragmentManager.fragments.firstOrNull {
                                    (it as? NavigationFragment)?.initialFragment == item.uri
                                }
                                // Slots with no matching restored fragment keep whatever
                                // navigationFragments already held. Those slots are filled later
                                // by the adapter's factory below.
                                if (fragment != null) {
                                    activity.navigationFragments[index] = fragment as NavigationFragment
                                }
                            }
                        }
                        // The adapter is created only while the pager has none. Later calls keep
                        // the existing adapter and its page count, even if the item list has
                        // changed.
                        pager.showWithNoSwipe(
                            NavigationAdapter(
                                activity.navigationFragments,
                                items.size,
                                activity.lifecycle,
                                activity.supportFragmentManager,
                                { position ->
                                    // A new tab's navigation fragment starts at the tab's uri and is
                                    // kept under its position
                                    NavigationFragment().also { fragment ->
                                        fragment.arguments = bundleOf("KEY_INITIAL_FRAGMENT" to items[position].uri)
                                        activity.navigationFragments[position] = fragment
                                    }
                                }
                            )
                        )
                        // The fade transformer is set only together with the first adapter.
                        pager.setPageTransformer(FadePageTransformer())
                    }
                }

                (activity.binding as ActivityMainBinding).mainPager.offscreenPageLimit = 2

                (activity.viewModel as MainViewModel).let {
                    // Tab 2 is selected only when there are at least three items and no pending
                    // menu items. Intent extras are handled on every call, whether or not the tab
                    // changed.
                    if (items.size > 2 && it.pendingMenuItems.isEmpty()) {
                        activity.selectTab(2, false)
                    }
                    activity.intent?.extras?.let(activity::handleIntentBundle)
                }
            }
        }
        return Unit
    }
}
