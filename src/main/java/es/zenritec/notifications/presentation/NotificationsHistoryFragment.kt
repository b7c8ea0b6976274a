/*
 * Shows the notification inbox: a fragment whose layout holds a toolbar and a Compose view, and
 * the Compose view draws the view model's UI state. That state is either an empty-data
 * illustration or a swipeable list, with an exit button pinned below either one. State flows in
 * one direction: uiState is collected with lifecycle awareness, and the screen reacts by
 * cancelling system notifications, sending pending analytics events and drawing rows. User input
 * flows back through the view model: swipes call onSwipeLeft or onSwipeRight, taps and long
 * presses send NotificationHistoryAction values, and the exit button writes a navigation status
 * into screenFlow.
 */
package es.zenritec.notifications.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.composable.component.CustomButton
import es.zenritec.core.presentation.extensions.formatLabel
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.ImageInfoView
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.notifications.databinding.NotificationsHistoryFragmentBinding
import es.zenritec.notifications.presentation.composable.NotificationHistoryItem
import es.zenritec.notifications.presentation.composable.NotificationSwipeLeft
import es.zenritec.notifications.presentation.composable.NotificationSwipeRight
import es.zenritec.notifications.presentation.model.NotificationHistoryAction
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel

/**
 * With a base class given to the annotation, Hilt generates Hilt_NotificationsHistoryFragment on
 * top of BaseToolbarFragment, which is why the class extends the generated type.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class NotificationsHistoryFragment : Hilt_NotificationsHistoryFragment<NotificationsHistoryViewModel, NotificationsHistoryFragmentBinding>() {

    /**
     * The inflater is a function reference to the generated binding, and
     * binding.notificationsHistoryView and binding.notificationsHistoryToolbar both come from the
     * layout it inflates.
     */
    override val bindingInflater: (LayoutInflater) -> NotificationsHistoryFragmentBinding
            get() = NotificationsHistoryFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.NotificationsHistory

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * The cast uses as?, so a host activity that does not implement MainListener gets no call; a
     * host that does is told that no feature is selected.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding.notificationsHistoryView.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached, so it follows the view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    // Inside apply, this is the ComposeView, and the screen uses its context to
                    // load the empty-state text.
                    NotificationsHistoryScreen(this)
                }
            }
        }
    }

    override fun getToolbar(): BaseToolbar = binding.notificationsHistoryToolbar

    @Composable
    private fun NotificationsHistoryScreen(view: ComposeView) {
        // Despite its name, this value is used only as the maximum width for the info view, the
        // list and the button, which caps content on wide screens.
        val horizontalMargin = dimensionResource(id = R.dimen.max_tablet_width)
        val defaultDimension = dimensionResource(id = R.dimen.default_med_dim)

        // The State object is kept alongside the delegated value because each row's click lambda
        // reads uiState.value at tap time and needs the latest selection, not the one captured at
        // composition.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val viewState by uiState
        // The effect is keyed on the cancel list, so it reruns only when that list changes by
        // equality and not on every recomposition. For example, a list of [3, 7] calls cancel(3)
        // and then cancel(7).
        LaunchedEffect(viewState.cancelNotification) {
            if (viewState.cancelNotification.isNotEmpty()) {
                val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                viewState.cancelNotification.forEach {
                    notificationManager.cancel(it)
                }
            }
        }
        // The effect reruns only when the event model changes, so each distinct event is tracked
        // once. A null event does nothing, and an event equal to the previous one is not sent
        // again.
        LaunchedEffect(viewState.eventTrackDisplayModel) {
            viewState.eventTrackDisplayModel?.let { trackEvent(it) }
        }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface),
        ) {
            // The info ref and the list ref are never composed together, and both share the same
            // constraints above the button.
            val (list, button, info) = createRefs()

            // The illustration appears only when infoType equals EmptyData. Any other value,
            // including null, shows the list, even when notificationHistory is empty.
            if (viewState.infoType.isNotNull() && viewState.infoType == ImageInfoType.EmptyData) {
                ImageInfoView(
                    imageInfoDisplayModel = ImageInfoDisplayModel(
                        R.drawable.icon_notification,
                        R.dimen.image_info_layout_top_side_margin,
                        view.context.getString(R.string.settings_notifications_empty),
                        "",
                    ),
                    noneScale = true,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.default_top_dim))
                        .constrainAs(info) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                            // Linking the bottom to the button's top, with a fillToConstraints
                            // height, makes the view fill exactly the space above the button.
                            bottom.linkTo(button.top)
                            height = Dimension.fillToConstraints
                            // The width fills the parent but never exceeds horizontalMargin, so
                            // narrow screens use the full width.
                            width = Dimension.fillToConstraints.atMost(horizontalMargin)
                        },
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = defaultDimension)
                        .constrainAs(list) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                            bottom.linkTo(button.top)
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints.atMost(horizontalMargin)
                        },
                ) {
                    // Keying rows by id keeps each row's remembered dismiss state with the same
                    // notification when items are removed or reordered. LazyColumn requires these
                    // ids to be unique within the list.
                    items(viewState.notificationHistory, key = { it.id }) { model ->
                        NotificationRow(model = model, uiState = uiState)
                    }
                }
            }

            // A click first sets screenFlow to NavigateToHome and then tracks a backHome click
            // event with the home target.
            CustomButton(
                text = stringResource(id = R.string.map_layer_dialog_exit).formatLabel(),
                enabled = true,
                onClick = {
                    viewModel.screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToHome
                    trackEvent(
                        EventTrackDisplayModel(
                            "click",
                            "access",
                            "backHome",
                            "settings_notifications_inbox",
                            "home",
                        ),
                    )
                },
                modifier = Modifier
                    .constrainAs(button) {
                        // The button is inset by defaultDimension on the start, end and bottom
                        // edges, and its width is capped like the content above it.
                        start.linkTo(parent.start, defaultDimension)
                        end.linkTo(parent.end, defaultDimension)
                        bottom.linkTo(parent.bottom, defaultDimension)
                        width = Dimension.fillToConstraints.atMost(horizontalMargin)
                    }
            )
        }
    }

    /**
     * Builds one swipeable row. The dismiss state is remembered per row, so together with the list
     * keys it stays bound to this model.
     */
    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    private fun NotificationRow(
        model: NotificationHistoryDisplayModel,
        uiState: State<NotificationsHistoryViewModel.NotificationHistoryUiState>,
    ) {
        // The confirm callback decides whether a swipe settles. Only the two dismissed values run
        // an action; only the delete settles, the read/unread swipe springs back to the row.
        val dismissState = rememberDismissState(
            confirmStateChange = {
                when (it) {
                    // An end-to-start swipe, over the delete background, settles here and calls
                    // onSwipeLeft; it is tracked as a delete.
                    DismissValue.DismissedToStart -> {
                        viewModel.onSwipeLeft(model)
                        trackEvent(
                            EventTrackDisplayModel(
                                "swipe",
                                "delete",
                                model.title,
                                "settings_notifications_inbox",
                            ),
                        )
                        // Returning true lets the state settle at DismissedToStart, so the row
                        // stays swiped away for as long as this remembered state lives.
                        true
                    }

                    // A start-to-end swipe, over the read/unread background, calls onSwipeRight.
                    // The tracked label is the state the item moves to: a read item is tracked as
                    // unread.
                    DismissValue.DismissedToEnd -> {
                        viewModel.onSwipeRight(model)
                        trackEvent(
                            EventTrackDisplayModel(
                                "swipe",
                                if (model.isRead) "unread" else "read",
                                model.title,
                                "settings_notifications_inbox",
                            ),
                        )
                        false
                    }

                    DismissValue.Default -> {
                        false
                    }
                }
            },
        )

        // In the content, long press always sends Select. A tap recomputes at tap time whether any
        // item is selected, sending Select if one is and Load otherwise. For example, with nothing
        // selected a tap on A sends Load(A); after a long press on A, a tap on B sends Select(B).
        // isActionMode uses the same check, evaluated at composition.
        SwipeToDismiss(
            state = dismissState,
            background = {
                when (dismissState.dismissDirection) {
                    // The background follows the direction of the drag in progress, so it changes
                    // before the swipe settles.
                    DismissDirection.EndToStart -> {
                        NotificationSwipeLeft()
                    }

                    DismissDirection.StartToEnd -> {
                        // isRead is passed so the right-swipe background can reflect which way the
                        // read state will toggle.
                        NotificationSwipeRight(model.isRead)
                    }

                    // dismissDirection is null while no drag is in progress, and then no
                    // background is drawn.
                    null -> Unit
                }
            },
            dismissContent = {
                val isSelecting = uiState.value.notificationHistory.any { it.selected }
                NotificationHistoryItem(
                    notification = model,
                    isActionMode = isSelecting,
                    modifier = Modifier.combinedClickable(
                        onLongClick = { viewModel.onAction(NotificationHistoryAction.Select(model)) },
                        onClick = {
                            // While any notification is selected, a tap toggles selection instead of opening it
                            val selecting = uiState.value.notificationHistory.any { it.selected }
                            viewModel.onAction(
                                if (selecting) NotificationHistoryAction.Select(model) else NotificationHistoryAction.Load(model),
                            )
                        },
                    ),
                )
            },
        )
    }
}
