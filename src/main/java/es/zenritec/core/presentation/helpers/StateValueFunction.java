package es.zenritec.core.presentation.helpers;

import androidx.compose.runtime.State;

import es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * kind picks which value is derived from state; the cast in each branch must match the state's
 * real type.
 */
public final class StateValueFunction implements Function0 {
    public final int kind;
    public final State state;

    public StateValueFunction(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Boolean) this.state.getValue();
            default:
                // A null categories list counts as 1, while an empty list gives 0.
                List categories = ((EditorialContentViewModel.UiState) this.state.getValue()).getEditorialContentCategoriesList();
                return Integer.valueOf(categories != null ? categories.size() : 1);
        }
    }
}
