/*
 * When invoked, asks the view holder held by an HourOnDemand to show its HOURS loading state, and
 * returns Kotlin's Unit. The holder is fetched from the HourOnDemand on each call, so a holder
 * attached after construction is still reached. A null holder makes the call do nothing.
 */
package es.zenritec.weatherapp.presentation.adapter;

import es.zenritec.coretemp.presentation.adapter.AdapterLoadingType;
import es.zenritec.coretemp.presentation.adapter.holder.BaseViewHolder;
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HourLoadAction implements Function0 {
    public final int type;
    public final HomeOnDemandData.HourOnDemand hourOnDemand;

    public HourLoadAction(HomeOnDemandData.HourOnDemand hourOnDemand, int type) {
        this.type = type;
        this.hourOnDemand = hourOnDemand;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeOnDemandData.HourOnDemand hourOnDemand = this.hourOnDemand;
        // The 0 branch and the branch for any other value run identical steps, so the type value
        // never changes the outcome.
        switch (this.type) {
            case 0:
                BaseViewHolder baseViewHolder = hourOnDemand.getHourHolder();
                if (baseViewHolder != null) {
                    baseViewHolder.showLoading(AdapterLoadingType.HOURS);
                }
                return unit;
            default:
                BaseViewHolder baseViewHolder2 = hourOnDemand.getHourHolder();
                if (baseViewHolder2 != null) {
                    baseViewHolder2.showLoading(AdapterLoadingType.HOURS);
                }
                return unit;
        }
    }
}
