/*
 * Turns a favourite toggle on a point of interest into a bookmark delete or add request, and
 * reports the result through screenFlow feedback and the caller's callbacks. updateFavorite is the
 * entry point: removal goes straight to the delete use case, while adding may first pass through
 * an incentive dialog whose answer decides whether notifications are enabled for the new bookmark.
 * Both paths read the last known location inside a viewModelScope coroutine before calling the use
 * case, and results come back through subscribers built by createSubscriber.
 */
package es.zenritec.favorite.presentation

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.data.notificationTypes
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.FeedbackTypeTitle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.favorite.domain.model.AddBookMark
import kotlinx.coroutines.launch

/**
 * Abstract, so a concrete screen view model supplies the rest of BaseToolbarViewModel's behaviour;
 * no second argument is passed to the base.
 */
abstract class FavoriteViewModel(
    private val configurationUseCase: ConfigurationUseCase,
    private val addBookmarkUseCase: AddBookmarkUseCase,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val permissionChecker: PermissionHelper,
) : BaseToolbarViewModel(configurationUseCase, null) {

    override fun handleSponsorResult(arguments: Any?) {

    }

    /**
     * isFavorite is the current state, so true means delete and false means add; onError and
     * showMessage may be null and are then skipped.
     */
    fun updateFavorite(
        poi: Poi,
        isFavorite: Boolean,
        fromDialog: Boolean = false,
        showFeedback: Boolean = true,
        showMessage: ((Any) -> Unit)? = null,
        onSuccess: (Any?) -> Unit,
        onError: ((Any?) -> Unit)? = null,
    ) {
        // Only the poi is set, so order is always 0 for both add and delete.
        val bookMark = AddBookMark(poi)
        if (isFavorite) {
            viewModelScope.launch {
                val location = configurationUseCase.repository.getLastKnownLocation()
                deleteBookmarkUseCase(
                    bookMark, location,
                    createSubscriber(
                        onNext = {
                            if (showFeedback) showBookmarkFeedback(isSuccess = true, isRemoved = true)
                            onSuccess(it)
                        },
                        onError = {
                            if (showFeedback) showBookmarkFeedback(isSuccess = false, isRemoved = true)
                            onError?.invoke(it)
                        },
                    )
                )
            }
        } else {
            // Receives the answer of the notification dialog, or null when no dialog was shown
            val favouriteCallback: (Boolean?) -> Unit = { notificationsEnabled ->
                if (notificationsEnabled != null) showMessage?.invoke(notificationsEnabled)
                addFavorite(bookMark, notificationsEnabled == true, showFeedback, onSuccess, onError)
            }

            // Inverted as a whole, this is true only when fromDialog is false, notifications may
            // be posted and at least one configured type is enabled; for example, with only POLLEN
            // enabled, none returns false and the dialog is considered.
            val showIncentiveDialog =
                (fromDialog || !permissionChecker.canPostNotifications() ||
                        notificationTypes.none { typeName ->
                            when (typeName) {
                                // Any type name other than precipitations or pollen is checked
                                // against the WARNINGS setting.
                                NotificationsConfigTypes.PRECIPITATIONS.typeName -> configurationUseCase.isTypeEnabled(
                                    NotificationsConfigTypes.PRECIPITATIONS
                                )
                                NotificationsConfigTypes.POLLEN.typeName -> configurationUseCase.isTypeEnabled(
                                    NotificationsConfigTypes.POLLEN
                                )
                                else -> configurationUseCase.isTypeEnabled(
                                    NotificationsConfigTypes.WARNINGS
                                )
                            }
                        }).not()

            // A foreign poi with precipitation notifications off skips the dialog; any other poi
            // may show it.
            fun shouldShowNotificationIncentive(poi: Poi): Boolean {
                return when {
                    poi.isForeign && !configurationUseCase.isTypeEnabled(NotificationsConfigTypes.PRECIPITATIONS) -> false
                    else -> true
                }
            }

            if (showIncentiveDialog) {
                if (shouldShowNotificationIncentive(poi)) {
                    // Each dialog button passes a non-null answer, so showMessage is invoked and a
                    // true answer adds the bookmark with notifications enabled.
                    val onDialogResult: (Boolean) -> Unit = { favouriteCallback(it) }
                    screenFlow.value =
                        ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                            ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowFavouriteDialog(
                                poiName = poi.name,
                                isPoiForeign = poi.isForeign,
                                isSpainConfig = configurationUseCase.isSpanishCountry(),
                                { onDialogResult(true) },
                                { onDialogResult(false) }
                            )
                        )
                    // Returning here leaves the add to the dialog callbacks, so
                    // favouriteCallback(null) below must not run as well.
                    return
                }
            }
            // With no dialog, showMessage is not called and the bookmark is added with
            // notifications disabled.
            favouriteCallback(null)
        }
    }

    private fun addFavorite(
        bookMark: AddBookMark,
        notificationsEnabled: Boolean,
        showFeedback: Boolean,
        onSuccess: (Any?) -> Unit,
        onError: ((Any?) -> Unit)?
    ) {
        viewModelScope.launch {
            val userLocation = configurationUseCase.repository.getLastKnownLocation()
            // A failed add shows warning feedback, not the error feedback that a failed delete
            // shows.
            addBookmarkUseCase(bookMark, userLocation, notificationsEnabled, createSubscriber(
                onNext = {
                    if (showFeedback) showBookmarkFeedback(isSuccess = true)
                    onSuccess(it)
                },
                onError = {
                    if (showFeedback) showWarningFeedback()
                    onError?.invoke(it)
                },
            ))
        }
    }

    /**
     * isRemoved only picks the success title; every failure uses the same error title.
     */
    protected fun showBookmarkFeedback(
        isSuccess: Boolean,
        isRemoved: Boolean = false
    ) {
        if (isSuccess) {
            screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
                FeedbackDisplayModel(
                    FeedbackType.Success,
                    if (isRemoved) {
                        FeedbackTypeTitle.BookmarksRemoved
                    } else {
                        FeedbackTypeTitle.BookmarksAdded
                    }
                )
            )
        } else {
            screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
                FeedbackDisplayModel(
                    FeedbackType.Error,
                    FeedbackTypeTitle.Error
                )
            )
        }
    }

    /**
     * Used for a failed add.
     */
    protected fun showWarningFeedback() {
        screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
            FeedbackDisplayModel(
                FeedbackType.Warning,
                FeedbackTypeTitle.Warning
            )
        )
    }
}
