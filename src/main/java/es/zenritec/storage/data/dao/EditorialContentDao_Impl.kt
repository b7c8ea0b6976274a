/*
 * Persists editorial content in the EditorialContentDB table: insert writes one entity through an
 * adapter that formats its date with Converters, getAll reads every row back and parses the date
 * again, and clear empties the table. Each method suspends and gets its own connection from the
 * database; writes run in a transaction, reads without one. Dates round-trip only while
 * Converters.formatDateTime and parseDateTime agree on the same text form.
 */
package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.storage.data.model.EditorialContentDB

/**
 * Implements EditorialContentDao for the given database; its only state is that database and the
 * Converters reference.
 */
@StabilityInferred(parameters = 0)
public class EditorialContentDao_Impl(
  public val database: RoomDatabase,
) : EditorialContentDao {
  /**
   * Refers to the Converters object itself, so every holder of this field shares the same date
   * formatting and parsing.
   */
  public val converters: Converters = Converters

  /**
   * Writes one entity on a writable connection inside a transaction; because of OR REPLACE, a
   * stored row clashing on a unique key is deleted and this entity written in its place.
   */
  public override suspend fun insert(content: EditorialContentDB) {
    performSuspending(database, false, true) { _connection -> insertAdapter.insert(_connection, content) }
  }

  public val insertAdapter: EntityInsertAdapter<EditorialContentDB> = object :
      EntityInsertAdapter<EditorialContentDB>() {
    // The fourteen placeholders match the bind indexes below one to one; adding a column means
    // changing the column list, the placeholders and the bind order together.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EditorialContentDB` (`id`,`title`,`description`,`date`,`thumbnail`,`categoryId`,`categoryName`,`categoryColor`,`url`,`sponsorText`,`sponsorLogo`,`sponsorColor`,`sponsorAlpha`,`validTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EditorialContentDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.description)
      // The date is stored as the text from Converters.formatDateTime; getAll turns it back with
      // parseDateTime.
      statement.bindText(4, converters.formatDateTime(entity.date))
      statement.bindText(5, entity.thumbnail)
      statement.bindText(6, entity.categoryId)
      statement.bindText(7, entity.categoryName)
      // Optional fields are bound as SQL NULL when absent, since bindText takes only a non-null
      // string, and getAll turns NULL back into null.
      val _tmpCategoryColor: String? = entity.categoryColor
      if (_tmpCategoryColor == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCategoryColor)
      }
      statement.bindText(9, entity.url)
      val _tmpSponsorText: String? = entity.sponsorText
      if (_tmpSponsorText == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSponsorText)
      }
      val _tmpSponsorLogo: String? = entity.sponsorLogo
      if (_tmpSponsorLogo == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpSponsorLogo)
      }
      val _tmpSponsorColor: String? = entity.sponsorColor
      if (_tmpSponsorColor == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpSponsorColor)
      }
      // sponsorAlpha is widened to Long for binding and narrowed back with toInt when read.
      val _tmpSponsorAlpha: Int? = entity.sponsorAlpha
      if (_tmpSponsorAlpha == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpSponsorAlpha.toLong())
      }
      statement.bindLong(14, entity.validTime)
    }
  }

  /**
   * Deletes every row of the table in a write transaction; an empty table is left as it is.
   */
  public override suspend fun clear() {
    performSuspending(database, false, true) { _connection ->
        val _stmtAndReturn = _connection.prepare("DELETE FROM EditorialContentDB")
        try {
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
  }

  /**
   * Reads all rows in SQLite's own order, since there is no ORDER BY, and returns an empty list
   * for an empty table. Required fields are read with getText directly, while the five optional
   * columns are checked with isNull first so NULL becomes null.
   */
  public override suspend fun getAll(): List<EditorialContentDB> = performSuspending(database, true, false) { _connection ->
                val sqLiteStatement = _connection.prepare("SELECT * FROM EditorialContentDB")
                try {
                    val columnIndex = getColumnIndexOrThrow(sqLiteStatement, "id")
                    val columnIndex1 = getColumnIndexOrThrow(sqLiteStatement, "title")
                    val columnIndex2 = getColumnIndexOrThrow(sqLiteStatement, "description")
                    val columnIndex3 = getColumnIndexOrThrow(sqLiteStatement, "date")
                    val columnIndex4 = getColumnIndexOrThrow(sqLiteStatement, "thumbnail")
                    val columnIndex5 = getColumnIndexOrThrow(sqLiteStatement, "categoryId")
                    val columnIndex6 = getColumnIndexOrThrow(sqLiteStatement, "categoryName")
                    val columnIndex7 = getColumnIndexOrThrow(sqLiteStatement, "categoryColor")
                    val columnIndex8 = getColumnIndexOrThrow(sqLiteStatement, "url")
                    val columnIndex9 = getColumnIndexOrThrow(sqLiteStatement, "sponsorText")
                    val columnIndex10 = getColumnIndexOrThrow(sqLiteStatement, "sponsorLogo")
                    val columnIndex11 = getColumnIndexOrThrow(sqLiteStatement, "sponsorColor")
                    val columnIndex12 = getColumnIndexOrThrow(sqLiteStatement, "sponsorAlpha")
                    val columnIndex13 = getColumnIndexOrThrow(sqLiteStatement, "validTime")
                    val list = ArrayList<EditorialContentDB>()
                    while (sqLiteStatement.step()) {
                        list.add(
                            EditorialContentDB(
                                sqLiteStatement.getText(columnIndex),
                                sqLiteStatement.getText(columnIndex1),
                                sqLiteStatement.getText(columnIndex2),
                                this.converters.parseDateTime(sqLiteStatement.getText(columnIndex3)),
                                sqLiteStatement.getText(columnIndex4),
                                sqLiteStatement.getText(columnIndex5),
                                sqLiteStatement.getText(columnIndex6),
                                if (sqLiteStatement.isNull(columnIndex7)) null else sqLiteStatement.getText(columnIndex7),
                                sqLiteStatement.getText(columnIndex8),
                                if (sqLiteStatement.isNull(columnIndex9)) null else sqLiteStatement.getText(columnIndex9),
                                if (sqLiteStatement.isNull(columnIndex10)) null else sqLiteStatement.getText(columnIndex10),
                                if (sqLiteStatement.isNull(columnIndex11)) null else sqLiteStatement.getText(columnIndex11),
                                if (sqLiteStatement.isNull(columnIndex12)) null else sqLiteStatement.getLong(columnIndex12).toInt(),
                                sqLiteStatement.getLong(columnIndex13)
                            )
                        )
                    }
                    list
                } finally {
                    // Closing in finally releases the statement even when a column lookup or the
                    // date parse throws.
                    sqLiteStatement.close()
                }
            }

  public companion object
}
