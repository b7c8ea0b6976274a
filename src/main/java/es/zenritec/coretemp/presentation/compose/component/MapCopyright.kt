/*
 * Builds an annotated caption of two clickable spans with the separator text between them. A tap
 * opens nothing itself; it passes that site's address to onLinkClicked, so the caller decides how
 * to show the page.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

/** The web map's attribution, "Leaflet | © OpenStreetMap"; each name opens its page through [onLinkClicked]. */
@Composable
fun generateCopyright(modifier: Modifier, onLinkClicked: (String) -> Unit) {
    val text = buildAnnotatedString {
        // The tag strings only identify the annotations; the address handed on is the literal
        // inside each lambda.
        withLink(LinkAnnotation.Clickable("leaflet") { onLinkClicked("https://leafletjs.com/index.html") }) { append("Leaflet") }
        append(" | © ")
        withLink(LinkAnnotation.Clickable("osm") { onLinkClicked("https://www.openstreetmap.org/copyright") }) {
            append("OpenStreetMap")
        }
    }
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.caption)
}
