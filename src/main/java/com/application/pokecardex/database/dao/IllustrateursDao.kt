/*
 * Room access to the illustrators: lookups by id or through a card, a list sorted by
 * nomIllustrateur, and bulk insert and delete that run synchronously.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.application.pokecardex.database.entity.IllustrateurEntity
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IllustrateursDao {

    /**
     * Joins through the card's idIllustrateur. The Maybe completes empty when the card is missing
     * or no illustrator matches it.
     */
    @Query("SELECT illustrateurs.* FROM illustrateurs INNER JOIN cartes ON cartes.idIllustrateur = illustrateurs.idIllustrateur WHERE cartes.idCarte = ?")
    fun getByCarteId(carteId: Int): Maybe<IllustrateurEntity>

    @Query("SELECT * FROM illustrateurs WHERE idIllustrateur = ?")
    fun findById(idIllustrateur: Int): Maybe<IllustrateurEntity>

    @Query("SELECT * FROM illustrateurs ORDER BY nomIllustrateur")
    fun getAll(): Single<List<IllustrateurEntity>>

    @Insert
    fun insertAll(illustrateurs: List<IllustrateurEntity>)

    @Query("DELETE FROM illustrateurs")
    fun deleteAll()
}
