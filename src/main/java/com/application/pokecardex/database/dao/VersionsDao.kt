/*
 * Declares the Room queries for versions and for the versions_of_card link table; each read
 * returns an RxJava Single that queries on subscription, while inserts and deletes run
 * synchronously on the calling thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import io.reactivex.Single

@Dao
interface VersionsDao {
    @Query("SELECT * FROM versions ORDER BY idVersion")
    fun getAll(): Single<List<VersionEntity>>

    /**
     * The versions that some card of the series has.
     */
    @Query("SELECT DISTINCT v.* FROM versions v INNER JOIN versions_of_card vc ON vc.idVersion = v.idVersion INNER JOIN cartes c ON c.idCarte = vc.idCard WHERE c.idSerie = ? ORDER BY v.idVersion")
    fun getAllOfSerie(serieId: Int): Single<List<VersionEntity>>

    /**
     * Reads only versions_of_card and aliases its columns to VersionAvailable's property names, so
     * onlyEnglish 1 arrives as isLanguageFixed true.
     */
    @Query("SELECT idVersion AS versionId, onlyEnglish AS isLanguageFixed FROM versions_of_card WHERE idCard = ? ORDER BY idVersion")
    fun getAvailableVersions(cardId: Int): Single<List<VersionAvailable>>

    @Insert
    fun insertAll(versions: List<VersionEntity>)

    @Insert
    fun insertVersionsOfCards(versionsOfCards: List<VersionOfCardEntity>)

    @Query("DELETE FROM versions")
    fun deleteAll()

    /**
     * Empties versions_of_card.
     */
    @Query("DELETE FROM versions_of_card")
    fun clearTable()
}
