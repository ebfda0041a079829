/*
 * Room loads one embedded CarteEntity plus every VersionOfCardEntity whose idCard equals its
 * idCarte; versions is empty when none match.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class CardWithVersion(
    @Embedded val card: CarteEntity,
    @Relation(parentColumn = "idCarte", entityColumn = "idCard") val versions: List<VersionOfCardEntity>,
)
