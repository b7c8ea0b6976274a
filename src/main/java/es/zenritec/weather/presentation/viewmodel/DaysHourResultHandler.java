/*
 * A one-argument callback that routes into a DaysHourViewModel by kind. Kind 0 stores a Boolean in
 * hasExtraAd. Kinds 1 and 3 pass a Pair to the static onPoiDataLoaded. Kind 2 and every other kind
 * ignore the argument and show the model's current poiDetail.
 */
package es.zenritec.weather.presentation.viewmodel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaysHourResultHandler implements Function1 {
    public final int kind;
    public final DaysHourViewModel viewModel;

    public DaysHourResultHandler(DaysHourViewModel daysHourViewModel, int i) {
        this.kind = i;
        this.viewModel = daysHourViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DaysHourViewModel model = this.viewModel;
                // Unboxing a null argument throws NullPointerException, so kind 0 needs a non-null
                // Boolean.
                boolean shouldHide = ((Boolean) obj).booleanValue();
                model.hasExtraAd = shouldHide;
                return Unit.INSTANCE;
            case 1:
                DaysHourViewModel.onPoiDataLoaded(this.viewModel, (Pair) obj);
                return Unit.INSTANCE;
            case 2:
                DaysHourViewModel daysHourViewModel = this.viewModel;
                // The argument is not used here. poiDetail is read from the model when the
                // callback runs, not when it is built.
                daysHourViewModel.showPoiDetail(daysHourViewModel.poiDetail);
                return Unit.INSTANCE;
            case 3:
                DaysHourViewModel.onPoiDataLoaded(this.viewModel, (Pair) obj);
                return Unit.INSTANCE;
            case 4:
            default:
                DaysHourViewModel daysHourViewModel2 = this.viewModel;
                daysHourViewModel2.showPoiDetail(daysHourViewModel2.poiDetail);
                return Unit.INSTANCE;
        }
    }
}
