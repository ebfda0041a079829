package com.application.pokecardex.database.dao

import androidx.room.Dao
import com.application.pokecardex.database.entity.AjoutGradeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface AjoutsGradesDao {
    /**
     * Emits again on every change to the graded additions of that card.
     */
    fun observeByCarteId(carteId: Int): Observable<List<AjoutGradeEntity>>

    fun insertAjoutGrade(ajout: AjoutGradeEntity): Completable

    fun updateAll(ajouts: List<AjoutGradeEntity>): Completable

    fun getAll(): Single<List<AjoutGradeEntity>>

    /**
     * Removes the graded additions matching both the card and the version.
     */
    fun deleteByKey(carteId: Int, version: Int): Completable

    fun deleteByCarteId(carteId: Int): Completable

    /**
     * Synchronous, unlike the Completable deletes, so the caller picks the thread.
     */
    fun clearTable()

    fun insertAll(ajouts: List<AjoutGradeEntity>)

    fun deleteAll()
}
