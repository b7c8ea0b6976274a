/*
 * Flips the expanded state of one of two floating buttons in the map fragment's binding and
 * animates the change, with the constructor's mode choosing which button. For the legend button,
 * only the opening is reported to analytics through the fragment; closing sends nothing. For the
 * search button, the end icon is chosen again after the toggle, so it always matches the new
 * state. The instance is a no-argument function, so it can be passed wherever a plain click action
 * is expected.
 */
package es.zenritec.maps.presentation.feature.type

import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.maps.databinding.MapFragmentBinding

// mode 0 toggles the legend button, any other value toggles the search button
class FabToggleAction(
    private val binding: MapFragmentBinding,
    private val fragment: MapFragment,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val legend = binding.legendFab
                legend.apply {
                    // In both branches the flag is written before animateExpansion is called.
                    if (isExpanded) {
                        if (isExpanded) {
                            this.isExpanded = false
                            animateExpansion(true)
                        }
                    } else {
                        if (!isExpanded) {
                            this.isExpanded = true
                            animateExpansion(true)
                        }
                        // The parent event comes from analyticsMaps and is null when analyticsMaps
                        // or its displayModel is null.
                        fragment.trackEvent(
                            EventTrackDisplayModel(
                                "click",
                                "access",
                                "access_legend",
                                fragment.analyticsMaps?.displayModel?.event,
                                pageType = "forecast",
                                moduleName = "maps",
                            ),
                        )
                    }
                }
            }

            else -> {
                val toggle = binding.toggleFab
                toggle.apply {
                    if (isExpanded) {
                        if (isExpanded) {
                            this.isExpanded = false
                            animateExpansion(true)
                        }
                    } else if (!isExpanded) {
                        this.isExpanded = true
                        animateExpansion(true)
                    }
                }
                // This reads the state from fragment.binding rather than the constructor's
                // binding. An expanded button shows the chevron, a collapsed one the search icon.
                fragment.binding.toggleFab.apply {
                    if (isExpanded) {
                        setEndIconDrawable(R.drawable.icon_line_chevron_right, null)
                    } else {
                        setEndIconDrawable(R.drawable.icon_search_black, null)
                    }
                }
            }
        }
    }
}
