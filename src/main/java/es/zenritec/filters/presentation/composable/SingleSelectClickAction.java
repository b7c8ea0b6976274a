/*
 * Turns a click on one single-select option into a no-argument callback: invoking it finds the
 * clicked item's position in the model's option list and passes that index, boxed as an Integer,
 * to onSelected, then returns Unit.
 */
package es.zenritec.filters.presentation.composable;

import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel;
import es.zenritec.coretemp.presentation.model.filter.FilterItemDisplayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleSelectClickAction implements Function0 {
    /**
     * Picks the branch taken in invoke; values other than 0 and 1 fall to the default branch.
     */
    public final int kind;
    /**
     * May be null, in which case a click computes nothing and just returns Unit.
     */
    public final Function1 onSelected;
    public final FilterTypeDisplayModel.SingleSelectDisplayModel model;
    public final FilterItemDisplayModel item;

    public SingleSelectClickAction(Function1 onSelected, FilterTypeDisplayModel.SingleSelectDisplayModel model, FilterItemDisplayModel item, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.model = model;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Unit unit2;
        // Every kind reports the position of the clicked item within the option list
        switch (this.kind) {
            case 0:
                Function1 function1 = this.onSelected;
                if (function1 != null) {
                    // indexOf compares with equals, so an item missing from the list reports -1,
                    // and with duplicates the first match wins, e.g. options [A, B, A] and item A
                    // report 0.
                    function1.invoke(Integer.valueOf(this.model.getOptionList().indexOf(this.item)));
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Function1 function12 = this.onSelected;
                if (function12 != null) {
                    function12.invoke(Integer.valueOf(this.model.getOptionList().indexOf(this.item)));
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                Function1 function13 = this.onSelected;
                if (function13 != null) {
                    function13.invoke(Integer.valueOf(this.model.getOptionList().indexOf(this.item)));
                }
                unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
