/*
 * Error callback for the ski view models. Given a BaseError, it first hides the loading state. It
 * then passes the error to BaseViewModel.handleErrorWithDefaults with a screen-specific name and a
 * SkiLoadAction built from the view model and the original callback. classId picks the screen: 0
 * for cams, 1 for info, and any other value for the track map.
 */
package es.zenritec.ski.presentation;

import es.zenritec.core.domain.helper.BaseError;
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelErrorHandler implements Function1 {
    public final int classId;
    public final BaseToolbarViewModel viewModel;
    public final Function0 callback;

    public ViewModelErrorHandler(BaseToolbarViewModel viewModel, Function0 callback, int i) {
        classId = i;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Although callback is typed Function0, it must be a SkiLoadAction, and viewModel must
        // match classId, or the casts throw ClassCastException.
        switch (this.classId) {
            case 0: {
                BaseError it = (BaseError) obj;
                SkiCamsViewModel skiCamsViewModel = (SkiCamsViewModel) this.viewModel;
                skiCamsViewModel.hideLoading();
                BaseViewModel.handleErrorWithDefaults(skiCamsViewModel, "ski_skicams", it, true, new SkiLoadAction(skiCamsViewModel, (SkiLoadAction) this.callback, 0), 8);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseError it = (BaseError) obj;
                SkiInfoViewModel skiInfoViewModel = (SkiInfoViewModel) this.viewModel;
                skiInfoViewModel.hideLoading();
                BaseViewModel.handleErrorWithDefaults(skiInfoViewModel, "ski_activities", it, true, new SkiLoadAction(skiInfoViewModel, (SkiLoadAction) this.callback, 1), 8);
                return Unit.INSTANCE;
            }
            default: {
                BaseError it = (BaseError) obj;
                SkiTrackMapInfoViewModel skiTrackMapInfoViewModel = (SkiTrackMapInfoViewModel) this.viewModel;
                skiTrackMapInfoViewModel.hideLoading();
                // The name embeds the station: for example, stationId 42 gives
                // "ski/42/ski_stationMap". The new SkiLoadAction gets id 2 here, just as it gets 0
                // and 1 in the branches above.
                BaseViewModel.handleErrorWithDefaults(skiTrackMapInfoViewModel, "ski/" + skiTrackMapInfoViewModel.stationId + "/ski_stationMap", it, true, new SkiLoadAction(skiTrackMapInfoViewModel, (SkiLoadAction) this.callback, 2), 8);
                return Unit.INSTANCE;
            }
        }
    }
}
