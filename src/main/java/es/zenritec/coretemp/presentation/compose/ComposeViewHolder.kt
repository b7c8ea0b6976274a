/*
 * Wraps a ComposeView in a RecyclerView holder; bindContent replaces whatever composable the view
 * currently shows.
 */
package es.zenritec.coretemp.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

open class ComposeViewHolder(val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {
    fun bindContent(content: @Composable () -> Unit) {
        composeView.setContent { content() }
    }
}
