/*
 * A closed set of four style variants for the tab bar, passed to refreshTabs and on to the setup
 * task. As data objects, each is a single instance with a readable toString.
 */
package es.zenritec.coretemp.presentation.view.customview

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class AnimatedTabBarType {

    @StabilityInferred(parameters = 1)
    data object DayHour : AnimatedTabBarType()

    @StabilityInferred(parameters = 1)
    data object SmallFont : AnimatedTabBarType()

    @StabilityInferred(parameters = 1)
    data object TitleWithLongIndicator : AnimatedTabBarType()

    @StabilityInferred(parameters = 1)
    data object TitleWithWrapIndicator : AnimatedTabBarType()
}
