package es.zenritec.storage.migration

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import es.zenritec.storage.data.local.SharedPreferencesHelper

/**
 * **Migración de Room de la versión 25 a la 26.**
 *
 * Esta migración realiza los siguientes cambios en el esquema de la base de datos:
 * 1.  **Añade la columna `isHasNotifications`** a la tabla `BookmarkDB` para rastrear qué favoritos tienen notificaciones activas.
 * 2.  **Migra el estado de las notificaciones** a la nueva columna, actualizando el valor a 1 para los favoritos que ya tenían notificaciones.
 * 3.  **Migra la configuración de notificaciones geográficas:** comprueba si la tabla obsoleta `GeoNotificationDB` tiene registros
 * y guarda ese resultado en SharedPreferences (`IS_NOTIFICATION_GEO_ENABLED`); si la consulta falla se guarda `false`.
 * 4.  **Elimina las tablas obsoletas** (`NotificationDB` y `GeoNotificationDB`) de la base de datos.
 */
class Migration2526(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
) : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // DEFAULT 0 NOT NULL lets existing rows meet the constraint, so every bookmark starts
        // without notifications.
        db.execSQL("ALTER TABLE BookmarkDB ADD COLUMN `isHasNotifications` INTEGER DEFAULT 0 NOT NULL")
        // Must run before NotificationDB is dropped, because it reads poiId from that table.
        db.execSQL("UPDATE BookmarkDB SET isHasNotifications = 1 WHERE poi_info IN (SELECT poiId FROM NotificationDB)")
        db.execSQL("DROP TABLE NotificationDB;")

        // Stays null if no count row is read, and the preference is then left untouched.
        var hasGeoNotifications: Boolean? = null
        var cursor: Cursor? = null
        try {
            cursor = db.query("SELECT COUNT(id) FROM GeoNotificationDB")
            if (cursor.moveToFirst()) {
                hasGeoNotifications = cursor.getInt(0) > 0
            }
        } catch (exception: Exception) {
            // If the count query fails, geo notifications are stored as disabled and the table is
            // still dropped.
            cursor?.close()
            sharedPreferencesHelper.putBoolean("IS_NOTIFICATION_GEO_ENABLED", false)
            db.execSQL("DROP TABLE GeoNotificationDB;")
            return
        } catch (throwable: Throwable) {
            // Any other throwable still drops the table before being rethrown.
            cursor?.close()
            db.execSQL("DROP TABLE GeoNotificationDB;")
            throw throwable
        }
        cursor?.close()

        // Only stored when the count could be read
        if (hasGeoNotifications != null) {
            sharedPreferencesHelper.putBoolean("IS_NOTIFICATION_GEO_ENABLED", hasGeoNotifications)
        }

        db.execSQL("DROP TABLE GeoNotificationDB;")
    }
}
