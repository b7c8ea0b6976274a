/*
 * Declares loading layers for given configuration settings, emitted as an untyped Flow.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

interface LayersRepositoryContract {

    fun loadLayers(configurationSettings: ConfigurationSettings): Flow<Any>

}
