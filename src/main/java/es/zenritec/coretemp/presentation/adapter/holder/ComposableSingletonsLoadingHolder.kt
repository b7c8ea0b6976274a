/*
 * Holds two composable lambdas for the loading state. The inner one shows the POI loading view,
 * and the outer one wraps it in a transparent screen.
 */
package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.adapter.poiweather.LoadingPoiView
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen

/**
 * Each val is created once when the object is initialised, so every caller receives the same
 * lambda instance.
 */
internal object ComposableSingletonsLoadingHolder {
    val loadingPoiContent: @Composable () -> Unit = {
        LoadingPoiView()
    }

    val loadingContent: @Composable () -> Unit = {
        TransparentScreen(loadingPoiContent)
    }
}
