/*
 * Writes a RegionDB as one row through an INSERT OR IGNORE statement, binding its six fields to
 * the six placeholders in column order. A row that clashes with a uniqueness constraint is skipped
 * without raising an error.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.RegionDB

internal class RegionDaoInsertAdapter : EntityInsertAdapter<RegionDB>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `RegionDB` (`region_id`,`name`,`urlizedName`,`parent_region_id`,`type`,`isCoastal`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RegionDB) {
    statement.bindText(1, entity.regionId)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.urlizedName)
    val _tmpParentRegion: String? = entity.parentRegion
    if (_tmpParentRegion == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpParentRegion)
    }
    statement.bindLong(5, entity.type.toLong())
    // isCoastal has three states: true binds 1, false binds 0, and null binds SQL NULL.
    val _tmp: Int? = entity.isCoastal?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
  }
}
