/*
 * Returns "pro" only for an exact match of the hard-coded endpoint string; any other value, even
 * one with a trailing slash, gives "pre".
 */
package es.zenritec.weatherapp.data.helper

import es.zenritec.coretemp.data.listener.EnvironmentListener

class EnvironmentImpl(private val appEndpoint: String) : EnvironmentListener {
    override fun getEnvironment(): String {
        return if (appEndpoint == "https://api.forecast.example") "pro" else "pre"
    }
}
