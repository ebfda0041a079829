package com.application.pokecardex.database.dao

/**
 * CarteExtended bound to one version, with its names and addition counts.
 */
class WishedCarteExtended(
    cardId: Int,
    localId: Int,
    serieId: Int,
    nomCarteFR: String,
    nomCarteFRWithoutAccents: String,
    nomCarteUS: String,
    numero: String,
    rarity: Int,
    special: Boolean,
    variant: Int,
    nomCourt: String,
    count: Int,
    totalCards: Int,
    weight: Int,
    order: Int,
    extra: Int?,
    val versionId: Int,
    val ajoutCount: Int,
    val ajoutGradeCount: Int,
    val nameVersionFr: String,
    val nameVersionUs: String
) : CarteExtended(
    cardId,
    localId,
    serieId,
    nomCarteFR,
    nomCarteFRWithoutAccents,
    nomCarteUS,
    numero,
    rarity,
    special,
    variant,
    nomCourt,
    count,
    totalCards,
    weight,
    order,
    extra
) {

    /**
     * Reports the stored versionId, so the card is identified by this version.
     */
    override val baseId: Int
        get() = versionId
}
