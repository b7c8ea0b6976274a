/*
 * Builds the splash screen's composable content by passing three remembered action objects and a
 * body to BaseContent. Each action object is kept across recompositions and rebuilt only when its
 * listed keys change. The mutable states are handed by reference to both the actions and the body,
 * so an update made by one is seen by the other.
 */
package es.zenritec.weatherapp.presentation.view.splash

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import es.zenritec.core.presentation.composable.component.BaseContent
import es.zenritec.weatherapp.presentation.adapter.DispatchAction
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

/**
 * Content of [SplashScreenContent]: hands the remembered splash actions to [BaseContent] and renders
 * [SplashScreenBody] with all the parameters captured at the call-site.
 */
class SplashScreenContentLambda(
    private val viewModel: SplashViewModel,
    private val isFirstRun: Boolean,
    private val isLocationGranted: Boolean,
    private val onLocationSelected: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val permissionState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onContent: @Composable () -> Unit,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val context: Context,
    private val onDismiss: (Boolean) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) {
    @Composable
    operator fun invoke() {
        BaseContent(
            remember(viewModel, isFirstRun, isLocationGranted) {
                SplashDismissAction(viewModel, isFirstRun, isLocationGranted)
            },
            remember(onLocationSelected, viewModel, onNavigate) {
                // The three states are not keys, so a new state object passed here is ignored
                // until one of the three listed keys changes.
                SplashStateSync(viewModel, onNavigate, permissionState, onLocationSelected, errorState, loadingState)
            },
            remember(viewModel) {
                // Keyed only on the view model, so the loadingState captured at first composition
                // stays in use until the view model changes.
                DispatchAction(11, viewModel, loadingState)
            },
            SplashScreenBody(
                viewModel = viewModel,
                onLocationSelected = onLocationSelected,
                permissionState = permissionState,
                errorState = errorState,
                loadingState = loadingState,
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                context = context,
                onNavigate = onNavigate,
                onDismiss = onDismiss,
                onContent = onContent,
                keyboardController = keyboardController,
            ),
        )
    }
}
