package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.maps.presentation.feature.type.LambdaDispatcher
import es.zenritec.pollen.presentation.DispatchFunction
import es.zenritec.storage.data.model.EditorialContentDB

@StabilityInferred(parameters = 0)
public class EditorialContentDao_Impl(
  public val database: RoomDatabase,
) : EditorialContentDao {
  public val converters: Converters = Converters

  public override suspend fun insert(content: EditorialContentDB) {
    // Runs as a write inside a transaction.
    performSuspending(database, false, true, DaoCallbackDispatcher(19, this, content))
  }

  public val insertAdapter: EntityInsertAdapter<EditorialContentDB> = object :
      EntityInsertAdapter<EditorialContentDB>() {
    // INSERT OR REPLACE deletes any row with the same id and writes the new one. Inserting again
    // acts as a full overwrite, and omitted optional fields are not kept.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EditorialContentDB` (`id`,`title`,`description`,`date`,`thumbnail`,`categoryId`,`categoryName`,`categoryColor`,`url`,`sponsorText`,`sponsorLogo`,`sponsorColor`,`sponsorAlpha`,`validTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: EditorialContentDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.description)
      // date is stored as the text from converters.formatDateTime, not as a number. Reads must
      // parse that same text form.
      statement.bindText(4, converters.formatDateTime(entity.date))
      statement.bindText(5, entity.thumbnail)
      statement.bindText(6, entity.categoryId)
      statement.bindText(7, entity.categoryName)
      // Only categoryColor and the four sponsor fields may be null. Each gets an explicit bindNull
      // so the column holds SQL NULL.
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
      // SQLite integer binding takes a Long, so the Int alpha is widened before binding.
      val _tmpSponsorAlpha: Int? = entity.sponsorAlpha
      if (_tmpSponsorAlpha == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpSponsorAlpha.toLong())
      }
      statement.bindLong(14, entity.validTime)
    }
  }

  public override suspend fun clear() {
    performSuspending(database, false, true, LambdaDispatcher(26))
  }

  /**
   * Reads without a transaction and returns a non-null list.
   */
  public override suspend fun getAll(): List<EditorialContentDB> = performSuspending(database, true, false, DispatchFunction(this, 5))

  public companion object
}
