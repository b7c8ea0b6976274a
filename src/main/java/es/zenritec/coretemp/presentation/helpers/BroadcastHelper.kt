package es.zenritec.coretemp.presentation.helpers

import android.content.Context

/**
 * Holds a Context but exposes no members.
 */
class BroadcastHelper(val context: Context) {

}
