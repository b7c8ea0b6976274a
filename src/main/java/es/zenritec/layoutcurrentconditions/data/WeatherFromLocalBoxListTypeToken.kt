/*
 * Gson type token for List<BoxEntity>, so the generic element type survives erasure during
 * deserialization.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.gson.reflect.TypeToken

import es.zenritec.core.data.model.BoxEntity

class WeatherFromLocalBoxListTypeToken : TypeToken<List<BoxEntity>>()
