/*
 * Holds the inbox screen in a single MutableStateFlow and drives it from the history use cases.
 * applyArguments starts the load; swipes and the selection toolbar's read, unread and delete
 * buttons go through onAction, which flips selection or opens an entry locally and otherwise calls
 * updateRead or delete. Those launch in viewModelScope, send the ids as strings and, only in
 * onNext, rewrite the rows, rebuild the toolbar and post a success message on _screenFlow.
 * publishToolbar reads the current selection, so it runs after the state updates that change it.
 */
package es.zenritec.notifications.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.FeedbackTypeTitle
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.customview.ToolbarActionModeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.notifications.domain.interactor.GetNotificationsHistoryUseCase
import es.zenritec.notifications.domain.interactor.RemoveNotificationsHistoryUseCase
import es.zenritec.notifications.domain.interactor.SetReadNotificationsHistoryUseCase
import es.zenritec.notifications.domain.interactor.SetUnreadNotificationsHistoryUseCase
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.notifications.presentation.mapper.NotificationHistoryDisplayMapper
import es.zenritec.notifications.presentation.model.NotificationHistoryAction
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The notification inbox: loads the stored history, opens an entry, marks entries read or
 * unread and deletes them, one by swiping or several through the selection toolbar.
 */
@HiltViewModel
class NotificationsHistoryViewModel @Inject constructor(
    configurationUseCase: ConfigurationUseCase,
    val displayMapper: NotificationHistoryDisplayMapper,
    private val getNotificationsHistoryUseCase: GetNotificationsHistoryUseCase,
    private val setReadNotificationsHistoryUseCase: SetReadNotificationsHistoryUseCase,
    private val setUnreadNotificationsHistoryUseCase: SetUnreadNotificationsHistoryUseCase,
    private val removeNotificationsHistoryUseCase: RemoveNotificationsHistoryUseCase
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Rows shown, the info image for an empty list, and the ids whose status-bar notifications are
     * to be cleared; delete sets infoType to EmptyData when it removes the last row.
     */
    data class NotificationHistoryUiState(
        val notificationHistory: List<NotificationHistoryDisplayModel> = emptyList(),
        val infoType: ImageInfoType? = null,
        val cancelNotification: List<Int> = emptyList(),
        val eventTrackDisplayModel: EventTrackDisplayModel? = null
    )

    /**
     * Every write here goes through update, which retries on contention, so changes from
     * concurrent subscriber callbacks are not lost.
     */
    val uiState = MutableStateFlow(NotificationHistoryUiState())

    /**
     * The base class handles the arguments first; each delivery then reloads the history.
     */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        loadHistory()
    }

    /**
     * Only rebuilds the toolbar from the current selection; the list is not reloaded.
     */
    override fun handleSponsorResult(arguments: Any?) {
        publishToolbar()
    }

    private fun loadHistory() {
        viewModelScope.launch {
            val onSuccess = NotificationsHistorySuccessHandler(this@NotificationsHistoryViewModel)
            // createSubscriber yields untyped values, so the result is cast to the list; at run
            // time only the List part of that cast is checked.
            getNotificationsHistoryUseCase(
                createSubscriber(
                    onNext = { @Suppress("UNCHECKED_CAST") onSuccess(it as List<NotificationHistory>) },
                    onError = NotificationsHistoryHandler(this@NotificationsHistoryViewModel)
                )
            )
        }
    }

    fun showErrorFeedback(show: Boolean) {
        // False leaves the screen flow untouched; only true posts the error feedback.
        if (show) {
            _screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
                FeedbackDisplayModel(FeedbackType.Error, FeedbackTypeTitle.NotificationError)
            )
        }
    }

    /**
     * A left swipe deletes just that row, wrapped as a one-element list.
     */
    fun onSwipeLeft(model: NotificationHistoryDisplayModel) = onAction(NotificationHistoryAction.Delete(arrayListOf(model)))

    /**
     * A right swipe toggles: a read row turns unread, an unread row read.
     */
    fun onSwipeRight(model: NotificationHistoryDisplayModel) = onAction(
        if (model.isRead) NotificationHistoryAction.Unread(arrayListOf(model)) else NotificationHistoryAction.Read(arrayListOf(model))
    )

    fun onAction(action: NotificationHistoryAction) {
        when (action) {
            is NotificationHistoryAction.Select -> {
                uiState.update { state ->
                    state.copy(notificationHistory = state.notificationHistory.map {
                        // The matching row's selected flag is flipped and the toolbar rebuilt, so
                        // action mode appears with the first selection and goes away when the last
                        // one is cleared.
                        if (it.id == action.notification.id) it.copy(selected = !it.selected) else it
                    })
                }
                publishToolbar()
            }
            // Opening an entry marks it read, clears it from the status bar and follows its link.
            is NotificationHistoryAction.Load -> {
                // The list is replaced, not appended to, so it holds only the entry opened last,
                // its Long id narrowed with toInt.
                uiState.update { it.copy(cancelNotification = listOf(action.notification.id.toInt())) }
                // A row already read makes no repository call; an unread one is marked read with
                // showFeedback false, so no success message shows.
                if (!action.notification.isRead) updateRead(arrayListOf(action.notification), true, showFeedback = false)
                // Only a non-null, non-empty uri navigates; otherwise the screen stays.
                action.notification.uri?.takeIf { it.isNotEmpty() }?.let { navigateToUri(it) }
            }
            is NotificationHistoryAction.Read -> updateRead(action.notifications, true, showFeedback = true)
            is NotificationHistoryAction.Unread -> updateRead(action.notifications, false, showFeedback = true)
            is NotificationHistoryAction.Delete -> delete(action.notifications)
        }
    }

    private fun updateRead(notifications: ArrayList<NotificationHistoryDisplayModel>, read: Boolean, showFeedback: Boolean) {
        // The ids are taken before launching, so the coroutine works on the rows passed in even if
        // the state changes meanwhile.
        val ids = notifications.map { it.id }
        viewModelScope.launch {
            val subscriber = createSubscriber(
                onNext = {
                    uiState.update { state ->
                        state.copy(notificationHistory = state.notificationHistory.map {
                            // Every row loses its selection, not only the batch, which ends action
                            // mode when publishToolbar runs; only the batch gets the new read
                            // flag.
                            if (it.id in ids) it.copy(isRead = read, selected = false) else it.copy(selected = false)
                        })
                    }
                    publishToolbar()
                    if (showFeedback) showSuccessFeedback(
                        when {
                            // Direction and count pick the message: marking 1 row read gives
                            // NotificationRead, 3 rows NotificationsRead; marking 1 unread gives
                            // NotificationUnread, 2 or more NotificationsUnread.
                            read && ids.size == 1 -> FeedbackTypeTitle.NotificationRead
                            read -> FeedbackTypeTitle.NotificationsRead
                            ids.size == 1 -> FeedbackTypeTitle.NotificationUnread
                            else -> FeedbackTypeTitle.NotificationsUnread
                        }
                    )
                },
                onError = NotificationsHistoryErrorUpdateHandler(this@NotificationsHistoryViewModel)
            )
            // The use cases take string ids, so each Long becomes its decimal text, e.g. 17 to
            // "17".
            val idList = ArrayList(ids.map { it.toString() })
            if (read) setReadNotificationsHistoryUseCase.setReadNotificationsHistory(idList, subscriber)
            else setUnreadNotificationsHistoryUseCase.setUnreadNotificationsHistory(idList, subscriber)
        }
    }

    private fun delete(notifications: ArrayList<NotificationHistoryDisplayModel>) {
        val ids = notifications.map { it.id }
        viewModelScope.launch {
            // Rows leave the state only in onNext, once the use case reports success; the message
            // is singular for one id and plural otherwise.
            removeNotificationsHistoryUseCase.removeNotificationsHistory(
                ArrayList(ids.map { it.toString() }),
                createSubscriber(
                    onNext = {
                        uiState.update { state ->
                            val left = state.notificationHistory.filter { it.id !in ids }.map { it.copy(selected = false) }
                            // Removed ids drop out and the rest are unselected; if none remain,
                            // infoType becomes EmptyData, else the previous infoType stays.
                            state.copy(
                                notificationHistory = left,
                                infoType = if (left.isEmpty()) ImageInfoType.EmptyData else state.infoType
                            )
                        }
                        publishToolbar()
                        showSuccessFeedback(
                            if (ids.size == 1) FeedbackTypeTitle.NotificationRemoved else FeedbackTypeTitle.NotificationsRemoved
                        )
                    },
                    onError = NotificationsHistoryErrorHandler(this@NotificationsHistoryViewModel)
                )
            )
        }
    }

    private fun showSuccessFeedback(title: FeedbackTypeTitle) {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(FeedbackDisplayModel(FeedbackType.Success, title))
    }

    /**
     * With entries selected the toolbar turns into the action mode: back clears the selection,
     * the eye marks them read (or unread when all are read already) and the bin deletes them.
     */
    private fun publishToolbar() {
        // The selection is copied when the toolbar is built, and the read and delete buttons act
        // on that copy, i.e. on the rows selected when the toolbar was last published.
        val selected = ArrayList(uiState.value.notificationHistory.filter { it.selected })
        val back = ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }
        // With nothing selected, the plain toolbar shows only back.
        if (selected.isEmpty()) {
            publishToolbarState(ToolbarType.NotificationsHistory, back)
        } else {
            // The eye button follows the selection: two read rows give Unread; one read and one
            // unread give Read.
            publishToolbarState(
                ToolbarType.NotificationsHistory,
                back,
                actionMode = ToolbarActionModeDisplayModel(
                    ToolbarType.NotificationsHistory,
                    ToolbarIconType.LightBack {
                        // Clearing every row's selection and republishing leaves selected empty,
                        // so the plain toolbar returns.
                        uiState.update { state -> state.copy(notificationHistory = state.notificationHistory.map { it.copy(selected = false) }) }
                        publishToolbar()
                    },
                    if (selected.all { it.isRead }) ToolbarIconType.Unread { onAction(NotificationHistoryAction.Unread(selected)) }
                    else ToolbarIconType.Read { onAction(NotificationHistoryAction.Read(selected)) },
                    ToolbarIconType.DeleteItem { onAction(NotificationHistoryAction.Delete(selected)) }
                )
            )
        }
    }
}
