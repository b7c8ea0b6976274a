/*
 * Groups an OldMapService, a SharedPreferencesHelper and an Android Context into one injectable
 * holder.
 */
package es.zenritec.maps.data

import android.content.Context
import es.zenritec.storage.data.local.SharedPreferencesHelper
import javax.inject.Inject

class OldMapApi @Inject constructor(
    val oldMapService: OldMapService,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val context: Context,
)
