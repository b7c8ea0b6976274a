/*
 * Supplies the SQL and parameter binding that Room uses to insert AirQualityMapDB rows.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.storage.data.model.AirQualityMapDB

@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
internal class AirQualityMapInsertAdapter : EntityInsertAdapter<AirQualityMapDB>() {
  /**
   * OR IGNORE skips a row that would break a constraint and keeps the existing row unchanged.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `AirQualityMapDB` (`latitude`,`longitude`,`euValue`,`euState`,`epaValue`,`epaStatus`,`validTime`) VALUES (?,?,?,?,?,?,?)"

  /**
   * The seven parameters follow the column list. A nullable field that is null is bound as SQL
   * NULL.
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
  }
}
