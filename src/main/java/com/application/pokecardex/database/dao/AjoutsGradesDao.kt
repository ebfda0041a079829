/*
 * Room access to ajouts_grades, the graded additions, built the same way as AjoutsDao.
 * observeByCarteId emits again on every change, and the Completable writes wait until they are
 * subscribed. insertAll, clearTable and deleteAll run at once. Rows are addressed by idGradation,
 * by card, or by card and version.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.application.pokecardex.database.entity.AjoutGradeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AjoutsGradesDao {
    @Query("SELECT * FROM ajouts_grades WHERE cardId = ?")
    fun observeByCarteId(carteId: Int): Observable<List<AjoutGradeEntity>>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAjoutGrade(ajout: AjoutGradeEntity): Completable

    @Update
    fun updateAll(ajouts: List<AjoutGradeEntity>): Completable

    @Query("SELECT * FROM ajouts_grades")
    fun getAll(): Single<List<AjoutGradeEntity>>

    /**
     * Records the server id of a graded addition, which is then synchronised.
     */
    @Query("UPDATE ajouts_grades SET idServer = :idServer, isSynchronized = 1 WHERE idGradation = :idGradation")
    fun updateGrade(idGradation: Int, idServer: Int): Completable

    @Query("DELETE FROM ajouts_grades WHERE idGradation = ?")
    fun deleteById(idGradation: Int): Completable

    /**
     * Removes every grade of one card in one version; the version parameter binds to versionId.
     */
    @Query("DELETE FROM ajouts_grades WHERE cardId = ? AND versionId = ?")
    fun deleteByKey(carteId: Int, version: Int): Completable

    @Query("DELETE FROM ajouts_grades WHERE cardId = ?")
    fun deleteByCarteId(carteId: Int): Completable

    @Query("DELETE FROM ajouts_grades")
    fun clearTable()

    @Insert
    fun insertAll(ajouts: List<AjoutGradeEntity>)

    /**
     * Runs the same statement as clearTable.
     */
    @Query("DELETE FROM ajouts_grades")
    fun deleteAll()
}
