/*
 * Supplies the SQL and parameter binding that Room uses to update one AirQualityMapDB row.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.storage.data.model.AirQualityMapDB

@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
internal class AirQualityMapDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<AirQualityMapDB>() {
  /**
   * UPDATE OR ABORT rolls back this statement on a constraint conflict. The WHERE clause matches
   * on the entity's own coordinates, so the key columns are rewritten with the values they already
   * hold.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `AirQualityMapDB` SET `latitude` = ?,`longitude` = ?,`euValue` = ?,`euState` = ?,`epaValue` = ?,`epaStatus` = ?,`validTime` = ? WHERE `latitude` = ? AND `longitude` = ?"

  /**
   * Positions 1 to 7 follow the SET order and positions 8 and 9 fill the WHERE clause. For
   * example, an entity with euValue null binds NULL at 3.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AirQualityMapDB) {
    statement.bindText(1, entity.latitude)
    statement.bindText(2, entity.longitude)
    val _tmpEuValue: Int? = entity.euValue
    if (_tmpEuValue == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpEuValue.toLong())
    }
    val _tmpEuState: String? = entity.euState
    if (_tmpEuState == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpEuState)
    }
    val _tmpEpaValue: Int? = entity.epaValue
    if (_tmpEpaValue == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpEpaValue.toLong())
    }
    val _tmpEpaStatus: String? = entity.epaStatus
    if (_tmpEpaStatus == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpEpaStatus)
    }
    statement.bindLong(7, entity.validTime)
    statement.bindText(8, entity.latitude)
    statement.bindText(9, entity.longitude)
  }
}
