package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import es.zenritec.core.presentation.extensions.resolveColorAttr
import es.zenritec.core.databinding.NavigationAnimatedControllerLayoutBinding

@StabilityInferred(parameters = 0)
class NavigationAnimatedController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: NavigationAnimatedControllerLayoutBinding =
        NavigationAnimatedControllerLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    val interpolator = AccelerateInterpolator()
    // Each tab's x offset and whether it is selected (MainActivity fills it as it adds the tabs)
    val tabPairs = arrayListOf<Pair<Float, Boolean>>()
    // The indicator's move to the selected tab, which the activity runs once the tab has switched
    var pendingAction: (() -> Unit)? = null
    var selectedIndex: Int = 2

    private val views: List<MenuItemView>
        get() = with(binding.navigationTabLayout) {
            // Every ViewGroup child must be a MenuItemView or the cast throws. The list is rebuilt
            // on each access, and its order defines tab positions.
            children.filter { it is ViewGroup }.map { it as MenuItemView }.toList()
        }

    fun selectTab(position: Int) {
        // This runs for its side effect and marks only the pair at position as selected. An
        // out-of-range position clears every flag.
        tabPairs.mapIndexed { index, pair -> tabPairs[index] = pair.copy(second = index == position) }
        // If position is out of range, the previous pendingAction is kept.
        tabPairs.getOrNull(position)?.run {
            pendingAction = NavigationAnimationTask(this@NavigationAnimatedController, this, 0)
        }
        // Colours follow position too, so exactly one view gets colorPrimary when position is in
        // range.
        views.forEachIndexed { index, view ->
            if (index == position) {
                with(view.binding) {
                    menuItemIcon.backgroundTintList =
                        ColorStateList.valueOf(view.context.resolveColorAttr(com.appsflyer.R.attr.colorPrimary))
                    menuItemName.setTextColor(view.context.resolveColorAttr(com.appsflyer.R.attr.colorPrimary))
                }
            } else {
                view.applyDefaultColors()
            }
        }
    }

    fun getDataBinding(): NavigationAnimatedControllerLayoutBinding = binding

    /** Once the indicator has reached the selected tab, that tab is the selected index. */
    fun onIndicatorMoved() {
        tabPairs.indexOfFirst { it.second }.takeIf { it >= 0 }?.let { selectedIndex = it }
    }
}
