/*
 * Applies the results and failures of notification POI operations to a BaseNotificationViewModel.
 * Each instance holds a handlerId that picks one branch of invoke, which reads the incoming value,
 * updates the view model's uiState flow, shows feedback and pushes screen-flow events. State
 * changes use a getValue/compareAndSet retry loop that reruns the copy until the flow still holds
 * the value it was built from, so an update is not lost to a concurrent writer. Branches 4, 5, 7
 * and the default all show error feedback plus a no-connection bottom error.
 */
package es.zenritec.notifications.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.core.domain.model.Poi;
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase;
import es.zenritec.coretemp.presentation.helpers.SafeLiveData;
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes;
import es.zenritec.coretemp.presentation.model.customview.BottomInfoType;
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel;
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus;
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Result and error callback; handlerId selects how the view model state is updated.
 */
public final class NotificationStateHandler implements Function1 {
    public final int handlerId;
    /**
     * View model whose flows and flags every branch reads and writes; it is shared by all handlers
     * built for it.
     */
    public final BaseNotificationViewModel viewModel;

    public NotificationStateHandler(BaseNotificationViewModel baseNotificationViewModel, int handlerId) {
        this.handlerId = handlerId;
        this.viewModel = baseNotificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseNotificationViewModel.UiState uiState;
        BaseNotificationViewModel.UiState uiState2;
        BaseNotificationViewModel.UiState uiState3;
        BaseNotificationViewModel.UiState uiState4;
        BaseNotificationViewModel.UiState uiState5;
        BaseNotificationViewModel.UiState newState;
        boolean hasForeignSelected = false;
        boolean alertsEnabled = false;
        BaseNotificationViewModel baseNotificationViewModel = this.viewModel;
        switch (this.handlerId) {
            // Branch 0 expects a Boolean success flag; a null value throws NullPointerException on
            // unboxing.
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    BaseNotificationViewModel.showPoiAddedFeedback(baseNotificationViewModel);
                    MutableStateFlow mutableStateFlow = baseNotificationViewModel.uiState;
                    // The copy mask 27 (binary 11011) keeps fields 0, 1, 3 and 4 from the current
                    // state, so only the third argument, true, is applied.
                    do {
                        obj = mutableStateFlow.getValue();
                        uiState = (BaseNotificationViewModel.UiState) obj;
                        newState = BaseNotificationViewModel.UiState.copy$default(uiState, null, null, true, false, true, 27);
                    } while (!mutableStateFlow.compareAndSet(obj, newState));
                    // The location update is started only when the provider has last coordinates;
                    // with none, the state change and feedback still stand.
                    Pair coordinates = baseNotificationViewModel.locationProvider.getLastCoordinates();
                    if (coordinates != null) {
                        Double latitude = (Double) coordinates.getFirst();
                        Double longitude = (Double) coordinates.getSecond();
                        BuildersKt.c(ViewModelKt.getViewModelScope(baseNotificationViewModel), null, null, new BaseNotificationViewModel$updateLocation$1(baseNotificationViewModel, latitude, longitude, null), 3);
                    }
                } else {
                    baseNotificationViewModel.showErrorFeedback();
                }
                return Unit.INSTANCE;
            case 1:
                // Branch 1 maps the received Poi and stores it as the first state field; mask 62
                // leaves only bit 0 clear, so every other field is kept.
                PoiDisplayModel poiDisplayModel = baseNotificationViewModel.poiDisplayMapper.map((Poi) obj, null, null);
                MutableStateFlow mutableStateFlow2 = baseNotificationViewModel.uiState;
                do {
                    obj = mutableStateFlow2.getValue();
                    uiState2 = (BaseNotificationViewModel.UiState) obj;
                    newState = BaseNotificationViewModel.UiState.copy$default(uiState2, poiDisplayModel, null, false, false, false, 62);
                } while (!mutableStateFlow2.compareAndSet(obj, newState));
                return Unit.INSTANCE;
            case 2:
                // Branch 2 runs the same copy with null as the first argument, which clears the
                // stored POI display model.
                MutableStateFlow mutableStateFlow3 = baseNotificationViewModel.uiState;
                do {
                    obj = mutableStateFlow3.getValue();
                    uiState3 = (BaseNotificationViewModel.UiState) obj;
                    newState = BaseNotificationViewModel.UiState.copy$default(uiState3, null, null, false, false, false, 62);
                } while (!mutableStateFlow3.compareAndSet(obj, newState));
                return Unit.INSTANCE;
            case 3:
                // Branch 3 receives the full POI list and finds the notifications not already in
                // the current state, compared with equals; for example, current [A, B] and mapped
                // [A, B, C] leave [C].
                List poiList = (List) obj;
                List poiNotifications = baseNotificationViewModel.poiNotificationDisplayMapper.map(poiList);
                // The comparison reads exposedUiState, not the uiState flow written below.
                List currentNotifications = ((BaseNotificationViewModel.UiState) baseNotificationViewModel.exposedUiState.getValue()).poiNotifications;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : poiNotifications) {
                    if (!currentNotifications.contains((PoiNotificationDisplayModel) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                // The follow-up runs only when something new appeared and a location add is
                // pending; hasPendingLocation is cleared at the end, so it happens once per add.
                if (!arrayList.isEmpty() && baseNotificationViewModel.hasPendingLocation) {
                    baseNotificationViewModel.hasPendingPermission = true;
                    // Any newly added notification for a selected foreign location
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        PoiNotificationDisplayModel poiNotificationDisplayModel = (PoiNotificationDisplayModel) it.next();
                        if (poiNotificationDisplayModel.poi.isForeign && poiNotificationDisplayModel.isSelected) {
                            hasForeignSelected = true;
                            break;
                        }
                    }
                    ConfigurationUseCase configuration = baseNotificationViewModel.configuration;
                    // Alerts count as enabled when either the POLLEN type or the WARNINGS type is
                    // on.
                    if (configuration.isTypeEnabled(NotificationsConfigTypes.POLLEN.INSTANCE) || configuration.isTypeEnabled(NotificationsConfigTypes.WARNINGS.INSTANCE)) {
                        alertsEnabled = true;
                    }
                    SafeLiveData screenFlow = baseNotificationViewModel.screenFlow;
                    // The foreign-validation bottom error needs all three conditions; otherwise
                    // any shown error info is cleared.
                    if (hasForeignSelected && configuration.isSpanishCountry() && alertsEnabled) {
                        screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.BottomErrorInfo(BottomInfoType.NotificationForeignValidation.INSTANCE));
                    } else {
                        screenFlow.setValue(ScreenFlowStatus.CommonFlow.CleanUpErrorInfo.INSTANCE);
                    }
                    // Added feedback is shown whether or not the foreign warning was raised.
                    BaseNotificationViewModel.showPoiAddedFeedback(baseNotificationViewModel);
                    baseNotificationViewModel.hasPendingLocation = false;
                }
                // The mapped list always replaces the state's notifications, even when nothing was
                // new; mask 61 (binary 111101) applies only the second argument.
                MutableStateFlow mutableStateFlow4 = baseNotificationViewModel.uiState;
                do {
                    obj = mutableStateFlow4.getValue();
                    uiState4 = (BaseNotificationViewModel.UiState) obj;
                    newState = BaseNotificationViewModel.UiState.copy$default(uiState4, null, poiNotifications, false, false, false, 61);
                } while (!mutableStateFlow4.compareAndSet(obj, newState));
                return Unit.INSTANCE;
            // Branches 4 and 5 report the same failure: error feedback followed by the
            // no-connection bottom error.
            case 4:
                baseNotificationViewModel.showErrorFeedback();
                baseNotificationViewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.BottomErrorInfo(BottomInfoType.NoConnectionNotificationError.INSTANCE));
                return Unit.INSTANCE;
            case 5:
                baseNotificationViewModel.showErrorFeedback();
                baseNotificationViewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.BottomErrorInfo(BottomInfoType.NoConnectionNotificationError.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                // Branch 6 handles a removal result; on true, mask 27 applies only the third
                // argument, which here is false.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                if (booleanValue2) {
                    BaseNotificationViewModel.showPoiRemovedFeedback(baseNotificationViewModel);
                    MutableStateFlow mutableStateFlow5 = baseNotificationViewModel.uiState;
                    do {
                        obj = mutableStateFlow5.getValue();
                        uiState5 = (BaseNotificationViewModel.UiState) obj;
                        newState = BaseNotificationViewModel.UiState.copy$default(uiState5, null, null, false, false, true, 27);
                    } while (!mutableStateFlow5.compareAndSet(obj, newState));
                } else {
                    baseNotificationViewModel.showErrorFeedback();
                }
                return Unit.INSTANCE;
            // Branch 7 and every unlisted handlerId fall back to the same failure handling as
            // branches 4 and 5.
            case 7:
                baseNotificationViewModel.showErrorFeedback();
                baseNotificationViewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.BottomErrorInfo(BottomInfoType.NoConnectionNotificationError.INSTANCE));
                return Unit.INSTANCE;
            default:
                baseNotificationViewModel.showErrorFeedback();
                baseNotificationViewModel.screenFlow.setValue(new ScreenFlowStatus.ErrorFlow.BottomErrorInfo(BottomInfoType.NoConnectionNotificationError.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
