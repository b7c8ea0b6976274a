/*
 * Shows one POI map, backed by a WebView that CustomPoiMap holds under a tag built from the view
 * model and index. Effects keyed on ui-state fields push work to that WebView: loading the first
 * URL, loading requested links, sending POIs as JSON and sending zoom levels. One-shot fields are
 * cleared after use. A polling effect fetches the WebView and frees it from any former parent so
 * it can be placed here. Until the map is ready and the WebView is found, the caller's onLoadMap
 * content is shown instead.
 */
package es.zenritec.maps.presentation.feature.type.composable

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.google.gson.GsonBuilder
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.DotsRoundedLoadingView
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.compose.component.generateCopyright
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.view.feature.maps.CustomPoiMap
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Composable principal para mostrar el mapa de POIs.
 */
@Composable
fun PoiBoxMap(
    modifier: Modifier = Modifier,
    index: Int,
    showLegend: Boolean = true,
    viewModel: PoiMapViewModel,
    onLoadMap: @Composable () -> Unit,
    updateMapPoi: (MapPoiDisplayModel) -> MapPoiDisplayModel,
    onMapEvent: ((MapResponseType) -> Unit)?,
    onClose: (() -> Unit)? = null,
) {
    EltScreen {
        val context = LocalContext.current.applicationContext
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Saved across recreation, so the same tag keeps addressing the same map; its value keys
        // every CustomPoiMap call below.
        val tagState = rememberSaveable { PoiMapUtils.generateTag(viewModel, index) }
        // Plain remember, not saved: it stays null until polling finds the WebView.
        val webViewState = remember { mutableStateOf<View?>(null) }

        // Registro del mapa y manejo del ciclo de vida
        DisposableEffect(Unit) {
            // Keyed on Unit, so registration runs once per entry into composition. The
            // DisposableEffectResult it returns is what runs on leaving.
            PoiMapEffect(
                context = context,
                showLegend = showLegend,
                viewModel = viewModel,
                tagState = tagState,
                onMapEvent = onMapEvent,
                onClose = onClose
            )
        }

        // Espera a que el WebView esté disponible y lo separa de su contenedor anterior
        LaunchedEffect(Unit) {
            // Retries every 500 ms until CustomPoiMap returns a WebView for the tag. An Android
            // View can have only one parent, and this one is later added to a new FrameLayout.
            while (webViewState.value == null) {
                val tag = tagState.value
                Timber.tag("Map").d("Added map $tag")
                val webView = CustomPoiMap.getWebView(tag)
                (webView?.parent as? ViewGroup)?.removeView(webView)
                webViewState.value = webView
                delay(500)
            }
        }

        // Carga inicial de la URL del mapa
        LaunchedEffect(uiState.loadMap) {
            // Reruns whenever the URL changes, but loads only a non-empty URL before the map
            // reports ready.
            if (uiState.loadMap.isNotEmpty() && !viewModel.isMapReady) {
                CustomPoiMap.getWebView(tagState.value)?.loadUrl(uiState.loadMap)
            }
        }

        // Carga dinámica de enlaces
        LaunchedEffect(uiState.reloadUrl) {
            // reloadUrl is a (flag, url) pair. For example, (true, url) loads that url, then
            // becomes (false, null); the effect reruns on that new key, and takeIf stops it.
            uiState.reloadUrl.takeIf { it.first && it.second.isNotNull() }?.let { (_, url) ->
                CustomPoiMap.getWebView(tagState.value)?.loadUrl(url!!)
                viewModel.mutableUiState.update { it.copy(reloadUrl = false to null) }
            }
        }

        // Actualización de los POIs en el mapa
        LaunchedEffect(uiState.poisMap.pois) {
            // Each POI passes through the caller's updateMapPoi before the whole model is sent as
            // the "pois" event.
            if (viewModel.isMapReady && uiState.poisMap.pois.isNotEmpty()) {
                val updatedUiState = uiState.poisMap.copy(
                    pois = uiState.poisMap.pois.map(updateMapPoi)
                )
                // Without HTML escaping, characters such as < and & stay literal in the JSON
                // instead of becoming unicode escapes.
                val json = GsonBuilder().disableHtmlEscaping().create().toJson(updatedUiState)
                CustomPoiMap.dispatchEvent(tagState.value, "pois", json)
            }
        }

        // Actualización del nivel de zoom
        LaunchedEffect(uiState.zoomMap) {
            // If the map is not ready, nothing happens and zoomMap stays set. This effect reruns
            // only when zoomMap changes.
            uiState.zoomMap?.let { zoom ->
                if (viewModel.isMapReady) {
                    CustomPoiMap.dispatchEvent(tagState.value, "zoom", zoom.toString())
                    // Reads the state's value at this moment, which still holds the zoom because
                    // the reset comes on the next line.
                    viewModel.currentZoom = viewModel.uiState.value.zoomMap
                    // Clearing zoomMap means the same level is not dispatched again; the rerun
                    // this causes finds null and does nothing.
                    viewModel.mutableUiState.update { it.copy(zoomMap = null) }
                    viewModel.pendingZoom = null
                }
            }
        }

        // Renderizado del mapa
        if (viewModel.isMapReady && webViewState.value.isNotNull()) {
            // This branch is reached only with a ready map and a found WebView, which the non-null
            // assertion in the factory relies on.
            val verticalMargin = dimensionResource(R.dimen.default_large_dim)

            ConstraintLayout(modifier = modifier) {
                val (setRef, setRef2, setRef3) = createRefs()

                // The factory runs once, wrapping the shared WebView in a new FrameLayout that
                // fills the whole layout.
                AndroidView(
                    factory = { ctx ->
                        val frameLayout = FrameLayout(ctx.applicationContext)
                        frameLayout.addView(webViewState.value!!)
                        frameLayout
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(setRef2) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                )

                // The loader shows only while loading, centred horizontally and set one large
                // margin below the top.
                if (uiState.isLoading) {
                    DotsRoundedLoadingView(
                        Modifier.constrainAs(setRef) {
                            top.linkTo(parent.top, verticalMargin)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        false
                    )
                }

                generateCopyright(
                    Modifier
                        .padding(end = 20.dp)
                        .constrainAs(setRef3) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    viewModel::onLinkClicked
                )
            }
        } else {
            // Shown until the map is ready and the WebView has been obtained.
            onLoadMap()
        }
    }
}
