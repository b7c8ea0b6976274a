/*
 * Zero-argument callback that captures a view model and a payload, then applies one mode-selected
 * action. The casts are unchecked, so the mode, view model type and payload type must match or the
 * call throws ClassCastException.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelActionFunction(val viewModel: BaseViewModel, val payload: Any?, val mode: Int) :
    Function0<Unit> {
    override fun invoke() {

        when(mode){
            0 -> { val vm= viewModel as SettingsLanguageViewModel
            val locale= payload as String
                // The coroutine is tied to the view model's scope, so invoke returns at once and
                // the work is cancelled if the view model is cleared.
                vm.viewModelScope.launch { vm.updateLocaleConfirmed(locale) } }
            // update applies the copy atomically, keeping all other state fields.
            1 -> { (viewModel as PersonalizeHomeScreenViewModel).uiStateFlow.update { old -> old.copy(onPoiMoved = payload as PoiDisplayModel) } }
            else -> (viewModel as SplashViewModel).getSettingsSuccess(payload as String)
        }

    }
}
