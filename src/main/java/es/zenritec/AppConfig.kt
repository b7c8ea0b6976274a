/*
 * Declares an empty singleton object that holds no members or state.
 */
package es.zenritec

object AppConfig
