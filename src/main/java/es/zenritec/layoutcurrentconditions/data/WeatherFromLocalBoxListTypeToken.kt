package es.zenritec.layoutcurrentconditions.data

import com.google.gson.reflect.TypeToken

import es.zenritec.layoutcurrentconditions.data.model.BoxEntity

/**
 * This subclass keeps the generic List<BoxEntity> type at runtime so Gson can deserialize box
 * lists.
 */
class WeatherFromLocalBoxListTypeToken : TypeToken<List<BoxEntity>>()
