/*
 * Schedules the PLSLocationServices workers with the stored context once the services report that
 * they are ready.
 */
package com.rensavel.abl.workers

import android.content.Context
import com.rensavel.abl.PLSLocationServices

internal class StartLocationServicesListener(
    private val context: Context
) :
    PLSLocationServices.PLSListener {
    override fun onReady() {
        PLSLocationServices.scheduleWorkers(context)
    }
}
