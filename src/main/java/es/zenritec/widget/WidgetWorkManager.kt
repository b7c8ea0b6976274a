/*
 * Schedules UpdateWidgetWorker through WorkManager under two unique names: a one-off forced update
 * for a given widget and a periodic update every 15 minutes. Both need a connected network,
 * through one lazily built Constraints object. The periodic schedule is skipped when its work is
 * already running or enqueued, which is checked by blocking on the WorkInfo future. cancelAll
 * removes both.
 */
package es.zenritec.widget

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WidgetWorkManager(val workManager: WorkManager) {

    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    }

    fun scheduleForceUpdate(widgetId: Int) {
        val workRequest = OneTimeWorkRequestBuilder<UpdateWidgetWorker>()
            .setConstraints(constraints)
            .setInputData(workDataOf("ARG_WIDGET_ID_WORKER" to widgetId))
            .build()

        Timber.tag(TAG).d("scheduling work forceUpdateWidgetWeatherDataWorker")
        // REPLACE cancels any pending forced update when a new one arrives, even if it is for
        // another widget id, because all of them share one name.
        workManager.enqueueUniqueWork(
            "forceUpdateWidgetWeatherDataWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    fun schedulePeriodicUpdate() {
        if (isWorkRunningOrEnqueued()) {
            return
        }

        // 900000 ms is 15 minutes.
        val workRequest = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(
            900000L,
            TimeUnit.MILLISECONDS
        )
            .setConstraints(constraints)
            .build()

        Timber.tag(TAG).d("scheduling work updateWidgetWeatherDataWorker")
        // Because of the guard above, UPDATE takes effect only when there is no earlier periodic
        // work or it is in some other state, such as cancelled.
        workManager.enqueueUniquePeriodicWork(
            "updateWidgetWeatherDataWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    /**
     * Cancels the pending forced and periodic widget updates (WidgetCode calls it when restored
     * widgets get new ids).
     */
    fun cancelAll() {
        workManager.cancelUniqueWork("forceUpdateWidgetWeatherDataWorker")
        workManager.cancelUniqueWork("updateWidgetWeatherDataWorker")
    }

    /**
     * The call to get() blocks the calling thread until WorkManager answers. Only the first
     * WorkInfo is checked, and an empty list gives false.
     */
    fun isWorkRunningOrEnqueued(): Boolean {
        val workInfos =
            workManager.getWorkInfosForUniqueWork("updateWidgetWeatherDataWorker").get()

        workInfos.firstOrNull().let { info ->
            Timber.tag(TAG).d("Current work STATE: ${info?.state}")
            return info?.state == WorkInfo.State.RUNNING || info?.state == WorkInfo.State.ENQUEUED
        }
    }

    companion object {
        const val TAG = "WidgetWorkManager"
    }
}
