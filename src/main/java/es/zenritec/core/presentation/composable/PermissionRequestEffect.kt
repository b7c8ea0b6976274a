/*
 * Asks for a set of runtime permissions when the effect first enters composition. It then passes
 * onRequest a map from each permission to whether it was granted.
 */
package es.zenritec.core.presentation.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PermissionRequestEffect(
    permissions: Array<String>,
    onRequest: (Map<String, Boolean>) -> Unit
) {
    val technologyLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions(), onResult = { onRequest(it) })
    // LaunchedEffect(Unit) runs once while the effect stays in composition, so later changes to
    // permissions do not start a new request.
    LaunchedEffect(Unit) { technologyLauncher.launch(permissions) }

}
