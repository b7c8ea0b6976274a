/*
 * When invoked, asks the view holder held by a DayOnDemand to show its DAYS loading state, and
 * returns Kotlin's Unit. The holder is fetched from the DayOnDemand at call time, so a holder set
 * after construction is used. A null holder makes the call do nothing.
 */
package es.zenritec.weatherapp.presentation.adapter;

import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType;
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder;
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DayLoadAction implements Function0 {
    public final int type;
    public final HomeOnDemandData.DayOnDemand dayOnDemand;

    public DayLoadAction(HomeOnDemandData.DayOnDemand dayOnDemand, int type) {
        this.type = type;
        this.dayOnDemand = dayOnDemand;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeOnDemandData.DayOnDemand dayOnDemand = this.dayOnDemand;
        // The 0 branch and the branch for any other value run the same steps, so the type value
        // never changes the outcome.
        switch (this.type) {
            case 0:
                BaseViewHolder baseViewHolder = dayOnDemand.getDayHolder();
                if (baseViewHolder != null) {
                    baseViewHolder.showLoading(AdapterLoadingType.DAYS);
                }
                return unit;
            default:
                BaseViewHolder baseViewHolder2 = dayOnDemand.getDayHolder();
                if (baseViewHolder2 != null) {
                    baseViewHolder2.showLoading(AdapterLoadingType.DAYS);
                }
                return unit;
        }
    }
}
