package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.db.data.dao.DaoStatementFunction
import es.zenritec.maps.presentation.feature.type.LambdaDispatcher
import es.zenritec.storage.data.model.AirQualityMapDB

/**
 * Write methods call performBlocking/performSuspending with read-only false and in-transaction
 * true. Reads use read-only true and no transaction.
 */
@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
public class AirQualityMapDao_Impl(
  __db: RoomDatabase,
) : AirQualityMapDao() {
  val __db: RoomDatabase

  val __insertAdapterOfAirQualityMapDB: EntityInsertAdapter<AirQualityMapDB>

  val __deleteOrUpdateAdapterOfAirQualityMapDB: EntityDeleteOrUpdateAdapter<AirQualityMapDB>
  init {
    this.__db = __db
    this.__insertAdapterOfAirQualityMapDB = AirQualityMapInsertAdapter()
    this.__deleteOrUpdateAdapterOfAirQualityMapDB = AirQualityMapDeleteOrUpdateAdapter()
  }

  /**
   * Because inserts use INSERT OR IGNORE, a row whose coordinates already exist is skipped and the
   * returned id is -1.
   */
  public override fun insert(obj: AirQualityMapDB): Long = performBlocking(__db, false, true, BackNavigationAction(this, obj, 0)) as Long

  public override fun insertAllGetIds(obj: List<AirQualityMapDB>): List<Long> = performBlocking(__db, false, true, DaoCallbackDispatcher(15, this, obj)) as List<Long>

  /**
   * Matches the existing row by latitude and longitude. If no row matches, nothing changes.
   */
  public override fun update(obj: AirQualityMapDB): Unit = performBlocking(__db, false, true, BackNavigationAction(this, obj, 1)) as Unit

  public override fun updateAll(obj: ArrayList<AirQualityMapDB>): Unit = performBlocking(__db, false, true, DaoCallbackDispatcher(14, this, obj)) as Unit

  /**
   * Returns null when no row has these coordinates.
   */
  public override suspend fun findByCoordinates(latitude: String, longitude: String): AirQualityMapDB? = performSuspending(__db, true, false, DaoStatementFunction(latitude, longitude, 4)) as AirQualityMapDB?

  public override suspend fun findAll(): List<AirQualityMapDB> = performSuspending(__db, true, false, LambdaDispatcher(17)) as List<AirQualityMapDB>

  /**
   * Runs as a write inside a transaction.
   */
  public override suspend fun deleteByCoordinates(latitude: String, longitude: String): Unit = performSuspending(__db, false, true, DaoStatementFunction(latitude, longitude, 3)) as Unit

  public companion object
}
