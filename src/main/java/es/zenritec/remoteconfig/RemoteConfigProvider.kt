/*
 * Declares an empty singleton object with no members or state.
 */
package es.zenritec.remoteconfig

object RemoteConfigProvider
