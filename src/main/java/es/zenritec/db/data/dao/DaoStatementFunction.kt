/*
 * Runs one of five fixed SQL statements against the StructureDB and AirQualityMapDB tables on a
 * Room SQLiteConnection, chosen by the integer mode. Each branch prepares its statement, binds the
 * two strings as parameters 1 and 2, steps it, and closes it in a finally block, so the statement
 * is released even when binding or reading throws. The two query branches look up column indexes
 * by name before stepping and build at most one model object from the first row. The write
 * branches ignore the step result and yield Unit. The connection is supplied by the caller and is
 * never closed here.
 */
package es.zenritec.db.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.StructureDB
import es.zenritec.storage.data.dao.AirQualityMapDao_Impl
import es.zenritec.storage.data.model.AirQualityMapDB

/**
 * Runs one of the StructureDB or AirQualityMapDB statements selected by [mode], binding
 * [firstArg] and [secondArg] as its two parameters.
 *
 * Queries return the first matching row or null; the other statements return [Unit].
 */
class DaoStatementFunction(
    val firstArg: String,
    val secondArg: String,
    val mode: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * Callers must cast the result by mode. Mode 0 gives StructureDB or null, modes 1 to 3 give
     * Unit, and every other value, including negatives, runs the AirQualityMapDB SELECT and gives
     * AirQualityMapDB or null.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        return when (mode) {
            0 -> {
                // Because poi_info is compared with =, a row whose stored poi_info is NULL never
                // matches, even though the column is read as nullable below.
                val _sql: String? = "SELECT * FROM StructureDB WHERE `key` = ? AND poi_info = ?"
                // let passes the prepared statement into the block, and the block's last
                // expression (the row or null) becomes this branch's value.
                _connection.prepare(_sql!!).let { _stmt ->
                    try {
                        // Parameters are 1-based and bound in SQL order, so firstArg fills `key`
                        // and secondArg fills poi_info.
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, firstArg)
                        _argIndex = 2
                        _stmt.bindText(_argIndex, secondArg)
                        // Indexes are resolved once, before stepping. getColumnIndexOrThrow throws
                        // when the result set lacks a named column, so a schema mismatch fails
                        // here instead of reading the wrong column.
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
                        val _columnIndexOfPoiInfo: Int = getColumnIndexOrThrow(_stmt, "poi_info")
                        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
                        // Only one step is taken. If several rows share the same key and poi_info,
                        // the first row SQLite returns is used and the rest are ignored.
                        val _result: StructureDB?
                        if (_stmt.step()) {
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                            val _tmpKey: String
                            _tmpKey = _stmt.getText(_columnIndexOfKey)
                            val _tmpPayload: String
                            _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                            // Only poi_info is checked with isNull so that a stored NULL becomes
                            // Kotlin null. id, key, payload and validTime are read directly as
                            // non-null values.
                            val _tmpPoiInfo: String?
                            if (_stmt.isNull(_columnIndexOfPoiInfo)) {
                                _tmpPoiInfo = null
                            } else {
                                _tmpPoiInfo = _stmt.getText(_columnIndexOfPoiInfo)
                            }
                            val _tmpValidTime: Long
                            _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
                            // Arguments are positional in the order id, key, payload, poi_info,
                            // validTime, so they must follow StructureDB's constructor order.
                            _result = StructureDB(_tmpId,_tmpKey,_tmpPayload,_tmpPoiInfo,_tmpValidTime)
                        } else {
                            _result = null
                        }
                        _result
                    } finally {
                        // The result object is already built from copied values, so closing the
                        // statement afterwards does not affect what is returned.
                        _stmt.close()
                    }
                }
            }
            1 -> {
                // The binding order differs from mode 0. Here firstArg is the new payload and
                // secondArg selects the `key`, and every row with that key is updated whatever its
                // poi_info.
                val _sql: String? = "UPDATE StructureDB SET payload = ? WHERE `key` = ?"
                _connection.prepare(_sql!!).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, firstArg)
                        _argIndex = 2
                        _stmt.bindText(_argIndex, secondArg)
                        // The boolean from step is discarded, so an UPDATE that matches no rows is
                        // not reported.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                Unit
            }
            2 -> {
                // This deletes every row matching both values, and as in mode 0, a row with a NULL
                // poi_info is never matched.
                val _sql: String? = "DELETE FROM StructureDB WHERE `key` = ? AND poi_info = ?"
                _connection.prepare(_sql!!).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, firstArg)
                        _argIndex = 2
                        _stmt.bindText(_argIndex, secondArg)
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                Unit
            }
            3 -> {
                // The coordinates arrive as strings and are bound as text, in latitude then
                // longitude order.
                val _sql: String? = "DELETE FROM AirQualityMapDB WHERE latitude = ? AND longitude =?"
                _connection.prepare(_sql!!).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, firstArg)
                        _argIndex = 2
                        _stmt.bindText(_argIndex, secondArg)
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
                Unit
            }
            else -> {
                // The else branch catches every mode outside 0 to 3, so an unexpected mode runs
                // this read instead of failing.
                val _sql: String? = "SELECT * FROM AirQualityMapDB WHERE latitude = ? AND longitude =?"
                _connection.prepare(_sql!!).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, firstArg)
                        _argIndex = 2
                        _stmt.bindText(_argIndex, secondArg)
                        // These lookups cover all seven columns that the AirQualityMapDB
                        // constructor below needs.
                        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                        val _columnIndexOfEuValue: Int = getColumnIndexOrThrow(_stmt, "euValue")
                        val _columnIndexOfEuState: Int = getColumnIndexOrThrow(_stmt, "euState")
                        val _columnIndexOfEpaValue: Int = getColumnIndexOrThrow(_stmt, "epaValue")
                        val _columnIndexOfEpaStatus: Int = getColumnIndexOrThrow(_stmt, "epaStatus")
                        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
                        val _result: AirQualityMapDB?
                        if (_stmt.step()) {
                            val _tmpLatitude: String
                            _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
                            val _tmpLongitude: String
                            _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
                            // euValue and epaValue are read as Long and narrowed with toInt, which
                            // keeps only the low 32 bits of a larger value, while a stored NULL
                            // stays null.
                            val _tmpEuValue: Int?
                            if (_stmt.isNull(_columnIndexOfEuValue)) {
                                _tmpEuValue = null
                            } else {
                                _tmpEuValue = _stmt.getLong(_columnIndexOfEuValue).toInt()
                            }
                            val _tmpEuState: String?
                            if (_stmt.isNull(_columnIndexOfEuState)) {
                                _tmpEuState = null
                            } else {
                                _tmpEuState = _stmt.getText(_columnIndexOfEuState)
                            }
                            val _tmpEpaValue: Int?
                            if (_stmt.isNull(_columnIndexOfEpaValue)) {
                                _tmpEpaValue = null
                            } else {
                                _tmpEpaValue = _stmt.getLong(_columnIndexOfEpaValue).toInt()
                            }
                            val _tmpEpaStatus: String?
                            if (_stmt.isNull(_columnIndexOfEpaStatus)) {
                                _tmpEpaStatus = null
                            } else {
                                _tmpEpaStatus = _stmt.getText(_columnIndexOfEpaStatus)
                            }
                            val _tmpValidTime: Long
                            _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
                            // Arguments are positional in the order latitude, longitude, euValue,
                            // euState, epaValue, epaStatus, validTime.
                            _result = AirQualityMapDB(_tmpLatitude,_tmpLongitude,_tmpEuValue,_tmpEuState,_tmpEpaValue,_tmpEpaStatus,_tmpValidTime)
                        } else {
                            _result = null
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
    }
}
