/*
 * Renders one line of attribution text with two tappable links, Leaflet and OpenStreetMap,
 * separated by a plain " | " segment, and styled as body1. Each link forwards the value its
 * callback receives to the caller's onClick, whose parameter is named url, so the caller decides
 * how to open it.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.core.presentation.composable.component.LinkText
import es.zenritec.core.presentation.model.LinkTextData
import es.zenritec.core.presentation.theme.linkColor

@Composable
internal fun GenerateCopyright(
    modifier: Modifier,
    onClick: (url: String) -> Unit
) {
    LinkText(
        modifier = modifier,
        linkTextData = listOf(
            LinkTextData(
                text = "Leaflet",
                tag = "leaflet",
                color = linkColor,
                annotation = "https://leafletjs.com/index.html",
                onClick = { onClick(it) }
            ),
            LinkTextData(text = " | "),
            LinkTextData(
                text = "© OpenStreetMap",
                tag = "openstreetmap",
                color = linkColor,
                annotation = "https://www.openstreetmap.org/copyright",
                onClick = { onClick(it) }
            )
        ),
        textStyle = MaterialTheme.typography.body1
    )
}
