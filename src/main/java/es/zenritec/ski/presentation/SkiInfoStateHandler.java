/*
 * Applies the results that feed the ski info screen to its SkiInfoViewModel. Case 0 builds the
 * toolbar from a sponsor, and case 1 stores the current-conditions details map. Any other caseId
 * takes a SkiInfo, records its station name and details, maps it together with the preferences
 * flag into the item list and publishes a new UiState. Case 0 reads the stationName that the
 * SkiInfo case writes, so the toolbar title depends on which result was applied first.
 */
package es.zenritec.ski.presentation;

import es.zenritec.core.domain.model.CurrentConditions;
import es.zenritec.core.domain.model.SkiInfo;
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkiInfoStateHandler implements Function1 {
    public final int $$skCaseId;
    public final SkiInfoViewModel this$0;

    public SkiInfoStateHandler(SkiInfoViewModel skiInfoViewModel, int caseId) {
        this.$$skCaseId = caseId;
        this.this$0 = skiInfoViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (this.$$skCaseId) {
            case 0: {
                SponsorDisplayModel sponsor = (SponsorDisplayModel) p1;
                SkiInfoViewModel viewModel = this.this$0;
                ToolbarType type;
                // An empty name, for example before any SkiInfo has been applied, gives the
                // generic ToolbarType.Ski title instead of a custom one.
                if (viewModel.stationName.length() > 0) {
                    String stationName = viewModel.stationName;
                    type = new ToolbarType.Custom(stationName);
                } else {
                    type = ToolbarType.Ski.INSTANCE;
                }
                ToolbarIconType.Back back;
                // Only non-root screens get a back icon; on the root screen null is passed
                // instead.
                if (!viewModel.isRootScreen) {
                    SkiBackAction backAction = new SkiBackAction(viewModel, 2);
                    back = new ToolbarIconType.Back(backAction);
                } else {
                    back = null;
                }
                // mask 76: defaults for the arguments passed as null
                BaseToolbarViewModel.setupToolbar$default(viewModel, type, back, null, sponsor, "ski_activities", null, 76);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                // The first element of the pair is ignored, and a null conditions value clears the
                // stored map rather than keeping the previous one.
                CurrentConditions conditions = (CurrentConditions) ((Pair) p1).getSecond();
                Map map = conditions != null ? conditions.detailsMap : null;
                this.this$0.currentConditionsMap = map;
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SkiInfo info = (SkiInfo) p1;
                String name = info.station.name;
                SkiInfoViewModel viewModel = this.this$0;
                viewModel.stationName = name;
                viewModel.details = info.details;
                // The name and details are stored before the new state is emitted, so anything
                // reacting to that state already sees the updated values.
                MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                Boolean enabled = viewModel.preferences.isEnabled();
                Pair pair = new Pair<>(info, enabled);
                ArrayList list = viewModel.skiInfoMapper.map(pair);
                uiStateFlow.setValue(new SkiInfoViewModel.UiState(list));
                viewModel.hideLoading();
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
