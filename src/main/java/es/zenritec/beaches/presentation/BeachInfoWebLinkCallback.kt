/*
 * Turns a tapped link into navigation: invoking it with a url sets the view model's screenFlow to
 * open that url externally.
 */
package es.zenritec.beaches.presentation

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel

class BeachInfoWebLinkCallback(
    private val receiver: BaseViewModel
) : (String) -> Unit {

    override fun invoke(url: String) {
        receiver.screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToExternal(url)
    }
}
