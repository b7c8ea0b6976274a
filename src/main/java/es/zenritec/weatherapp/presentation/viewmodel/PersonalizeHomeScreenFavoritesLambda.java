/*
 * Bundles three PersonalizeHomeScreenViewModel callbacks into one Kotlin single-argument function
 * selected by caseIndex. Index 0 maps a list of POIs to display models and restyles each with
 * HomeStyle. It stores them under the favorite header of favoritesDisplayModel, then refreshes the
 * favorites list. Index 1 only refreshes the list. Any other index treats the argument as one Poi
 * and passes it to FavoriteViewModel.updateFavorite$default with three PersonalizeFavoriteHandler
 * callbacks that share one restyled display model.
 */
package es.zenritec.weatherapp.presentation.viewmodel;

import es.zenritec.core.domain.model.Poi;
import es.zenritec.core.presentation.model.DualHeaderFavoritesType;
import es.zenritec.core.presentation.model.PoiStyleDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;
import es.zenritec.favorite.presentation.FavoriteViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PersonalizeHomeScreenFavoritesLambda implements Function1 {
    public final int caseIndex;
    public final PersonalizeHomeScreenViewModel viewModel;

    public PersonalizeHomeScreenFavoritesLambda(PersonalizeHomeScreenViewModel personalizeHomeScreenViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = personalizeHomeScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                List list = (List) obj;
                PersonalizeHomeScreenViewModel personalizeHomeScreenViewModel = this.viewModel;
                ArrayList displayModels = personalizeHomeScreenViewModel.poiDisplayMapper.mapList(list);
                // Presized to the mapped list's size, since collectionSizeOrDefault returns the
                // size of any Collection and falls back to 10 otherwise.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(displayModels, 10));
                for (PoiDisplayModel model : (ArrayList<PoiDisplayModel>) displayModels) {
                    // Each copy sets HomeStyle and a false flag on the mapped model.
                    arrayList.add(PoiDisplayModel.copy$default(model, null, PoiStyleDisplayModel.HomeStyle.INSTANCE, false, 1919));
                }
                // put replaces any list already stored under the favorite header, so
                // updateFavoritesList below sees only the latest mapping.
                personalizeHomeScreenViewModel.favoritesDisplayModel.favoritesByHeader.put(DualHeaderFavoritesType.FavoriteHeader.INSTANCE, arrayList);
                personalizeHomeScreenViewModel.updateFavoritesList();
                return Unit.INSTANCE;
            }
            case 1:
                this.viewModel.updateFavoritesList();
                return Unit.INSTANCE;
            default: {
                Poi poi = (Poi) obj;
                PersonalizeHomeScreenViewModel personalizeHomeScreenViewModel = this.viewModel;
                // Unlike index 0, this display model is copied with the flag set to true.
                PoiDisplayModel displayModel = PoiDisplayModel.copy$default(personalizeHomeScreenViewModel.poiDisplayMapper.map(poi), null, PoiStyleDisplayModel.HomeStyle.INSTANCE, true, 1663);
                // The Poi sent on is a copy with its boolean third argument set to true; handlers
                // 2, 3 and 4 all receive the same display model, so they act on one shared object.
                FavoriteViewModel.updateFavorite$default(personalizeHomeScreenViewModel, Poi.copy$default(poi, null, null, true, false, 767), false, false, false,
                        new PersonalizeFavoriteHandler(personalizeHomeScreenViewModel, displayModel, 2),
                        new PersonalizeFavoriteHandler(personalizeHomeScreenViewModel, displayModel, 3),
                        new PersonalizeFavoriteHandler(personalizeHomeScreenViewModel, displayModel, 4), 10);
                return Unit.INSTANCE;
            }
        }
    }
}
