/*
 * Wraps a BaseFragment as a no-argument action: kind 0 fires the in-app messaging event
 * "inAppEvent" unless an interstitial is loaded and returns Unit, while any other kind returns the
 * fragment's viewModelStore.
 */
package es.zenritec.coretemp.presentation.view

import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class FragmentAction(
  private val fragment: BaseFragment<*, *>,
  private val kind: Int,
) : Function0<Any> {

  override operator fun invoke(): Any {
    when (kind) {
      0 -> {
        Timber.tag("inapp")
        Timber.d("send trigger")
        if (!fragment.interstitialInteractor.isInterstitialLoaded()) {
          Firebase.inAppMessaging.triggerEvent("inAppEvent")
        }
        return Unit
      }
      else -> return fragment.viewModelStore
    }
  }
}
