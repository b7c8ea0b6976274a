package es.zenritec.core.data.api

import android.content.Context
import es.zenritec.core.data.service.SettingsService
import javax.inject.Inject

/**
 * Keeps an Android Context alongside the SettingsService it wraps; SettingsRepository reads both.
 */
class SettingsApi @Inject constructor(
    val context: Context,
    val settingsService: SettingsService,
)
