/*
 * Invoked with a nullable Boolean login status. A non-null status goes to the optional onResult
 * first. Then a FavoriteViewModel$addFavorite$1 coroutine body is built from the bookmark, the
 * resolved login flag, the message flag and both callbacks. That body is passed with the view
 * model's scope to BuildersKt.c.
 */
package es.zenritec.favorite.presentation;

import androidx.lifecycle.ViewModelKt;

import es.zenritec.favorite.domain.model.AddBookMark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Reports the login result, then launches adding the bookmark as a favorite.
public final class FavoriteAddBookmarkLambda implements Function1 {
    public final FavoriteViewModel viewModel;
    public final AddBookMark bookMark;
    public final boolean showMessage;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function1 onResult;

    public FavoriteAddBookmarkLambda(final FavoriteViewModel viewModel, final AddBookMark bookMark, final boolean showMessage, final Function1 onSuccess, final Function1 onError, final Function1 onResult) {
        super();
        this.viewModel = viewModel;
        this.bookMark = bookMark;
        this.showMessage = showMessage;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(final Object result) {
        final java.lang.Boolean loggedUser = (java.lang.Boolean) result;
        // onResult is optional, and it is skipped when the status is null.
        if (loggedUser != null && onResult != null) {
            onResult.invoke(loggedUser);
        }
        // A null status counts as logged in, so null gives true.
        final boolean isLoggedUser = loggedUser != null ? loggedUser.booleanValue() : true;
        final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // The addFavorite body receives isLoggedUser rather than the raw result, so it never sees
        // null.
        BuildersKt.c(viewModelScope, null, null, new FavoriteViewModel$addFavorite$1(viewModel, bookMark, isLoggedUser, showMessage, onSuccess, onError, null), 3);
        return Unit.INSTANCE;
    }
}
