package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.StructureDB

/**
 * Writes [structure] through one of the [StructureDao_Impl] adapters selected by [mode]:
 * 0 updates, 1 inserts, anything else inserts and returns the row id.
 */
class StructureDaoWriteFunction(val dao: StructureDao_Impl, val structure: StructureDB, val mode: Int): Function1<SQLiteConnection, Any> {
    /**
     * Modes 0 and 1 return Unit. Any other value returns the insert-ignore row id, which Room
     * reports as -1 when the row was ignored.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> {
                dao.__updateAdapter.handle(_connection, structure)
                Unit
            }
            1 -> {
                // Insert-replace overwrites any existing row with a conflicting key.
                dao.__insertReplaceAdapter.insert(_connection, structure)
                Unit
            }
            else -> {
                dao.__insertIgnoreAdapter.insertAndReturnId(_connection, structure)
            }
        }
    }
}
