/*
 * Wraps three BeachInfoViewModel callbacks in one Function1, picked by variant: publishing the
 * toolbar once a sponsor result arrives, keeping ad targeting from current conditions, and turning
 * loaded beach info into UI state. Each branch casts its argument to the type it expects, so a
 * variant given the wrong payload throws ClassCastException.
 */
package es.zenritec.beaches.presentation;

import es.zenritec.beaches.domain.model.BeachInfo;
import es.zenritec.core.domain.model.CurrentConditions;
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType;
import es.zenritec.core.presentation.model.customview.ToolbarType;
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BeachInfoHandler implements Function1 {
    /**
     * 0 selects the sponsor/toolbar branch, 1 the current-conditions branch, and any other value
     * the beach-info branch.
     */
    public final int variant;
    public final BeachInfoViewModel viewModel;

    public BeachInfoHandler(BeachInfoViewModel beachInfoViewModel, int i) {
        this.variant = i;
        this.viewModel = beachInfoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SponsorDisplayModel sponsorDisplayModel = (SponsorDisplayModel) obj;
                BeachInfoViewModel beachInfoViewModel = this.viewModel;
                // An empty beachName gives ToolbarType.Ski, while a name such as "Playa" gives
                // Custom("Playa"). A back icon is added only when toolbarEnabled is false, and its
                // NavBackAction variant 0 pushes NavBack to the screen flow.
                BaseToolbarViewModel.publishToolbarState(beachInfoViewModel, beachInfoViewModel.beachName.length() > 0 ? new ToolbarType.Custom(beachInfoViewModel.beachName) : ToolbarType.Ski.INSTANCE, !beachInfoViewModel.toolbarEnabled ? new ToolbarIconType.Back(new NavBackAction(beachInfoViewModel, 0)) : null, null, sponsorDisplayModel, "beach_info", null, 76);
                return Unit.INSTANCE;
            case 1:
                CurrentConditions currentConditions = (CurrentConditions) ((Pair) obj).getSecond();
                // When the pair's second element is null, adParams is cleared to null rather than
                // keeping an earlier value.
                this.viewModel.adParams = currentConditions != null ? currentConditions.adTargeting : null;
                return Unit.INSTANCE;
            default:
                BeachInfo beachInfo = (BeachInfo) obj;
                BeachInfoViewModel beachInfoViewModel2 = this.viewModel;
                // The name is stored here because the sponsor branch titles the toolbar from
                // beachName.
                beachInfoViewModel2.beachName = beachInfo.name;
                beachInfoViewModel2.beachSlug = beachInfo.urlized;
                MutableStateFlow<BeachInfoViewModel.UiState> mutableStateFlow = beachInfoViewModel2.uiStateFlow;
                // The premium flag is read when the info arrives and mapped together with it into
                // the display model.
                mutableStateFlow.setValue(new BeachInfoViewModel.UiState(beachInfoViewModel2.displayMapper.map(new Pair(beachInfo, beachInfoViewModel2.billingProvider.isPremium()))));
                // The loader is hidden only after the new state has been set.
                beachInfoViewModel2.hideLoader();
                return Unit.INSTANCE;
        }
    }
}
