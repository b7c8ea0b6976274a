/*
 * Turns a pair of point and current conditions into a PoiDisplayModel and hands it to the stored
 * function. It uses the view model's poiDisplayMapper together with the pair held in a success
 * response that was captured at construction. Every invocation reuses that same response data. The
 * model is marked inactive when its id is among the view model's preselected points.
 */
package es.zenritec.search.presentation;

import es.zenritec.core.domain.helper.DataResponse;
import es.zenritec.core.domain.model.CurrentConditions;
import es.zenritec.core.domain.model.Poi;
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiDisplayUpdateAction implements Function1 {
    public final Function1 onResult;
    public final SearchViewModel searchViewModel;
    public final DataResponse.SuccessResponse successResponse;

    public PoiDisplayUpdateAction(Function1 function1, SearchViewModel searchViewModel, DataResponse.SuccessResponse successResponse) {
        this.onResult = function1;
        this.searchViewModel = searchViewModel;
        this.successResponse = successResponse;
    }

    @Override
    public final Object invoke(final Object obj) {
        Pair pair = (Pair) obj;
        Function1 function1 = this.onResult;
        SearchViewModel searchViewModel = this.searchViewModel;
        // The response data must be a Pair or this cast throws. Its b and c are copied into a
        // fresh Pair that becomes the mapper's middle argument.
        Pair data = (Pair) this.successResponse.getData();
        // The Poi is taken from the argument's c and the conditions from its b. Swapping them
        // would fail the casts.
        final PoiDisplayModel poiDisplayModel = searchViewModel.poiDisplayMapper.toPoiDisplayModel((Poi) pair.c, new Pair<>(data.b, data.c), (CurrentConditions) pair.b);
        // For example, if preselectedPois holds the model's id, setActive(false) is called. Ids
        // not in the set leave the model as the mapper built it.
        if (searchViewModel.preselectedPois.contains(poiDisplayModel.getId())) {
            poiDisplayModel.setActive(false);
        }
        function1.invoke(poiDisplayModel);
        return Unit.INSTANCE;
    }
}
