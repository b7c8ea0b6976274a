/*
 * Wraps a BaseActivity as a one-argument callback whose kind picks the branch: 0 logs a screen
 * view from a Pair<String, Bundle>, and every other kind passes a ScreenFlowStatus to the
 * activity's screenFlowHandler.
 */
package es.zenritec.coretemp.presentation.view

import android.os.Bundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlin.Pair

class ActivityCallbackFunction(
  private val activity: BaseActivity<*, *>,
  private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

  override operator fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // A null value logs nothing.
        if (value != null) {
          activity.logScreenView(value as Pair<String, Bundle>)
        }
        return
      }
      else -> {
        val screenFlowStatus = value as ScreenFlowStatus
        activity.screenFlowHandler.handleActivityFlow(activity, screenFlowStatus)
        return
      }
    }
  }
}
