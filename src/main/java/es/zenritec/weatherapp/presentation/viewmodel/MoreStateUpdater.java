/*
 * Writes a grouped item list into the MoreViewModel's UI state flow. With caseId 0, the incoming
 * sponsored content is merged into the grouped list by BoxDisplayMapper.attachSponsors before it
 * is stored. Any other caseId stores the grouped list as it is. Both paths build a copy of the
 * previous UiState with the new items and false.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.layoutcurrentconditions.presentation.mapper.BoxDisplayMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

// Updates the More screen state with the grouped items, with sponsors attached when available
public final class MoreStateUpdater implements Function1 {
    public final int caseId;
    public final MoreViewModel viewModel;
    public final ArrayList grouped;

    public MoreStateUpdater(MoreViewModel moreViewModel, ArrayList arrayList, int i) {
        this.caseId = i;
        this.viewModel = moreViewModel;
        this.grouped = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                List sponsoredContent = (List) obj;
                MoreViewModel moreViewModel = this.viewModel;
                // Compare-and-set loop: it reads the state, builds a new copy and writes it only
                // if the flow still holds the value it read. If another writer changed the state
                // in between, the loop reads again and retries, so no concurrent update is lost.
                while (true) {
                    Object value = moreViewModel.mutableUiState.getValue();
                    MoreViewModel.UiState uiState = (MoreViewModel.UiState) value;
                    ArrayList arrayList = this.grouped;
                    moreViewModel.boxDisplayMapper.getClass();
                    // Recomputed on each retry from the same grouped list and sponsored content,
                    // so a retry yields the same items.
                    ArrayList<Object> arrayListAttachSponsors = BoxDisplayMapper.attachSponsors(arrayList, sponsoredContent);
                    if (moreViewModel.mutableUiState.compareAndSet(value, MoreViewModel.UiState.copy(uiState, CollectionsKt.I0(arrayListAttachSponsors), false, 2))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                while (true) {
                    Object previousValue = mutableStateFlow.getValue();
                    MoreViewModel.UiState previousState = (MoreViewModel.UiState) previousValue;
                    if (mutableStateFlow.compareAndSet(previousValue, MoreViewModel.UiState.copy(previousState, this.grouped, false, 2))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
