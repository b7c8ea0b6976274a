/*
 * Rewrites all six columns of the RegionDB row whose region_id matches the entity. Under OR ABORT,
 * a constraint clash fails the statement instead of being skipped.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.RegionDB

internal class RegionDaoUpdateAdapter : EntityDeleteOrUpdateAdapter<RegionDB>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `RegionDB` SET `region_id` = ?,`name` = ?,`urlizedName` = ?,`parent_region_id` = ?,`type` = ?,`isCoastal` = ? WHERE `region_id` = ?"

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
    // The Boolean is stored as an integer: true becomes 1, false becomes 0, and unknown becomes
    // NULL.
    val _tmp: Int? = entity.isCoastal?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
    // Placeholder 7 is the WHERE key and reuses regionId from placeholder 1. The key column is
    // rewritten with its own value, so the targeted row keeps its identity.
    statement.bindText(7, entity.regionId)
  }
}
