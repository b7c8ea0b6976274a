/*
 * Handles the completion of a Graph request for either one InstrumentData (kind 0) or a list of
 * ErrorReportData (any other kind). Each item's a is passed to InstrumentUtility.a only when the
 * response's c is null and its d object has "success" set to true.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class InstrumentReportCallback(val payload: Any, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // payload must match kind; a mismatch throws ClassCastException here, before the
                // response is read and outside the JSONException catch.
                val data = payload as InstrumentData
                try {
                    if (response.c == null) {
                        val json = response.d
                        if (json != null && json.getBoolean("success")) {
                            InstrumentUtility.a(data.a)
                        }
                    }
                } catch (e: JSONException) {
                    // no-op
                }
            }
            else -> {
                // The cast cannot check the element type, so an element of the wrong type only
                // fails when the loop reads it.
                val reports = payload as ArrayList<ErrorReportData>
                try {
                    if (response.c == null) {
                        val json = response.d
                        if (json != null && json.getBoolean("success")) {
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
