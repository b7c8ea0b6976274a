/*
 * Supplies PermissionHelper by calling its constructor with the application context, which Hilt
 * provides under the ApplicationContext qualifier, together with a BuildVersionHelper resolved
 * from its own binding.
 */
package es.zenritec.weatherapp.di.module.data

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import es.zenritec.coretemp.presentation.helpers.BuildVersionHelper
import es.zenritec.coretemp.presentation.helpers.PermissionHelper

/**
 * Helpers that the data part's view models take and that have no @Inject constructor.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryBindingsHelpers {

    /**
     * This provider is unscoped, so every injection builds a new PermissionHelper, all on the same
     * application context.
     */
    @Provides
    fun providePermissionHelper(
        @ApplicationContext context: Context,
        buildVersionHelper: BuildVersionHelper
    ): PermissionHelper = PermissionHelper(context, buildVersionHelper)
}
