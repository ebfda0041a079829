package com.application.pokecardex.database.dao

/**
 * CarteExtended bound to one wish: its id, language and version, and the version's names.
 */
class WishedCarteExtended(
    cardId: Int,
    serieId: Int,
    typeId: Int,
    nomCarteFR: String,
    nomCarteFRWithoutAccents: String,
    nomCarteUS: String,
    numero: String,
    rarity: Int,
    wished: Boolean,
    sort: Int,
    nomCourt: String,
    blocId: Int,
    totalCards: Int,
    illustratorId: Int,
    order: Int,
    groupId: Int?,
    val wishLocalId: Int,
    val langueId: Int,
    val versionId: Int,
    val nameVersionFr: String,
    val nameVersionUs: String
) : CarteExtended(
    cardId,
    serieId,
    typeId,
    nomCarteFR,
    nomCarteFRWithoutAccents,
    nomCarteUS,
    numero,
    rarity,
    wished,
    sort,
    nomCourt,
    blocId,
    totalCards,
    illustratorId,
    order,
    groupId
) {

    /**
     * Reports the stored wishLocalId, so the card is identified by its wish.
     */
    override val baseId: Int
        get() = wishLocalId
}
