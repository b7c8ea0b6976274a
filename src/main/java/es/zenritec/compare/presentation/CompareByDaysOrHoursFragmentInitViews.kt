/*
 * Wraps the given fragment's by-days-or-hours comparison content in EltScreen and exposes the
 * result as a single composable Content entry point.
 */
package es.zenritec.compare.presentation

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.component.EltScreen

class CompareByDaysOrHoursFragmentInitViews(private val fragment : CompareByDaysOrHoursFragment)  {

    @Composable
    fun Content() {
        EltScreen {
            CompareByDaysOrHoursContent(fragment = fragment)
        }
    }

}
