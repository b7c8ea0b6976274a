/*
 * Result callbacks for the sea sports view model. Case 0 receives a sponsor and publishes the sea
 * sports toolbar. Any other case receives the list of sea sports and publishes it as display
 * models.
 */
package es.zenritec.seasports.presentation;

import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SeaSportsCallback2 implements Function1 {
    public final int caseId;
    public final SeaSportsViewModel viewModel;

    public SeaSportsCallback2(SeaSportsViewModel seaSportsViewModel, int i) {
        this.caseId = i;
        this.viewModel = seaSportsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                SponsorDisplayModel sponsorDisplayModel = (SponsorDisplayModel) obj;
                SeaSportsViewModel seaSportsViewModel = this.viewModel;
                // The back icon is always set here and runs NavigationAction case 3, which posts
                // NavBack on this view model's screen flow.
                BaseToolbarViewModel.publishToolbarState$default(seaSportsViewModel, ToolbarType.SeaSports.INSTANCE, new ToolbarIconType.Back(new NavigationAction(seaSportsViewModel, 3)), null, sponsorDisplayModel, "waterSports", null, 76);
                return unit;
            default:
                List seaSports = (List) obj;
                SeaSportsViewModel seaSportsViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow = seaSportsViewModel2.mutableUiState;
                // The whole list is mapped at once and replaces the previous UI state rather than
                // merging with it, so an empty list gives a state with no display models.
                ArrayList displayModels = seaSportsViewModel2.displayMapper.toDisplayModels(seaSports);
                mutableStateFlow.setValue(new SeaSportsViewModel.UiState(displayModels));
                // The loader is hidden only after the new state has been set.
                seaSportsViewModel2.hideLoader();
                return unit;
        }
    }
}
