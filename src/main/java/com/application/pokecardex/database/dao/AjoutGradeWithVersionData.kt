/*
 * Bundles a graded addition with its version, which may be null, its notation with its societe,
 * and the list of versions it can take.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.NotationWithSociete
import com.application.pokecardex.database.entity.VersionEntity

data class AjoutGradeWithVersionData(
    val ajout: AjoutGradeEntity,
    val versionInformation: VersionEntity?,
    val notation: NotationWithSociete,
    val versionsAvailable: List<VersionEntity>,
) {
    /**
     * Builds the same text a data class would generate, listing all four properties in declaration
     * order.
     */
    override fun toString(): String {
        return "AjoutGradeWithVersionData(ajout=$ajout, versionInformation=$versionInformation, notation=$notation, versionsAvailable=$versionsAvailable)"
    }
}
