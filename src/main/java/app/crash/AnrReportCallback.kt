/*
 * Handles the completion of a Graph request for a batch of instrument reports. Each report's a is
 * passed to InstrumentUtility.a only when the response's c is null and its d object has "success"
 * set to true. The constructor's kind chooses the path: kind 0 is guarded by CrashShieldHandler
 * for ANRHandler, and any other kind runs the same check without that guard.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class AnrReportCallback(
        val reports: List<InstrumentData>,
        val kind: Int,
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // When this returns true for ANRHandler, the response is never read and no report
                // is passed on.
                if (CrashShieldHandler.b(ANRHandler::class.java)) {
                    return
                }
                try {
                    try {
                        val successObject = response.c
                        if (successObject == null) {
                            val successJSONObject = response.d
                            // If d has no "success" key, getBoolean throws JSONException, which
                            // the catch below swallows, so no report is passed on; {"success":
                            // false} also skips the loop.
                            val success = successJSONObject != null && successJSONObject.getBoolean("success")
                            if (success) {
                                for (report in reports) {
                                    InstrumentUtility.a(report.a)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // no-op
                    }
                } catch (t: Throwable) {
                    // Any other Throwable from this branch goes to CrashShieldHandler.a instead of
                    // reaching the caller.
                    CrashShieldHandler.a(ANRHandler::class.java, t)
                }
            }
            else -> {
                // Only JSONException is caught on this path, so any other exception propagates out
                // of onCompleted.
                try {
                    val successObject = response.c
                    if (successObject == null) {
                        val successJSONObject = response.d
                        val success = successJSONObject != null && successJSONObject.getBoolean("success")
                        if (success) {
                            for (report in reports) {
                                InstrumentUtility.a(report.a)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // no-op
                }
            }
        }
    }
}
