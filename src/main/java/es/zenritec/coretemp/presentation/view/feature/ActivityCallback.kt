/*
 * Forwards each observed screen-flow value to the activity's screenFlowHandler, casting it to
 * ScreenFlowStatus; any other type throws.
 */
package es.zenritec.coretemp.presentation.view.feature

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

class ActivityCallback<T : Any?>(
    private val activity: BaseComponentActivity<*>
) : (T) -> Unit {
    override fun invoke(launchFlow: T) {
        activity.apply {
            screenFlowHandler.handleActivityFlow(this, launchFlow as ScreenFlowStatus)
        }
    }
}
