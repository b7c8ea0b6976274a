/*
 * Mutable holder for a count, a severity and an optional region, defaulting to zero and null.
 */
package es.zenritec.db.data.util

data class WarningInfoStorage(var count : Int = 0,
                              var severity : Int = 0,
                              var region : String? = null)
