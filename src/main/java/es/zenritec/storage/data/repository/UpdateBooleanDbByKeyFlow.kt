/*
 * Exceptions raised inside invoke's try block are reported to Firebase Crashlytics and swallowed
 * instead of reaching the caller.
 */
package es.zenritec.storage.data.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

    internal class UpdateBooleanDbByKeyFlow  {

        suspend operator fun invoke() {
            try {
            } catch (e: java.lang.Exception) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }
