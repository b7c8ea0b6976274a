package es.zenritec.weather.presentation.view

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseFragment

/**
 * Shows the error that a screen's state carries as the view models' postError does: the connection
 * screen for a missing connection, the default error screen for any other error, with the toolbar.
 * A null error (no error in the state) does nothing.
 */
fun BaseFragment<*, *>.baseUIErrorHandler(error: BaseError?) {
    error ?: return
    val screenName = getAnalyticsStructure()?.javaClass?.simpleName.orEmpty()
    handleScreenFlow(
        ScreenFlowStatus.ErrorFlow.ErrorInfo(
            if (error is BaseError.NoConnectionError) {
                ActionInfoType.ConnectionError(screenName, null)
            } else {
                ActionInfoType.DefaultError(screenName, null)
            },
            true,
            false
        )
    )
}
