package es.zenritec.weatherapp.presentation.adapter

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import es.zenritec.core.databinding.LoadingContainerBinding
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.presentation.view.HomeFragment
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

/**
 * A deferred action of the shell, chosen by [kind], on the two objects it was built with:
 * - 7: shows the dialog of an [ScreenFlowStatus.ErrorFlow.DialogError] ([first] the activity,
 *   [second] the flow); its buttons run the flow's negative and positive actions.
 * - 8: after the home's boxes were updated ([first] the boxes, their configuration and key;
 *   [second] the [HomeFragment]), scrolls as a first load does when the configuration asks.
 * - 10: once the loading container has faded in ([second] its binding), plays its animation.
 * - 11: the splash resumes ([first] its view model, [second] the loading state): while it is
 *   loading, the permissions are checked again (they may have changed in the system settings).
 * - 12: the consent notice's settings ([first] the splash view model, [second] the context): opens
 *   the consent preferences over the activity.
 * - 13: the dimmed layer behind the splash search ([first] the keyboard controller, which may be
 *   null, [second] the splash view model): hides the keyboard and opens the settings, as cancel does.
 */
class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> {
                val activity = first as Activity
                val flow = second as ScreenFlowStatus.ErrorFlow.DialogError
                (activity as? MainListener)?.showDialogInfo(
                    DialogInfoDisplayModel(
                        message = "",
                        title = activity.getString(flow.error.titleRes),
                        actionLeft = flow.error.closeTextRes?.let { res ->
                            DefaultButtonDisplayModel(activity.getString(res)) { flow.negativeAction {} }
                        },
                        actionRight = DefaultButtonDisplayModel(activity.getString(flow.error.actionTextRes!!)) {
                            flow.positiveAction {}
                        }
                    )
                )
            }

            8 -> {
                val update = first as Triple<*, *, *>
                val fragment = second as HomeFragment
                if ((update.second as? BoxConfiguration)?.hasToScroll == true) {
                    fragment.onPostLoad()
                }
            }

            10 -> (second as LoadingContainerBinding).loadingAnim.playAnimation()

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val loadingState = second as MutableState<Boolean>
                if (loadingState.value) (first as SplashViewModel).checkPermissions()
            }

            12 -> {
                val viewModel = first as SplashViewModel
                ((second as Context) as? FragmentActivity)?.let { viewModel.didomiContract.didomi.showPreferences(it) }
            }

            13 -> {
                (first as SoftwareKeyboardController?)?.hide()
                (second as SplashViewModel).openSettings()
            }
        }
    }
}
