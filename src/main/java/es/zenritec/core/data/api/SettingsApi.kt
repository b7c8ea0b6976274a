package es.zenritec.core.data.api

import android.content.Context
import es.zenritec.core.data.service.SettingsService

/**
 * Keeps an Android Context alongside the SettingsService it wraps; SettingsRepository reads both.
 */
class SettingsApi(
    val context: Context,
    val settingsService: SettingsService,
)
