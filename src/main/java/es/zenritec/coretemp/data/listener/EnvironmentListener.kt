package es.zenritec.coretemp.data.listener

/**
 * Tells which server environment the app talks to ("pro" or "pre").
 */
interface EnvironmentListener {

    fun getEnvironment(): String
}
