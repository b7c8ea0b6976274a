/*
 * Room access to the SponsorDB table. updateSponsors replaces the whole table by deleting and then
 * inserting inside one transaction, so a failing insert also undoes the delete.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import es.zenritec.db.data.model.SponsorDB

@Dao
interface SponsorDao {

    @Transaction
    suspend fun updateSponsors(sponsorDB: ArrayList<SponsorDB>){
        deleteAll()
        insertAll(sponsorDB)
    }

    @Query("Delete from SponsorDB")
    suspend fun deleteAll()

    /**
     * ABORT makes a clashing row fail the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(model: List<@JvmSuppressWildcards SponsorDB>)

    @Query("Select * from SponsorDB")
    suspend fun getSponsors(): List<SponsorDB>?
}
