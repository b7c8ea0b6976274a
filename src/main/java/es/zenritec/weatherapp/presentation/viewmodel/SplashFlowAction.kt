/*
 * Zero-argument callback whose mode picks one splash action: finish the timing check, load
 * settings, or request navigation to an external link.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel

class SplashFlowAction(val viewModel: SplashViewModel, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when(mode){
            // remaining time of the 1500 ms minimum splash duration
            0 -> {  val splashTime =
                viewModel.splashEndTime!!.toEpochMilli() - viewModel.splashStartTime!!.toEpochMilli()
                // Example: start at 1000 ms and end at 1400 ms gives 400, so 1100 is passed; a
                // splash longer than 1500 ms passes a negative number.
                viewModel.checkSplashTimes(((1500L - splashTime )))}
            // Both `!!` above throw if either splash time is still null.
            1 -> { viewModel.getSettings() }
            else -> { (viewModel as BaseViewModel).screenFlow.value = ScreenFlowStatus.TopLevelFlow.NavigateToExternal("https://app.links.example/store")  }
        }

    }
}
