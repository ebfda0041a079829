/*
 * Pairs a VersionOfCardEntity row with a VersionEntity so both can be read as one result object.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class VersionOfCardWithDetails(
    val versionOfCard: VersionOfCardEntity,

    val versionDetails: VersionEntity
)
