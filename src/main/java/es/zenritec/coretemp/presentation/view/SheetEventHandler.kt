/*
 * Wraps a BaseBottomSheetDialogFragment as a one-argument callback with three branches chosen by
 * kind: 0 logs a screen view from a Pair<String, Bundle>, 1 fires in-app messaging events from an
 * Int, and any other kind passes a ScreenFlowStatus to the fragment's screenFlowHandler.
 */
package es.zenritec.coretemp.presentation.view

import android.os.Bundle
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlin.Pair
import timber.log.Timber

class SheetEventHandler(
  private val fragment: BaseBottomSheetDialogFragment<*, *>,
  private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

  override operator fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // A null Pair logs nothing.
        if (p1 != null) {
          fragment.logScreenView(
            p1 as Pair<String, Bundle>
          )
        }
        return
      }
      1 -> {
        val intValue = p1 as Int
        Timber.tag("inapp")
        Timber.d("send trigger")
        // While an interstitial is loaded nothing fires; otherwise 2 sends "subscribed" or
        // "unSubscribed" by billing state, 3 sends "inAppEvent", and other values send nothing.
        if (!fragment.interstitialInteractor.isInterstitialLoaded()) {
          when (intValue) {
            2 -> {
              if (fragment.billingProvider.isSubscribed()) {
                Firebase.inAppMessaging.triggerEvent("subscribed")
              } else {
                Firebase.inAppMessaging.triggerEvent("unSubscribed")
              }
            }
            3 -> Firebase.inAppMessaging.triggerEvent("inAppEvent")
          }
        }
        return
      }
      else -> {
        fragment.screenFlowHandler.handleFragmentFlow(
          fragment,
          p1 as ScreenFlowStatus
        )
        return
      }
    }
  }
}
