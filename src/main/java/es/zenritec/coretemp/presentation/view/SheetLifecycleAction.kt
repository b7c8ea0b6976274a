/*
 * Wraps a BaseBottomSheetDialogFragment as a no-argument action: kind 0 returns the fragment's
 * viewModelStore, and any other kind fires "inAppEvent" through in-app messaging unless an
 * interstitial is loaded, then returns Unit.
 */
package es.zenritec.coretemp.presentation.view

import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase

class SheetLifecycleAction(
  private val fragment: BaseBottomSheetDialogFragment<*, *>,
  private val kind: Int,
) : Function0<Any> {

  override operator fun invoke(): Any {
    when (kind) {
      0 -> return fragment.viewModelStore
      else -> {
        if (!fragment.interstitialInteractor.isInterstitialLoaded()) {
          Firebase.inAppMessaging.triggerEvent("inAppEvent")
        }
        return Unit
      }
    }
  }
}
