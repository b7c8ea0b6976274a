package es.zenritec.coretemp.di.qualifier

import javax.inject.Qualifier

/**
 * [BaseUrl] is a qualifier.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseUrl
