/*
 * Qualifier annotation, kept in class files, that tags injected AppVersionCode bindings.
 */
package es.zenritec.coretemp.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppVersionCode
