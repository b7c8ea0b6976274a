package es.zenritec.core.presentation.composable.component

import kotlinx.coroutines.CoroutineScope

// Effect block of ExpandingText; its body always fails.
internal val expandingTextEffect: suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
