package com.rensavel.data.sdk.location.breadcrumbs.interfaces

import android.content.Context
import com.rensavel.data.sdk.location.breadcrumbs.profiles.Profile

/**
 * The app's side of the SDK configuration. The SDK creates it by class name (a no-argument
 * constructor), so it can be read from workers that run without the app's objects.
 */
interface RensavelBreadcrumbsConfig {
    fun isEnabled(context: Context?): Boolean

    fun getCurrentProfile(context: Context?): Profile
}
