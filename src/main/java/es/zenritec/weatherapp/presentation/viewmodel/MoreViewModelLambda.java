/*
 * Adapts two MoreViewModel callbacks into one Kotlin single-argument function chosen by caseIndex.
 * Index 0 takes a list of boxes and wraps it in a BoxDisplayConfig whose BoxConfiguration records
 * billing state. That config is mapped through the view model's boxDisplayMapper, and the result
 * is handed to the sponsor check. Any other index ignores its argument and replaces the UI state
 * with a copy built from a new empty ArrayList and false.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.core.presentation.billing.BillingProvider;
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration;
import es.zenritec.layoutcurrentconditions.presentation.model.BoxDisplayConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoreViewModelLambda implements Function1 {
    public final int caseIndex;
    public final MoreViewModel viewModel;

    public MoreViewModelLambda(MoreViewModel moreViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = moreViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                List newBoxes = (List) obj;
                MoreViewModel moreViewModel = this.viewModel;
                BillingProvider billingProvider;
                // The third BoxConfiguration flag is true when the billing provider's current
                // products value is non-empty, and the fourth mirrors isSubscribed; both are read
                // once, when the callback runs.
                BoxDisplayConfig config = new BoxDisplayConfig(newBoxes,
                        new BoxConfiguration(false, false, !((Collection) (billingProvider = moreViewModel.billingProvider).getProductsFlow().getValue()).isEmpty(),
                        billingProvider.isSubscribed(), false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, -13, 15),
                        null, null, 24);
                // CollectionsKt.I0 turns the mapped boxes into an ArrayList, which goes with the
                // view model into MoreViewModel$checkSponsors$1, passed to BuildersKt.c with the
                // view model's scope.
                ArrayList sponsorList = CollectionsKt.I0(moreViewModel.boxDisplayMapper.map(config));
                BuildersKt.c(ViewModelKt.getViewModelScope(moreViewModel), null, null, new MoreViewModel$checkSponsors$1(moreViewModel, sponsorList, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                Object value;
                // Compare-and-set loop: it rereads the state and retries until no other writer
                // changed it between the read and the write, so no concurrent update is lost.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        MoreViewModel.UiState.copy$default((MoreViewModel.UiState) value, new ArrayList<>(), false, 2))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
