package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.ConfigurationDB

/**
 * The result type depends on kind: a Long row id for 0, Unit for 1, and upsert's Long
 * value otherwise. Callers must cast to match the kind they pass.
 */
class ConfigurationDbTask(
    private val dao: ConfigurationDao_Impl,
    private val configuration: ConfigurationDB,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    // kind selects the operation: 0 inserts, 1 updates, anything else runs the transactional block
    override fun invoke(connection: SQLiteConnection): Any {
        return when (kind) {
            0 -> {
                dao.__insertAdapterOfConfigurationDB.insertAndReturnId(connection, configuration)
            }
            1 -> {
                dao.__updateAdapterOfConfigurationDB.handle(connection, configuration)
                Unit
            }
            else -> {
                dao.upsert(configuration)
            }
        }
    }
}
