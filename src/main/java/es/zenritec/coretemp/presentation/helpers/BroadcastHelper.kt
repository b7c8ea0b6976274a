package es.zenritec.coretemp.presentation.helpers

import android.content.Context

/**
 * Holds a Context but exposes no members.
 */
class BroadcastHelper(private val context: Context) {

}
