package es.zenritec.db.data.model

import es.zenritec.db.data.rules.DatabaseRule
import java.util.Date

abstract class CacheValidations {

    /**
     * Checks against the current clock; the actual logic lives in each subclass's isValid.
     */
    fun isValidNow(rules: List<DatabaseRule>): Boolean {
        return isValid(rules, Date())
    }

    abstract fun isValid(rules: List<DatabaseRule>, date: Date): Boolean

    /**
     * Every parameter defaults to null, so callers pass only what a subclass needs.
     */
    abstract fun resolveRules(
        firstPair: Pair<*, *>? = null,
        secondPair: Pair<*, *>? = null,
        rules: List<DatabaseRule>? = null
    ): List<DatabaseRule>

    // Whether [date] lies before the moment given by this value in epoch milliseconds
    protected fun Long.isBefore(date: Date): Boolean {
        return date.before(Date(this))
    }
}
