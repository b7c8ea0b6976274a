/*
 * Receives a loaded list for a MainViewModel. With caseId 0 it maps the list to menu items, stores
 * and publishes them, hides the loader and reports the load to the configuration use case; any
 * other caseId only hides the loader.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Publishes the loaded menu items of the MainViewModel and hides the loader
public final class MainListLoadHandler implements Function1 {
    public final int caseId;
    public final MainViewModel viewModel;

    public MainListLoadHandler(MainViewModel mainViewModel, int i) {
        this.caseId = i;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List list = (List) obj;
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.setDisplayedMenuItems(mainViewModel.menuItemDisplayMapper.map(list));
                // Publishes the list read back from getDisplayedMenuItems, after the setter above
                // has stored it.
                mainViewModel.getMenuItems().setValue(mainViewModel.getDisplayedMenuItems());
                mainViewModel.hideLoader();
                mainViewModel.getConfigurationUseCase().onMenuItemsLoaded();
                return Unit.INSTANCE;
            default:
                this.viewModel.hideLoader();
                return Unit.INSTANCE;
        }
    }
}
