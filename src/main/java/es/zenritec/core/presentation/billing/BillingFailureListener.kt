/*
 * Reports failures from Huawei IAP tasks to Crashlytics. For kind 0, two IAP status codes are left
 * out; any other kind records every exception it receives.
 */
package es.zenritec.core.presentation.billing

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.iap.IapApiException

class BillingFailureListener(private val kind: Int): OnFailureListener{
    override fun onFailure(e: Exception) {
        when(kind){
            0 -> {
                // For kind 0, an exception that is not an IapApiException is always recorded. An
                // IapApiException is recorded only when its status code is neither 60050 nor
                // 60054.
                if (e is IapApiException) {
                    // These IAP status codes are not reported to Crashlytics
                    if (e.status.statusCode !in listOf(60050, 60054)) {
                        Firebase.crashlytics.recordException(e)
                    }
                } else {
                    Firebase.crashlytics.recordException(e)
                }
            }
            else -> Firebase.crashlytics.recordException(e)
        }

    }
}
