package es.zenritec.weatherapp.presentation.adapter

import android.app.Activity
import es.zenritec.core.databinding.LoadingContainerBinding
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.presentation.view.HomeFragment

/**
 * A deferred action of the shell, chosen by [kind], on the two objects it was built with:
 * - 7: shows the dialog of an [ScreenFlowStatus.ErrorFlow.DialogError] ([first] the activity,
 *   [second] the flow); its buttons run the flow's negative and positive actions.
 * - 8: after the home's boxes were updated ([first] the boxes, their configuration and key;
 *   [second] the [HomeFragment]), scrolls as a first load does when the configuration asks.
 * - 10: once the loading container has faded in ([second] its binding), plays its animation.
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
        }
    }
}
