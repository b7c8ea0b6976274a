package es.zenritec.pollen.presentation.regiondetails;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PollenRegionDetailsLoader implements Function0<Unit> {
    public final /* synthetic */ PollenRegionDetailsViewModel viewModel;
    public final /* synthetic */ Pair regionPair;

    public /* synthetic */ PollenRegionDetailsLoader(PollenRegionDetailsViewModel viewModel, Pair regionPair) {
        this.viewModel = viewModel;
        this.regionPair = regionPair;
    }

    @Override
    public final Unit invoke() {
        PollenRegionDetailsViewModel pollenRegionDetailsViewModel = this.viewModel;
        // The load runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        pollenRegionDetailsViewModel.loadRegion(this.regionPair);
        return Unit.INSTANCE;
    }
}
