/*
 * Declares a class that holds an injected Context and defines no behaviour.
 */
package es.zenritec.coretemp.presentation.helpers

import android.content.Context
import javax.inject.Inject

class BroadcastHelper @Inject constructor(val context: Context) {

}
