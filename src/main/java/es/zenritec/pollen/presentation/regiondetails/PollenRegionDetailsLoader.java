package es.zenritec.pollen.presentation.regiondetails;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final /* synthetic */ class PollenRegionDetailsLoader implements Function0 {
    public final /* synthetic */ PollenRegionDetailsViewModel viewModel;
    public final /* synthetic */ Pair regionPair;

    public /* synthetic */ PollenRegionDetailsLoader(PollenRegionDetailsViewModel viewModel, Pair regionPair) {
        this.viewModel = viewModel;
        this.regionPair = regionPair;
    }

    @Override
    public final Object invoke() {
        PollenRegionDetailsViewModel pollenRegionDetailsViewModel = this.viewModel;
        // The load runs in the view model scope, so it is cancelled when the view model is
        // cleared. The trailing 3 marks both null arguments as defaults.
        BuildersKt.c(ViewModelKt.getViewModelScope(pollenRegionDetailsViewModel), null, null, new PollenRegionDetailsViewModel$getPollenByRegion$1$2$1$1(pollenRegionDetailsViewModel, this.regionPair, null), 3);
        return Unit.INSTANCE;
    }
}
