/*
 * Holds three CoastListViewModel callbacks in one Function1, chosen by switchCase: publishing the
 * coasts toolbar for a sponsor, turning a loaded Coast into display models, and turning a load
 * error into an empty list plus an error screen. Each branch casts its argument to the type it
 * expects, so the index given to the constructor must match what the caller passes in. The toolbar
 * and error branches build CoastListNavigationLambda instances for their back and retry actions.
 */
package es.zenritec.coasts.presentation.feature.list;

import es.zenritec.coasts.domain.model.Coast;
import es.zenritec.coasts.presentation.mapper.CoastDisplayMapper;
import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType;
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CoastListLambda implements Function1 {
    // 0: toolbar setup, 1: coasts loaded, any other value: loading failed
    public final int switchCase;

    public final CoastListViewModel viewModel;

    public CoastListLambda(CoastListViewModel viewModel, int index) {
        this.switchCase = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.switchCase) {
            case 0: {
                SponsorDisplayModel sponsor = (SponsorDisplayModel) p0;

                ToolbarType.Coasts type = ToolbarType.Coasts.instance;
                CoastListViewModel viewModel = this.viewModel;

                ToolbarIconType.Back back;

                // The back icon is added only when toolbarEnabled is false, and its action sets
                // NavBack through CoastListNavigationLambda case 0. When toolbarEnabled is true,
                // the toolbar gets null for its back icon.
                if (!viewModel.toolbarEnabled) {
                    CoastListNavigationLambda backAction = new CoastListNavigationLambda(viewModel, 0);
                    back = new ToolbarIconType.Back(backAction);
                } else {
                    back = null;
                }

                BaseToolbarViewModel.publishToolbarState(viewModel, type, back, null, sponsor, "coasts", null, 76);
                return Unit.INSTANCE;
            }
            case 1: {
                Coast coast = (Coast) p0;
                CoastListViewModel viewModel = this.viewModel;
                MutableStateFlow uiState = viewModel.uiState;
                List displayModels = CoastDisplayMapper.toDisplayModels(coast);
                // CoastDisplayMapper turns the single Coast into a list, and the state is replaced
                // whole. The list from any earlier load is dropped rather than merged, and
                // hideLoader runs only after the new state is set.
                uiState.setValue(new CoastListViewModel.UiState(displayModels, false));

                viewModel.hideLoader();
                return Unit.INSTANCE;
            }
            default: {
                BaseError error = (BaseError) p0;
                CoastListViewModel viewModel = this.viewModel;

                // Clearing the list to EmptyList means no coasts from an earlier load remain in
                // the state alongside the error.
                viewModel.uiState.setValue(new CoastListViewModel.UiState(EmptyList.INSTANCE, false));
                // Case 1 of CoastListNavigationLambda calls applyArguments again, so this error's
                // action retries the load.
                CoastListNavigationLambda retryAction = new CoastListNavigationLambda(viewModel, 1);
                viewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.ErrorInfo(new ActionInfoType.MapError("coasts", retryAction), true, false, 12));
                return Unit.INSTANCE;
            }
        }
    }
}
