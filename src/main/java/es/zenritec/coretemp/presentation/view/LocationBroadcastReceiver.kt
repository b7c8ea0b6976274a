/*
 * Logs each broadcast it receives and runs the supplied callback, without reading the context or
 * the intent.
 */
package es.zenritec.coretemp.presentation.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class LocationBroadcastReceiver(
    private val emptyCheck: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.tag("baseFragment").d("received broadcast")
        emptyCheck.invoke()
    }
}
