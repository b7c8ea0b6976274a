/*
 * Builds a feedback email after a low score. It looks up the "rating_email" value through
 * ConfigurationUseCase, and when the subscriber's onNext fires, it emits a NavigateToEmail screen
 * flow on the view model with the subject title and a body that starts with app and device
 * details.
 */
package es.zenritec.coretemp.presentation.view.feature.rating

import android.os.Build
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

class RatingEmailRequest(
    private val viewModel: RatingBottomSheetViewModel,
    private val score: Int,
    private val openEmailSubjectTitle: String,
    private val openEmailSubjectBody: String
) {
    suspend fun run() {
        viewModel.configurationUseCase.getStringDBByKey(
            "rating_email",
            viewModel.createSubscriber(
                onNext = { email ->
                    val deviceInfo = "App Version: ${viewModel.appVersionName}.${viewModel.appVersionCode} " +
                            "(${viewModel.flavorProvider.getFlavor()}) \n\n" +
                            "Device: ${Build.BRAND} ${Build.MODEL} \n\n" +
                            "Android: ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE}) \n\n\n"

                    val body: String = "$deviceInfo$openEmailSubjectBody"

                    viewModel.screenFlow.value =
                        ScreenFlowStatus.CommonFlow.NavigateToEmail(email.toString(), openEmailSubjectTitle, body)
                }
            )
        )
    }
}
