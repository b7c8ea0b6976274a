/*
 * Invoked as a function, it records the steeper tooltip as shown this session, then sets the view
 * model flag to false.
 */
package es.zenritec.weatherapp.presentation.view.pager

import es.zenritec.weatherapp.presentation.viewmodel.HomePagerViewModel

class HomePagerSteeperTooltipAction(private val receiver: HomePagerViewModel) : () -> Unit {
    override fun invoke() {
        receiver.configurationUseCase.setBoolean("is_show_steeper_tooltip_in_this_session", true)
        receiver._steeperTooltip.value = false
    }
}
