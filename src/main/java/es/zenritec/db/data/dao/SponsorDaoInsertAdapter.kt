/*
 * Writes a SponsorDB as one row through an INSERT OR ABORT over 21 columns. Bind positions 1 to 21
 * follow the column order in createQuery exactly, so a position and its column must always change
 * together. Every optional string goes in as SQL NULL when it is null and as text otherwise, and
 * no value is checked or reformatted on the way.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.SponsorDB

internal class SponsorDaoInsertAdapter : EntityInsertAdapter<SponsorDB>() {
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `SponsorDB` (`id`,`type`,`target`,`sponsorId`,`ctaLogoUrl`,`ctaLogoText`,`ctaLogoColor`,`ctaBackgroundUrl`,`ctaBackgroundColor`,`headerLogoUrl`,`headerLogoText`,`headerLogoColor`,`headerBackgroundUrl`,`headerBackgroundColor`,`splashTopLogoUrl`,`splashLogoUrl`,`splashLogoText`,`splashLogoTextColor`,`splashBackgroundColor`,`splashBackgroundMobileUrl`,`splashBackgroundTabletUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SponsorDB) {
    // The id is widened to Long before binding. An id of 0 reaches the query as 0 and leaves it as
    // NULL, while an id of 7 is stored as 7.
    statement.bindLong(1, entity.id.toLong())
    // type is bound with no null branch, so every row gets a text value in this column.
    statement.bindText(2, entity.type)
    // From here to the end, each field repeats one pattern: read it once into a local, then bind
    // NULL or text at its own position.
    val _tmpTarget: String? = entity.target
    if (_tmpTarget == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpTarget)
    }
    val _tmpSponsorId: String? = entity.sponsorId
    if (_tmpSponsorId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSponsorId)
    }
    val _tmpCtaLogoUrl: String? = entity.ctaLogoUrl
    if (_tmpCtaLogoUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCtaLogoUrl)
    }
    val _tmpCtaLogoText: String? = entity.ctaLogoText
    if (_tmpCtaLogoText == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCtaLogoText)
    }
    // Colour fields are stored as plain text exactly as they arrive, with no parsing or
    // validation.
    val _tmpCtaLogoColor: String? = entity.ctaLogoColor
    if (_tmpCtaLogoColor == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpCtaLogoColor)
    }
    val _tmpCtaBackgroundUrl: String? = entity.ctaBackgroundUrl
    if (_tmpCtaBackgroundUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpCtaBackgroundUrl)
    }
    val _tmpCtaBackgroundColor: String? = entity.ctaBackgroundColor
    if (_tmpCtaBackgroundColor == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpCtaBackgroundColor)
    }
    val _tmpHeaderLogoUrl: String? = entity.headerLogoUrl
    if (_tmpHeaderLogoUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpHeaderLogoUrl)
    }
    val _tmpHeaderLogoText: String? = entity.headerLogoText
    if (_tmpHeaderLogoText == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpHeaderLogoText)
    }
    val _tmpHeaderLogoColor: String? = entity.headerLogoColor
    if (_tmpHeaderLogoColor == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpHeaderLogoColor)
    }
    val _tmpHeaderBackgroundUrl: String? = entity.headerBackgroundUrl
    if (_tmpHeaderBackgroundUrl == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpHeaderBackgroundUrl)
    }
    val _tmpHeaderBackgroundColor: String? = entity.headerBackgroundColor
    if (_tmpHeaderBackgroundColor == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpHeaderBackgroundColor)
    }
    // The splash fields occupy positions 15 to 21, after the header fields at 10 to 14 and the
    // call-to-action fields at 5 to 9.
    val _tmpSplashTopLogoUrl: String? = entity.splashTopLogoUrl
    if (_tmpSplashTopLogoUrl == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpSplashTopLogoUrl)
    }
    val _tmpSplashLogoUrl: String? = entity.splashLogoUrl
    if (_tmpSplashLogoUrl == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpSplashLogoUrl)
    }
    val _tmpSplashLogoText: String? = entity.splashLogoText
    if (_tmpSplashLogoText == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpSplashLogoText)
    }
    val _tmpSplashLogoTextColor: String? = entity.splashLogoTextColor
    if (_tmpSplashLogoTextColor == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpSplashLogoTextColor)
    }
    val _tmpSplashBackgroundColor: String? = entity.splashBackgroundColor
    if (_tmpSplashBackgroundColor == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpSplashBackgroundColor)
    }
    val _tmpSplashBackgroundMobileUrl: String? = entity.splashBackgroundMobileUrl
    if (_tmpSplashBackgroundMobileUrl == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpSplashBackgroundMobileUrl)
    }
    // Position 21 is the final placeholder. A new column needs a placeholder in the query and a
    // bind here at the matching index, or values shift into the wrong columns.
    val _tmpSplashBackgroundTabletUrl: String? = entity.splashBackgroundTabletUrl
    if (_tmpSplashBackgroundTabletUrl == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpSplashBackgroundTabletUrl)
    }
  }
}
