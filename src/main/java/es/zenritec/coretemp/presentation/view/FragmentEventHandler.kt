/*
 * Wraps a BaseFragment as a one-argument callback whose kind selects one of five branches:
 * screen-view logging, in-app message triggers, ad dialogs, screen-flow handling and interstitial
 * display. Each branch casts the argument to the type it expects, so a value of another type makes
 * the cast throw, and every branch returns Unit.
 */
package es.zenritec.coretemp.presentation.view

import android.os.Bundle
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlin.Pair
import timber.log.Timber

class FragmentEventHandler(
  private val fragment: BaseFragment<*, *>,
  private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

  override operator fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        // A null Pair is ignored.
        if (p1 != null) {
          fragment.showScreenViewEvent(
            p1 as Pair<String, Bundle>
          )
        }
        return Unit
      }
      1 -> {
        val intValue = p1 as Int
        Timber.tag("inapp")
        Timber.d("send trigger")
        // Nothing is triggered while an interstitial is loaded, and an argument other than 2 or 3
        // also triggers nothing.
        if (!fragment.interstitialInteractor.isInterstitialLoaded()) {
          when (intValue) {
            2 -> {
              // For 2, the event name follows the billing state: "subscribed" when subscribed,
              // otherwise "unSubscribed".
              if (fragment.billingProvider.isSubscribed()) {
                Firebase.inAppMessaging.triggerEvent("subscribed")
              } else {
                Firebase.inAppMessaging.triggerEvent("unSubscribed")
              }
            }
            3 -> Firebase.inAppMessaging.triggerEvent("inAppEvent")
          }
        }
        return Unit
      }
      2 -> {
        val pair = p1 as Pair<AdsParamDisplayModel, AdManagerAdRequest>
        fragment.showAdDialog(pair.first, pair.second)
        return Unit
      }
      3 -> {
        fragment.handleScreenFlow(
          p1 as ScreenFlowStatus
        )
        return Unit
      }
      else -> {
        // Any kind other than 0 to 3 lands here, including negative ones.
        fragment.displayInterstitial(p1 as AdManagerInterstitialAd)
        return Unit
      }
    }
  }
}
