package es.zenritec.ski.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Retry target for SkiErrorHandler. Case 0 loads a list page, and any other id reloads only the
 * map stations.
 */
public final class SkiStationsLoader implements Function0<Unit> {
    public final int $$skCaseId;
    public final Function0 $callBack;
    public final SkiViewModel this$0;

    public SkiStationsLoader(SkiViewModel skiViewModel, Function0 callBack, int caseId) {
        this.$$skCaseId = caseId;
        this.this$0 = skiViewModel;
        this.$callBack = callBack;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        switch ($$skCaseId) {
            case 0: {
                SkiViewModel vm = this.this$0;
                int currentPage = vm.getCurrentPageIndex();
                Function0 cb = this.$callBack;
                // on the first page the loader is shown and the map stations are requested as well
                if (currentPage == 0) {
                    vm.showLoading();
                    vm.getSkiStationsForMap(cb);
                }
                // The list page is requested on every page, including page 0, where it follows the
                // map request.
                vm.getSkiStationsForList(cb);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                SkiViewModel vm = this.this$0;
                Function0 cb = this.$callBack;
                // Unlike case 0, the loader is shown regardless of currentPage.
                vm.showLoading();
                vm.getSkiStationsForMap(cb);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
