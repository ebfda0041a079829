/*
 * A card row in table cartes, keyed by idCarte, with its series, type, names, number, rarity and
 * flags. The JvmName getters make Java see the flags as isNormale, isReverse, isSpeciale, isGradee
 * and isWished.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * idGroupe is nullable, so a card need not belong to any group.
 */
@Entity(tableName = "cartes")
data class CarteEntity(
    @PrimaryKey val idCarte: Int,
    val idSerie: Int,
    val typeId: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val rarete: Int,
    @get:JvmName("isNormale") val normale: Boolean,
    @get:JvmName("isReverse") val reverse: Boolean,
    @get:JvmName("isSpeciale") val speciale: Boolean,
    @get:JvmName("isGradee") val gradee: Boolean,
    @get:JvmName("isWished") val wished: Boolean,
    val sort: Int,
    val idIllustrateur: Int,
    val ordreAffichage: Int,
    val idGroupe: Int?,
)
