package es.zenritec.coretemp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder

/**
 * Has no bind method; it only wraps the given ComposeView.
 */
class LoadingHolder(view: ComposeView) : ComposeViewHolder(view)
