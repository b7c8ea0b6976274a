/*
 * Room DAO implementation for AirQualityMapDB rows, which are identified by latitude and longitude
 * strings. Each method hands a block to Room's performBlocking or performSuspending, whose two
 * flags mean read-only and in-transaction. Writes pass (false, true), so they run in a write
 * transaction, and reads pass (true, false). Bulk inserts and updates use the two adapter fields.
 * Single-row insert and update are delegated to AirQualityMapOperation, and the coordinate lookup
 * and delete to DaoStatementFunction, each given an integer selector.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import es.zenritec.db.data.dao.DaoStatementFunction
import androidx.room.util.getColumnIndexOrThrow
import es.zenritec.storage.data.model.AirQualityMapDB

@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
public class AirQualityMapDao_Impl(
  __db: RoomDatabase,
) : AirQualityMapDao() {
  /**
   * Database that every operation in this class is run against.
   */
  val __db: RoomDatabase

  /**
   * Builds the INSERT OR IGNORE statement used by insertAllGetIds.
   */
  val __insertAdapterOfAirQualityMapDB: EntityInsertAdapter<AirQualityMapDB>

  /**
   * Builds the UPDATE statement, matched on latitude and longitude, that updateAll uses.
   */
  val __deleteOrUpdateAdapterOfAirQualityMapDB: EntityDeleteOrUpdateAdapter<AirQualityMapDB>
  init {
    this.__db = __db
    this.__insertAdapterOfAirQualityMapDB = AirQualityMapInsertAdapter()
    this.__deleteOrUpdateAdapterOfAirQualityMapDB = AirQualityMapDeleteOrUpdateAdapter()
  }

  public override fun insert(obj: AirQualityMapDB): Long = performBlocking(__db, false, true, AirQualityMapOperation(this, obj, 0)) as Long

  /**
   * Inserts the whole list inside one write transaction and returns one id per entity, in list
   * order.
   */
  public override fun insertAllGetIds(obj: List<AirQualityMapDB>): List<Long> = performBlocking(__db, false, true) { _connection -> __insertAdapterOfAirQualityMapDB.insertAndReturnIdsList(_connection, obj) } as List<Long>

  public override fun update(obj: AirQualityMapDB): Unit = performBlocking(__db, false, true, AirQualityMapOperation(this, obj, 1)) as Unit

  /**
   * Updates every entity in the list within one transaction, finding each row by its latitude and
   * longitude.
   */
  public override fun updateAll(obj: ArrayList<AirQualityMapDB>): Unit = performBlocking(__db, false, true) { _connection -> __deleteOrUpdateAdapterOfAirQualityMapDB.handleMultiple(_connection, obj) }

  /**
   * Read-only lookup that returns null when no row matches.
   */
  public override suspend fun findByCoordinates(latitude: String, longitude: String): AirQualityMapDB? = performSuspending(__db, true, false, DaoStatementFunction(latitude, longitude, 4)) as AirQualityMapDB?

  public override suspend fun findAll(): List<AirQualityMapDB> = performSuspending(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT * FROM AirQualityMapDB")
        try {
            // Column positions are resolved by name once, before the row loop.
            // getColumnIndexOrThrow throws if the result lacks a column.
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfEuValue = getColumnIndexOrThrow(_stmtAndReturn, "euValue")
            val _columnIndexOfEuState = getColumnIndexOrThrow(_stmtAndReturn, "euState")
            val _columnIndexOfEpaValue = getColumnIndexOrThrow(_stmtAndReturn, "epaValue")
            val _columnIndexOfEpaStatus = getColumnIndexOrThrow(_stmtAndReturn, "epaStatus")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            val _result = mutableListOf<AirQualityMapDB>()
            // Each step() moves to the next row, so an empty table yields an empty list.
            while (_stmtAndReturn.step()) {
                val _item: AirQualityMapDB
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                val _tmpEuValue: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfEuValue)) {
                  _tmpEuValue = null
                } else {
                  // SQLite integers are read as Long and narrowed to Int.
                  _tmpEuValue = _stmtAndReturn.getLong(_columnIndexOfEuValue).toInt()
                }
                val _tmpEuState: String?
                if (_stmtAndReturn.isNull(_columnIndexOfEuState)) {
                  _tmpEuState = null
                } else {
                  _tmpEuState = _stmtAndReturn.getText(_columnIndexOfEuState)
                }
                val _tmpEpaValue: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfEpaValue)) {
                  _tmpEpaValue = null
                } else {
                  _tmpEpaValue = _stmtAndReturn.getLong(_columnIndexOfEpaValue).toInt()
                }
                val _tmpEpaStatus: String?
                if (_stmtAndReturn.isNull(_columnIndexOfEpaStatus)) {
                  _tmpEpaStatus = null
                } else {
                  _tmpEpaStatus = _stmtAndReturn.getText(_columnIndexOfEpaStatus)
                }
                val _tmpValidTime: Long
                // validTime is read without a null check, because the entity field is non-null.
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                _item = AirQualityMapDB(_tmpLatitude,_tmpLongitude,_tmpEuValue,_tmpEuState,_tmpEpaValue,_tmpEpaStatus,_tmpValidTime)
                _result.add(_item)
            }
            _result
        } finally {
            // The finally block closes the statement even if reading a row throws.
            _stmtAndReturn.close()
        }
    } as List<AirQualityMapDB>

  /**
   * Runs in a write transaction; the row is chosen by its latitude and longitude.
   */
  public override suspend fun deleteByCoordinates(latitude: String, longitude: String): Unit = performSuspending(__db, false, true, DaoStatementFunction(latitude, longitude, 3)) as Unit

  public companion object
}
