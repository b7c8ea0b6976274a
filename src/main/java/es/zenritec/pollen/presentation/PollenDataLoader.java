/*
 * Callback with no arguments that asks PollenRegionViewModel to load pollen data for the region id
 * captured at construction, and returns Unit. Each call starts a new load for the same region.
 */
package es.zenritec.pollen.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class PollenDataLoader implements Function0<Unit> {
    public final String regionId;
    public final PollenRegionViewModel viewModel;

    public PollenDataLoader(PollenRegionViewModel pollenRegionViewModel, String regionId) {
        this.viewModel = pollenRegionViewModel;
        this.regionId = regionId;
    }

    @Override
    public final Unit invoke() {
        PollenRegionViewModel pollenRegionViewModel = this.viewModel;
        pollenRegionViewModel.getPollenData(this.regionId);
        return Unit.INSTANCE;
    }
}
