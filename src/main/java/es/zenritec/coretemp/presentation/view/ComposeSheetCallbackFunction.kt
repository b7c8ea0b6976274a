/*
 * Wraps a BaseBottomComposeSheetDialogFragment as a one-argument callback: kind 0 routes a
 * ScreenFlowStatus through the fragment's screenFlowHandler, and every other kind sends a
 * screen-view event from a Pair<String, Bundle>.
 */
package es.zenritec.coretemp.presentation.view

import android.os.Bundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlin.Pair

class ComposeSheetCallbackFunction(
  private val fragment: BaseBottomComposeSheetDialogFragment<*>,
  private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

  override operator fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        fragment.screenFlowHandler.handleFragmentFlow(
          fragment,
          value as ScreenFlowStatus
        )
        return
      }
      else -> {
        // A null value sends no event.
        if (value != null) {
          fragment.sendScreenViewEvent(
            value as Pair<String, Bundle>
          )
        }
        return
      }
    }
  }
}
