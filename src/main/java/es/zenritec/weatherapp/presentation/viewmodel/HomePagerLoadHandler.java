/*
 * Turns a load result into the list that the home pager shows, reading and writing fields of the
 * HomePagerViewModel. With caseId 0, the incoming list and the searched, manual and geo points go
 * through the HomePagerDisplayMapper. The resulting list then sets the first-item-geo flag, the
 * steeper tooltip flag and flow, the selected index and, last, the pager state. Any other caseId
 * builds the list from an empty list and the same points, and updates only the pager state. In
 * case 0 the flags and index are set before the list reaches pager state observers.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.extensions.LogicExtensionKt;
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract;
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase;
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel;
import es.zenritec.weatherapp.presentation.mapper.HomePagerDisplayMapper;
import es.zenritec.weatherapp.presentation.model.HomePagerConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

// Builds the home pager items on success, or a list without extra locations on error
public final class HomePagerLoadHandler implements Function1 {
    public final int caseId;
    public final HomePagerViewModel viewModel;

    public HomePagerLoadHandler(HomePagerViewModel homePagerViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = homePagerViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // Starts true and is cleared below when the tooltip must stay hidden; only case 0 reads
        // it.
        boolean showTooltip = true;
        HomePagerViewModel homePagerViewModel = this.viewModel;
        switch (this.caseId) {
            case 0:
                List list = (List) result;
                List<HomePagerDisplayModel> buildHomePagerList = homePagerViewModel.getHomePagerDisplayMapper().buildHomePagerList(new HomePagerConfig(list, homePagerViewModel.searchedPoi, "default", homePagerViewModel.manualPoi, homePagerViewModel.geoPoi));
                // This is false for an empty list, because isEmpty is checked before the first
                // element is read. Otherwise it is true only when that page follows the location ("geo").
                boolean isFirstItemGeo = !buildHomePagerList.isEmpty() && "geo".equals(buildHomePagerList.get(0).getBehaviour());
                homePagerViewModel.isFirstItemGeo = isFirstItemGeo;
                ConfigurationUseCase configurationUseCase = homePagerViewModel.getConfigurationUseCase();
                // Three conditions must all hold: a pending tooltip, more than one page, and no
                // showing recorded under that session key; a single page never shows it.
                boolean showSteeperTooltip = homePagerViewModel.isSteeperTooltipPending() && buildHomePagerList.size() > 1 && !configurationUseCase.getBoolean("is_show_steeper_tooltip_in_this_session");
                homePagerViewModel.showSteeperTooltip = showSteeperTooltip;
                MutableStateFlow mutableStateFlow = homePagerViewModel.get_steeperTooltip();
                // The tooltip is not shown while an interstitial is being displayed
                if (!showSteeperTooltip || homePagerViewModel.getInterstitialHelper().isInterstitialLoaded()) {
                    showTooltip = false;
                }
                mutableStateFlow.setValue(Boolean.valueOf(showTooltip));
                // Takes the index of the first selected page, or -1 when none is selected; for
                // pages [geo, selected, other] it stores 1.
                Integer indexOfFirstOrNull = LogicExtensionKt.indexOfFirstOrNull(buildHomePagerList, item -> item.isSelected());
                homePagerViewModel.selectedIndex = indexOfFirstOrNull != null ? indexOfFirstOrNull.intValue() : -1;
                homePagerViewModel.getHomePagerState().setValue(buildHomePagerList);
                return Unit.INSTANCE;
            default:
                // Only the pager state changes here; the geo flag, tooltip and selected index keep
                // their earlier values.
                MutableStateFlow pagerState = homePagerViewModel.getHomePagerState();
                HomePagerConfig config = new HomePagerConfig(EmptyList.INSTANCE, homePagerViewModel.searchedPoi, "default", homePagerViewModel.manualPoi, homePagerViewModel.geoPoi);
                pagerState.setValue(homePagerViewModel.getHomePagerDisplayMapper().buildHomePagerList(config));
                return Unit.INSTANCE;
        }
    }
}
