package es.zenritec.weatherapp.di.module.data

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no members. Its factories' bindings are visible across SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule
