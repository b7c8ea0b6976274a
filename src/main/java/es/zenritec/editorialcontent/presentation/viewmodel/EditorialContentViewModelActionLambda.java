/*
 * Binds a view model and a kind fixed at construction, so one class supplies two no-argument
 * actions. invoke touches only the view model and always returns Unit.
 */
package es.zenritec.editorialcontent.presentation.viewmodel;

// Kind 0 navigates back; any other kind loads the editorial content again.
public final class EditorialContentViewModelActionLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel viewModel;

    public EditorialContentViewModelActionLambda(final es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel viewModel, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (kind) {
            case 0: {
                // NavBack is published through the view model's screenFlow for its observers to
                // act on.
                viewModel.screenFlow.setValue(es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.CommonFlow.NavBack.INSTANCE);
                break;
            }
            default: {
                // Starts the load again from whatever state the view model currently holds.
                viewModel.loadEditorialContent();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
