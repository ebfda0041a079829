/*
 * Pairs an addition with its version, which may be null, and the list of versions the addition can
 * take.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.VersionEntity

data class AjoutWithVersionData(

    val ajout: AjoutEntity,
    val versionInformation: VersionEntity?,
    val versionsAvailable: List<VersionEntity>,
) {
    override fun toString(): String {
        return "AjoutWithVersionData(ajout=$ajout, versionInformation=$versionInformation, versionsAvailable=$versionsAvailable)"
    }
}
