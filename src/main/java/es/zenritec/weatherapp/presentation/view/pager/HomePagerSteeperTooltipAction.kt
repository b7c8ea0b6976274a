package es.zenritec.weatherapp.presentation.view.pager

import es.zenritec.weatherapp.presentation.viewmodel.HomePagerViewModel

class HomePagerSteeperTooltipAction(private val receiver: HomePagerViewModel) : () -> Unit {
    override fun invoke() {
        // The tooltip is marked as shown for this session and then hidden.
        receiver.preferences.putBoolean("is_show_steeper_tooltip_in_this_session", true)
        receiver.mutableShowTooltip.value = false
    }
}
