package es.zenritec.core.data.api

import android.content.Context
import es.zenritec.core.data.service.SettingsService

/**
 * Keeps an Android Context alongside the SettingsService it wraps.
 */
class SettingsApi(
    private val context: Context,
    private val settingsService: SettingsService,
)
