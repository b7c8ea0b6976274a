/*
 * Background job that refreshes widget data. It builds a locale from the R.string.locale resource,
 * applies it to the application context with changeLocale, and passes that localized context plus
 * the widget id from the input data to WidgetPresenter.getWidgetDataList. The work runs on the IO
 * dispatcher. Any exception is logged to Crashlytics and makes WorkManager retry; otherwise the
 * result is success.
 */
package es.zenritec.widget

import android.content.Context
import android.content.ContextWrapper
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import es.zenritec.core.presentation.extensions.changeLocale
import es.zenritec.core.presentation.extensions.toLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class UpdateWidgetWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetPresenter: WidgetPresenter,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val locale = applicationContext.toLocale(applicationContext.getString(R.string.locale))
                val newContext = applicationContext.changeLocale(locale)

                // changeLocale returns a pair whose first element is cast here, so a
                // non-ContextWrapper throws and ends in a retry.
                val newAppContext = newContext.first as ContextWrapper

                // Periodic requests set no input data, so they get the default id 0.
                val widgetId = inputData.getInt("ARG_WIDGET_ID_WORKER", 0)
                widgetPresenter.getWidgetDataList(widgetId, newAppContext)
            } catch (e: Exception) {
                Firebase.crashlytics.log("error widget worker")
                Firebase.crashlytics.recordException(e)
                return@withContext Result.retry()
            }
            Result.success()
        }
    }

}
