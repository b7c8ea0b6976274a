/*
 * Packs the home screen's no-argument actions into one Function0 class: the constructor stores a
 * HomeViewModel and a case number, and invoke picks the action by that number. Each branch either
 * calls a loader or navigation method on the view model or pushes a ScreenFlowStatus value onto
 * its screen flow, then returns Unit.INSTANCE. Several numbers lead to the same action; for
 * example, 1 and 2 both load news, and 10 and 14 both open search with true.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

// Dispatches the home screen actions to the HomeViewModel
public final class HomeActionDispatcher implements Function0<Unit> {
    /**
     * Selects the branch of invoke; any value outside 0 to 22 falls to the default branch, which
     * reloads the home segments just like 4, 21 and 22.
     */
    public final int caseId;
    public final HomeViewModel viewModel;

    public HomeActionDispatcher(HomeViewModel homeViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.caseId) {
            case 0:
                BaseWeatherViewModel baseWeatherViewModel = this.viewModel;
                PoiDisplayModel poiDisplayModel = baseWeatherViewModel.getCurrentPoi();
                // Sharing is skipped when there is no current point of interest, so this case does
                // nothing while getCurrentPoi returns null.
                if (poiDisplayModel != null) {
                    baseWeatherViewModel.shareWeather(poiDisplayModel);
                }
                return Unit.INSTANCE;
            case 1: {
                HomeViewModel homeViewModel = this.viewModel;
                homeViewModel.getClass();
                homeViewModel.getNews();
                return Unit.INSTANCE;
            }
            case 2: {
                HomeViewModel homeViewModel = this.viewModel;
                homeViewModel.getClass();
                homeViewModel.getNews();
                return Unit.INSTANCE;
            }
            case 3:
                this.viewModel.loadClimatologyMonth();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.loadHomeSegments();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.loadSkiStations();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.navigateToUri("climaweather://settings", false);
                return Unit.INSTANCE;
            case 7:
                // Writes the status straight to the screen flow instead of going through a view
                // model method; observers of getScreenFlow receive it.
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToPhoneSettings.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.navigateToHistoricDetail();
                return Unit.INSTANCE;
            case 9:
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.getClass();
                // Builds the ski URI navigation status here instead of calling navigateToUri, then
                // emits it on the screen flow.
                ScreenFlowStatus.OtherFlow.NavigateToUri navigateToUri = new ScreenFlowStatus.OtherFlow.NavigateToUri("ski", true);
                baseViewModel.getScreenFlow().setValue(navigateToUri);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.navigateToSearch(true);
                return Unit.INSTANCE;
            case 11:
                // Re-emit the current value to refresh observers
                MutableLiveData mutableLiveData = this.viewModel.getHourComponentData();
                // Under LiveData rules setValue must run on the main thread, and setting the same
                // value again still notifies active observers.
                mutableLiveData.setValue(mutableLiveData.getValue());
                return Unit.INSTANCE;
            case 12:
                this.viewModel.loadDays(null);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.viewModel.navigateToSearch(true);
                return Unit.INSTANCE;
            case 15:
                this.viewModel.navigateToSearch(false);
                return Unit.INSTANCE;
            case 16:
                // Cases 15, 16 and 17 all open search with false, while 10 and 14 pass true.
                this.viewModel.navigateToSearch(false);
                return Unit.INSTANCE;
            case 17:
                this.viewModel.navigateToSearch(false);
                return Unit.INSTANCE;
            case 18:
                this.viewModel.loadMoonInfo();
                return Unit.INSTANCE;
            case 19:
                this.viewModel.getScreenFlow().setValue(ScreenFlowStatus.CommonFlow.NavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                // The key privacy_policy_url is passed as given; this class does not resolve it to
                // an address.
                this.viewModel.getScreenFlow().setValue(new ScreenFlowStatus.OtherFlow.NavigateToWebView("privacy_policy_url"));
                return Unit.INSTANCE;
            case 21:
                this.viewModel.loadHomeSegments();
                return Unit.INSTANCE;
            case 22:
                this.viewModel.loadHomeSegments();
                return Unit.INSTANCE;
            default:
                this.viewModel.loadHomeSegments();
                return Unit.INSTANCE;
        }
    }
}
