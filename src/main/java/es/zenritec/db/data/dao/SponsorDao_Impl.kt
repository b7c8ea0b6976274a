package es.zenritec.db.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.SponsorDB
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SponsorDao_Impl(
  __db: RoomDatabase,
) : SponsorDao {
  private val __db: RoomDatabase

  internal val __insertAdapterOfSponsorDB: EntityInsertAdapter<SponsorDB>
  init {
    this.__db = __db
    this.__insertAdapterOfSponsorDB = SponsorDaoInsertAdapter()
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "Delete from SponsorDB"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getSponsors(): List<SponsorDB>? {
    val _sql: String = "Select * from SponsorDB"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfSponsorId: Int = getColumnIndexOrThrow(_stmt, "sponsorId")
        val _columnIndexOfCtaLogoUrl: Int = getColumnIndexOrThrow(_stmt, "ctaLogoUrl")
        val _columnIndexOfCtaLogoText: Int = getColumnIndexOrThrow(_stmt, "ctaLogoText")
        val _columnIndexOfCtaLogoColor: Int = getColumnIndexOrThrow(_stmt, "ctaLogoColor")
        val _columnIndexOfCtaBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "ctaBackgroundUrl")
        val _columnIndexOfCtaBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "ctaBackgroundColor")
        val _columnIndexOfHeaderLogoUrl: Int = getColumnIndexOrThrow(_stmt, "headerLogoUrl")
        val _columnIndexOfHeaderLogoText: Int = getColumnIndexOrThrow(_stmt, "headerLogoText")
        val _columnIndexOfHeaderLogoColor: Int = getColumnIndexOrThrow(_stmt, "headerLogoColor")
        val _columnIndexOfHeaderBackgroundUrl: Int = getColumnIndexOrThrow(_stmt,
            "headerBackgroundUrl")
        val _columnIndexOfHeaderBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "headerBackgroundColor")
        val _columnIndexOfSplashTopLogoUrl: Int = getColumnIndexOrThrow(_stmt, "splashTopLogoUrl")
        val _columnIndexOfSplashLogoUrl: Int = getColumnIndexOrThrow(_stmt, "splashLogoUrl")
        val _columnIndexOfSplashLogoText: Int = getColumnIndexOrThrow(_stmt, "splashLogoText")
        val _columnIndexOfSplashLogoTextColor: Int = getColumnIndexOrThrow(_stmt,
            "splashLogoTextColor")
        val _columnIndexOfSplashBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "splashBackgroundColor")
        val _columnIndexOfSplashBackgroundMobileUrl: Int = getColumnIndexOrThrow(_stmt,
            "splashBackgroundMobileUrl")
        val _columnIndexOfSplashBackgroundTabletUrl: Int = getColumnIndexOrThrow(_stmt,
            "splashBackgroundTabletUrl")
        val _result: MutableList<SponsorDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: SponsorDB
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTarget: String?
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmpTarget = null
          } else {
            _tmpTarget = _stmt.getText(_columnIndexOfTarget)
          }
          val _tmpSponsorId: String?
          if (_stmt.isNull(_columnIndexOfSponsorId)) {
            _tmpSponsorId = null
          } else {
            _tmpSponsorId = _stmt.getText(_columnIndexOfSponsorId)
          }
          val _tmpCtaLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfCtaLogoUrl)) {
            _tmpCtaLogoUrl = null
          } else {
            _tmpCtaLogoUrl = _stmt.getText(_columnIndexOfCtaLogoUrl)
          }
          val _tmpCtaLogoText: String?
          if (_stmt.isNull(_columnIndexOfCtaLogoText)) {
            _tmpCtaLogoText = null
          } else {
            _tmpCtaLogoText = _stmt.getText(_columnIndexOfCtaLogoText)
          }
          val _tmpCtaLogoColor: String?
          if (_stmt.isNull(_columnIndexOfCtaLogoColor)) {
            _tmpCtaLogoColor = null
          } else {
            _tmpCtaLogoColor = _stmt.getText(_columnIndexOfCtaLogoColor)
          }
          val _tmpCtaBackgroundUrl: String?
          if (_stmt.isNull(_columnIndexOfCtaBackgroundUrl)) {
            _tmpCtaBackgroundUrl = null
          } else {
            _tmpCtaBackgroundUrl = _stmt.getText(_columnIndexOfCtaBackgroundUrl)
          }
          val _tmpCtaBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfCtaBackgroundColor)) {
            _tmpCtaBackgroundColor = null
          } else {
            _tmpCtaBackgroundColor = _stmt.getText(_columnIndexOfCtaBackgroundColor)
          }
          val _tmpHeaderLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfHeaderLogoUrl)) {
            _tmpHeaderLogoUrl = null
          } else {
            _tmpHeaderLogoUrl = _stmt.getText(_columnIndexOfHeaderLogoUrl)
          }
          val _tmpHeaderLogoText: String?
          if (_stmt.isNull(_columnIndexOfHeaderLogoText)) {
            _tmpHeaderLogoText = null
          } else {
            _tmpHeaderLogoText = _stmt.getText(_columnIndexOfHeaderLogoText)
          }
          val _tmpHeaderLogoColor: String?
          if (_stmt.isNull(_columnIndexOfHeaderLogoColor)) {
            _tmpHeaderLogoColor = null
          } else {
            _tmpHeaderLogoColor = _stmt.getText(_columnIndexOfHeaderLogoColor)
          }
          val _tmpHeaderBackgroundUrl: String?
          if (_stmt.isNull(_columnIndexOfHeaderBackgroundUrl)) {
            _tmpHeaderBackgroundUrl = null
          } else {
            _tmpHeaderBackgroundUrl = _stmt.getText(_columnIndexOfHeaderBackgroundUrl)
          }
          val _tmpHeaderBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfHeaderBackgroundColor)) {
            _tmpHeaderBackgroundColor = null
          } else {
            _tmpHeaderBackgroundColor = _stmt.getText(_columnIndexOfHeaderBackgroundColor)
          }
          val _tmpSplashTopLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfSplashTopLogoUrl)) {
            _tmpSplashTopLogoUrl = null
          } else {
            _tmpSplashTopLogoUrl = _stmt.getText(_columnIndexOfSplashTopLogoUrl)
          }
          val _tmpSplashLogoUrl: String?
          if (_stmt.isNull(_columnIndexOfSplashLogoUrl)) {
            _tmpSplashLogoUrl = null
          } else {
            _tmpSplashLogoUrl = _stmt.getText(_columnIndexOfSplashLogoUrl)
          }
          val _tmpSplashLogoText: String?
          if (_stmt.isNull(_columnIndexOfSplashLogoText)) {
            _tmpSplashLogoText = null
          } else {
            _tmpSplashLogoText = _stmt.getText(_columnIndexOfSplashLogoText)
          }
          val _tmpSplashLogoTextColor: String?
          if (_stmt.isNull(_columnIndexOfSplashLogoTextColor)) {
            _tmpSplashLogoTextColor = null
          } else {
            _tmpSplashLogoTextColor = _stmt.getText(_columnIndexOfSplashLogoTextColor)
          }
          val _tmpSplashBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfSplashBackgroundColor)) {
            _tmpSplashBackgroundColor = null
          } else {
            _tmpSplashBackgroundColor = _stmt.getText(_columnIndexOfSplashBackgroundColor)
          }
          val _tmpSplashBackgroundMobileUrl: String?
          if (_stmt.isNull(_columnIndexOfSplashBackgroundMobileUrl)) {
            _tmpSplashBackgroundMobileUrl = null
          } else {
            _tmpSplashBackgroundMobileUrl = _stmt.getText(_columnIndexOfSplashBackgroundMobileUrl)
          }
          val _tmpSplashBackgroundTabletUrl: String?
          if (_stmt.isNull(_columnIndexOfSplashBackgroundTabletUrl)) {
            _tmpSplashBackgroundTabletUrl = null
          } else {
            _tmpSplashBackgroundTabletUrl = _stmt.getText(_columnIndexOfSplashBackgroundTabletUrl)
          }
          _item =
              SponsorDB(_tmpId,_tmpType,_tmpTarget,_tmpSponsorId,_tmpCtaLogoUrl,_tmpCtaLogoText,_tmpCtaLogoColor,_tmpCtaBackgroundUrl,_tmpCtaBackgroundColor,_tmpHeaderLogoUrl,_tmpHeaderLogoText,_tmpHeaderLogoColor,_tmpHeaderBackgroundUrl,_tmpHeaderBackgroundColor,_tmpSplashTopLogoUrl,_tmpSplashLogoUrl,_tmpSplashLogoText,_tmpSplashLogoTextColor,_tmpSplashBackgroundColor,_tmpSplashBackgroundMobileUrl,_tmpSplashBackgroundTabletUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSponsors(sponsorDB: ArrayList<SponsorDB>) {
    // Runs the interface's default delete-then-insert inside one transaction
    return performInTransactionSuspending(__db) {
      super@SponsorDao_Impl.updateSponsors(sponsorDB)
    }
  }

  public override suspend fun insertAll(model: List<SponsorDB>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSponsorDB.insert(_connection, model)
  }

  public companion object
}
