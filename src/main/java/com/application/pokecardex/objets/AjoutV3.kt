/*
 * A collection row identified by card, version, condition and language only: two rows that differ
 * just in idAjout or quantite are equal, and addQuantity merges their counts into the kept one.
 */
package com.application.pokecardex.objets

/** One addition row of the user's collection; rows for the same card, version, language and condition are one, their quantities add up. */
class AjoutV3(
    val carteId: Int,
    val versionId: Int,
    val etatId: Int,
    val langueId: Int,
    val idAjout: Int,
    quantite: Int
) {
    var quantite = quantite
        /**
         * Only addQuantity can change the count once the row exists.
         */
        private set

    fun addQuantity(quantite: Int) {
        this.quantite += quantite
    }

    override fun equals(other: Any?) = other is AjoutV3 && carteId == other.carteId &&
        versionId == other.versionId && etatId == other.etatId && langueId == other.langueId

    override fun hashCode() = listOf(carteId, versionId, etatId, langueId).hashCode()
}
