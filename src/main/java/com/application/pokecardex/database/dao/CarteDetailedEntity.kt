/*
 * Gathers what belongs to one card: the card with its series data, its plain and graded additions,
 * its series, its versions with details and its groups. Each Boolean property is a getter, so it
 * is worked out again from the lists on every access rather than stored. PREVIEW gives a fixed
 * instance built from CarteExtended.DEFAULT.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class CarteDetailedEntity(
    val carte: CarteExtended,
    val ajouts: List<AjoutEntity>,
    val ajoutsGrades: List<AjoutGradeEntity>,
    val serie: SerieEntity,
    val versions: List<VersionOfCardWithDetails>,
    val groupes: List<GroupeCarteEntity>,
) {
    /**
     * Tests versionOfCard.idVersion on the card's versions, not on what has been added.
     */
    val hasVersionOver6: Boolean get() = versions.any { it.versionOfCard.idVersion > 6 }
    /**
     * Mirrors hasVersionOver6, but reads the versions of the additions.
     */
    val hasAjoutOver6: Boolean get() = ajouts.any { it.versionId > 6 }
    /**
     * Version ids 1, 2 and 6 are tested by exact value, and anything above 6 falls under
     * hasAjoutOver6. Ids 3 to 5 have no flag of their own.
     */
    val hasAjoutWithCode1: Boolean get() = ajouts.any { it.versionId == 1 }
    val hasAjoutWithCode2Or6: Boolean get() = ajouts.any { it.versionId == 2 || it.versionId == 6 }
    /**
     * Checks the quantity, not the version, despite sitting next to the version flags.
     */
    val hasAjoutOverOne: Boolean get() = ajouts.any { it.quantite > 1 }
    /**
     * hasAjoutsGrades is the only flag that reads ajoutsGrades.
     */
    val hasAjoutsGrades: Boolean get() = ajoutsGrades.isNotEmpty()
    /**
     * Looks only at the plain additions, so a card with only graded additions still counts as
     * empty here.
     */
    val isAjoutsEmpty: Boolean get() = ajouts.isEmpty()
    /**
     * hasVersion2Or6 is true whenever hasVersion2 is, and it also covers id 6.
     */
    val hasVersion1: Boolean get() = versions.any { it.versionOfCard.idVersion == 1 }
    val hasVersion2Or6: Boolean get() = versions.any { it.versionOfCard.idVersion == 2 || it.versionOfCard.idVersion == 6 }
    val hasVersion2: Boolean get() = versions.any { it.versionOfCard.idVersion == 2 }

    companion object {
        /**
         * The sample has no additions, grades or groups. So isAjoutsEmpty is true, and
         * hasAjoutOver6, hasAjoutWithCode1, hasAjoutWithCode2Or6, hasAjoutOverOne and
         * hasAjoutsGrades are all false. Its three versions pair VersionOfCardEntity rows with the
         * VersionEntity ids 1, 2 and 8.
         */
        val PREVIEW = CarteDetailedEntity(
            carte = CarteExtended.DEFAULT,
            ajouts = listOf(),
            ajoutsGrades = listOf(),
            serie = SerieEntity(
                1,
                "",
                "",
                "swsh1",
                1,
                1,
                1,
                1,
                1,
                false,
                SerieCategory.MINI,
                1L
            ),
            versions = listOf(
                VersionOfCardWithDetails(
                    VersionOfCardEntity(
                        1,
                        1,
                        false,
                        ""
                    ),
                    VersionEntity(
                        1,
                        "",
                        ""
                    )
                ),
                VersionOfCardWithDetails(
                    VersionOfCardEntity(
                        1,
                        2,
                        false,
                        ""
                    ),
                    VersionEntity(
                        2,
                        "",
                        ""
                    )
                ),
                VersionOfCardWithDetails(
                    VersionOfCardEntity(
                        1,
                        8,
                        false,
                        ""
                    ),
                    VersionEntity(
                        8,
                        "",
                        ""
                    )
                )
            ),
            groupes = listOf()
        )
    }
}
