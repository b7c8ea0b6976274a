package es.zenritec.coretemp.presentation.extensions

import androidx.navigation.NavController

/**
 * Hands a result to the screen below: it is stored on the previous back-stack entry, where that
 * screen reads it (getSavedStateLiveData) once it is current again.
 */
fun NavController.setNavigationResult(key: String, value: Any?) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}
