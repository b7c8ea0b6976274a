package es.zenritec.coretemp.di.qualifier

import javax.inject.Qualifier

/**
 * [ApiDomain] is a qualifier.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiDomain
