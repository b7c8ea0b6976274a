/*
 * Wraps a RedWarningBottomSheetDialog as a no-argument action chosen by kind: 0 fires an in-app
 * message when no interstitial is loaded, 1 opens the current warning's detail, and any other kind
 * records a back click. Kind 1 and the default both track the click and then dismiss the dialog.
 */
package es.zenritec.coretemp.presentation.view

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.warnings.presentation.view.RedWarningBottomSheetDialog
import es.zenritec.warnings.presentation.viewmodel.RedWarningBottomSheetViewModel
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase

class RedWarningDialogAction(
  private val dialog: RedWarningBottomSheetDialog,
  private val kind: Int,
) : Function0<Unit> {

  override operator fun invoke() {
    when (kind) {
      0 -> {
        if (!dialog.interstitialInteractor.isInterstitialLoaded()) {
          Firebase.inAppMessaging.triggerEvent("inAppEvent")
        }
        return
      }
      1 -> {
        // Requires the dialog's viewModel to be a RedWarningBottomSheetViewModel whose uiState
        // holds a UiState; with no warning, no navigation is requested, but the click is still
        // tracked and the dialog dismissed.
        val redWarningBottomSheetViewModel = dialog.viewModel as RedWarningBottomSheetViewModel
        val warning = (redWarningBottomSheetViewModel.uiState.value as RedWarningBottomSheetViewModel.UiState).warning
        if (warning != null) {
          redWarningBottomSheetViewModel.screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToUri(
            uri = buildString {
              append("newwarnings/region/")
              append(warning.region)
              append("/warning/")
              append(warning.id)
              append("/tab/")
              append(warning.date)
              append("/severity/3")
            },
            addScheme = true,
          )
        }
        dialog.trackRedWarningClick("access", "access_detail_info", "access_detail_info_warnings_alert", "warnings_detail", "forecast", "alerts")
        dialog.dismiss()
        return
      }
      else -> {
        dialog.trackRedWarningClick("back", "back", "back_header", "home", null, null)
        dialog.dismiss()
        return
      }
    }
  }
}
