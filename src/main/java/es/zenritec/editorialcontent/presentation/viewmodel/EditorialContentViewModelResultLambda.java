/*
 * Each invoke reads the view model's UiState and writes back either through a compare-and-set on
 * its state flow or through updateEditorialContent. The page path takes the selected tab's current
 * list and drops its Loading placeholders. It then appends the mapped new items with ads spliced
 * in and ends with one fresh Loading item. The view model's pageIndex and page counters are read
 * and advanced here and carry over between loads, so ad spacing and ad parameters continue from
 * the previous page.
 */
package es.zenritec.editorialcontent.presentation.viewmodel;

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel;
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel;
import es.zenritec.editorialcontent.presentation.model.EditorialContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Result callbacks of loading editorial content:
// kind 0 resets the state after an error and loads again,
// kind 1 appends a loaded page (with ads interleaved and a trailing Loading item),
// any other kind shows an empty list after an error.
public final class EditorialContentViewModelResultLambda implements Function1 {
    public final int kind;
    public final es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel viewModel;

    public EditorialContentViewModelResultLambda(final es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel viewModel, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        switch (kind) {
            case 0: {
                final MutableStateFlow stateFlow = viewModel.getUiStateFlow();
                while (true) {
                    final Object value = stateFlow.getValue();
                    final EditorialContentViewModel.UiState current = (EditorialContentViewModel.UiState) value;
                    // Keeps the content map and the selected tab, and swaps in an empty list for
                    // the remaining state field.
                    final EditorialContentViewModel.UiState updated = current.copy(current.getEditorialContentList(), EmptyList.INSTANCE, current.getSelectedTab());
                    // Retries until no other update slipped in between the read and the write, so
                    // a concurrent change is never overwritten.
                    if (stateFlow.compareAndSet(value, updated)) {
                        break;
                    }
                }
                // Runs only after the state is written, so the new load starts from the reset
                // state.
                viewModel.loadEditorialContent();
                return Unit.INSTANCE;
            }
            case 1: {
                // Raw items of the page just loaded; they become display models below.
                final List content = (List) it;
                final Map editorialContentList = ((EditorialContentViewModel.UiState) viewModel.getUiState().getValue()).getEditorialContentList();
                final StateFlow uiState = viewModel.getUiState();
                // Null when the selected tab has no entry yet; then the page starts a new list.
                final Iterable currentList = (List) editorialContentList.get(((EditorialContentViewModel.UiState) uiState.getValue()).getSelectedTab());
                final List contentList;
                if (currentList != null) {
                    final ArrayList destination = new ArrayList();
                    for (final Object element : currentList) {
                        // Drops the old Loading placeholder so that only the one appended at the
                        // end remains.
                        if ((((EditorialContentType) element) instanceof EditorialContentType.Loading) == false) {
                            destination.add(element);
                        }
                    }
                    contentList = CollectionsKt.toMutableList((java.util.Collection) destination);
                } else {
                    contentList = new ArrayList();
                }
                // Index of the last ad already in the list, or -1
                final ListIterator listIterator = contentList.listIterator(contentList.size());
                int lastAdIndex = -1;
                while (listIterator.hasPrevious()) {
                    if (((EditorialContentType) listIterator.previous()) instanceof EditorialContentType.Ad) {
                        // After previous, nextIndex is the index of the element just returned; for
                        // [item, ad, item] it gives 1.
                        lastAdIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // Stored on the view model and read back for the ad position below.
                viewModel.setPageIndex(lastAdIndex);
                final boolean isEmpty = ((EditorialContentViewModel.UiState) uiState.getValue()).getEditorialContentList().isEmpty();
                // Java keeps the sign of the remainder, so -1 % 2 is -1. With a non-empty map and
                // no ad, nextAdPosition = 2 - (-1) = 3. With lastAdIndex 4, nextAdPosition = 2; with 5, nextAdPosition = 1. isEmpty
                // checks the whole map, not the selected tab.
                int nextAdPosition = (isEmpty ? 1 : 2) - viewModel.getPageIndex() % 2;
                final List templateContent = CollectionsKt.toMutableList((java.util.Collection) viewModel.getEditorialContentDisplayMapper().toDisplayModels(content));
                final List adapterList = new ArrayList();
                int counter = 0;
                for (final Object element : templateContent) {
                    final int next = counter + 1;
                    // counter goes negative only after int overflow. throwIndexOverflow then
                    // throws, so the throw below never runs.
                    if (counter < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final EditorialContentDisplayModel item = (EditorialContentDisplayModel) element;
                    // Ads go every second item starting at nextAdPosition. For premium users neither nextAdPosition nor page
                    // advances.
                    if (counter == nextAdPosition && !viewModel.getBillingProvider().isSubscribed()) {
                        adapterList.add(new EditorialContentType.Ad(
                            new AdsParamDisplayModel((viewModel.getPage() < 3 ? "multi_" + viewModel.getPage() : "multi_scroll"), "news", CollectionsKt.listOf(250), String.valueOf(viewModel.getPage()), "noticias/" + viewModel.getSelectedCategoryId(), null, null, null, null, null, null)
                        ));
                        nextAdPosition += 2;
                        // page lives on the view model, so the next load continues the numbering.
                        viewModel.setPage(viewModel.getPage() + 1);
                    }
                    adapterList.add(new EditorialContentType.EditorialContent(item));
                    counter = next;
                }
                // Exactly one Loading item ends the list, and the next page strips it above.
                adapterList.add(EditorialContentType.Loading.INSTANCE);
                // New items go after the kept items of the selected tab.
                contentList.addAll(adapterList);
                viewModel.updateEditorialContent(contentList, null);
                return Unit.INSTANCE;
            }
            default: {
                viewModel.updateEditorialContent(EmptyList.INSTANCE, null);
                return Unit.INSTANCE;
            }
        }
    }
}
