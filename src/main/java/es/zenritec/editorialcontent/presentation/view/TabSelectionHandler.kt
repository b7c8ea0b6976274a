package es.zenritec.editorialcontent.presentation.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handler para manejar la selección de tabs y animación de scroll a las páginas correspondientes.
 *
 * @property selectedTabState Estado del tab seleccionado.
 * @property scope Scope para el scroll suave.
 * @property fragment Fragment padre para analytics.
 * @property pagerState Estado del pager para controlar la posición de scroll.
 */
class TabSelectionHandler (
    private val selectedTabState: MutableIntState,
    private val scope: CoroutineScope,
    private val fragment: EditorialContentFragment,
    private val pagerState: PagerState
) : (Int, AnimatedTabItemDisplayModel) -> Unit {
    /**
     * Reselecting the current tab does nothing: no scroll and no analytics event. selectedTabState
     * is only read here.
     */
    override fun invoke(index: Int, tab: AnimatedTabItemDisplayModel) {
        if(selectedTabState.intValue != index){
            // The page scroll runs asynchronously, so the event below is sent before it finishes.
            scope.launch {
                pagerState.animateScrollToPage(index)
            }

            // A tab with null text is reported with an empty item name.
            val itemName = tab.text ?: ""

            // fragment.viewModel must be an EditorialContentViewModel, otherwise the cast throws.
            fragment.trackEvent(
                EventTrackDisplayModel(
                    event = "click",
                    category = "select",
                    action = "select_tab",
                    screenName = fragment.screenName,
                    appLocation = "news",
                    sectionName = (fragment.viewModel as EditorialContentViewModel).selectedCategoryId,
                    feedDisplay = "list",
                    itemName = itemName
                )
            )
        }
    }

}
