/*
 * A grade with its company; Room fills societe from the SocieteEntity whose idSociete equals the
 * grade's idSociete.
 */
package com.application.pokecardex.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class NotationWithSociete(
    @Embedded val grade: NotationEntity,
    @Relation(parentColumn = "idSociete", entityColumn = "idSociete") val societe: SocieteEntity,
)
