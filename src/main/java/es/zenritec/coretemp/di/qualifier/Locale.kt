/*
 * Qualifier annotation, kept in class files, that tags injected Locale bindings.
 */
package es.zenritec.coretemp.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Locale
