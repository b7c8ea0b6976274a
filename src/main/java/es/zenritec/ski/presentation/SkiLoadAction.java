/*
 * Runs one of six actions against a ski screen view model, chosen by caseId. Cases 0 to 2 start a
 * load for the cams, info or track-map view model: they show the loading indicator and build that
 * view model's load job with the SkiLoadAction held in $viewLoad. Cases 3 to 5 pass $viewLoad
 * unchanged to the same three view models' handleSponsorResult. The caseId must match the view
 * model's concrete type, and for cases 0 to 2 $viewLoad must be a SkiLoadAction, or the casts
 * throw ClassCastException.
 */
package es.zenritec.ski.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel;
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SkiLoadAction implements Function0 {
    public final int $$skCaseId;
    public final BaseToolbarViewModel $this_collectEnv;
    /**
     * Holds either the retry action or a sponsor result, depending on caseId.
     */
    public final Object $viewLoad;

    public SkiLoadAction(BaseToolbarViewModel viewModel, Object viewLoad, int caseId) {
        this.$$skCaseId = caseId;
        this.$this_collectEnv = viewModel;
        this.$viewLoad = viewLoad;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch ($$skCaseId) {
            case 0: {
                // the action itself is handed to the load job as its retry callback
                SkiLoadAction action = (SkiLoadAction) this.$viewLoad;
                SkiCamsViewModel vm = (SkiCamsViewModel) this.$this_collectEnv;
                // In each of the three load cases, the loader is shown before the job is created.
                BaseViewModel.showLoading$default(vm, 0L, 3);
                BuildersKt.c(ViewModelKt.getViewModelScope(vm), null, null,
                        new SkiCamsViewModel$loadSkiCamsInfo$1(vm, action, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                SkiLoadAction action_ = (SkiLoadAction) this.$viewLoad;
                SkiInfoViewModel vm = (SkiInfoViewModel) this.$this_collectEnv;
                BaseViewModel.showLoading$default(vm, 0L, 3);
                BuildersKt.c(ViewModelKt.getViewModelScope(vm), null, null,
                        new SkiInfoViewModel$loadSkiInfo$1(vm, action_, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                SkiLoadAction action__ = (SkiLoadAction) this.$viewLoad;
                SkiTrackMapInfoViewModel vm = (SkiTrackMapInfoViewModel) this.$this_collectEnv;
                BaseViewModel.showLoading$default(vm, 0L, 3);
                BuildersKt.c(ViewModelKt.getViewModelScope(vm), null, null,
                        new SkiTrackMapInfoViewModel$loadSkiMapInfo$1(vm, action__, null), 3);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                SkiCamsViewModel vm = (SkiCamsViewModel) this.$this_collectEnv;
                vm.handleSponsorResult(this.$viewLoad);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                SkiInfoViewModel vm = (SkiInfoViewModel) this.$this_collectEnv;
                vm.handleSponsorResult(this.$viewLoad);
                result = Unit.INSTANCE;
                break;
            }
            // Every caseId above 4, not just 5, reaches this branch and treats the view model as a
            // SkiTrackMapInfoViewModel.
            default: {
                SkiTrackMapInfoViewModel vm = (SkiTrackMapInfoViewModel) this.$this_collectEnv;
                vm.handleSponsorResult(this.$viewLoad);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
