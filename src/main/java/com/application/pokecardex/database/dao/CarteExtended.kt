package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.CarteEntity
import java.io.File

/**
 * Card row enriched with series data (nomCourt, totalCards, blocId).
 */
open class CarteExtended(
    val cardId: Int,
    val serieId: Int,
    val typeId: Int,
    val nomCarteFR: String,
    val nomCarteFRWithoutAccents: String,
    val nomCarteUS: String,
    val numero: String,
    val rarity: Int,
    val wished: Boolean,
    val sort: Int,
    val nomCourt: String,
    val blocId: Int,
    val totalCards: Int,
    val illustratorId: Int,
    val order: Int,
    val groupId: Int?,
) {
    /**
     * Example: nomCourt "swsh_1" becomes "SWSH-1".
     */
    val normalizedName: String = nomCourt.uppercase().replace('_', '-')
    /**
     * The downloaded scan, in its series' folder. Example on a "/"
     * separator with serieId 2 and sort 10: "/2/10.jpg".
     */
    val imagePath: String = "${File.separator}$serieId${File.separator}$sort.jpg"

    /**
     * Open so subclasses can return a different base id; here it equals cardId.
     */
    open val baseId: Int = cardId

    // Purely numeric numbers are shown together with the total card count.
    val numberLabel: String
        get() = if (numero.matches(Regex("[0-9]+"))) {
            "$numero/$totalCards"
        } else {
            // Non-numeric numbers such as "SV01" are shown unchanged; "10" with 100 cards becomes
            // "10/100".
            numero
        }

    companion object {
        /**
         * Matches the numeric branch of numberLabel and the "swsh1" series of the preview.
         */
        val DEFAULT = CarteExtended(
            cardId = 1,
            serieId = 1,
            typeId = 1,
            nomCarteFR = "",
            nomCarteFRWithoutAccents = "",
            nomCarteUS = "",
            numero = "10",
            rarity = 1,
            wished = true,
            sort = 10,
            nomCourt = "swsh1",
            blocId = 1,
            totalCards = 100,
            illustratorId = 1,
            order = 1,
            groupId = null,
        )
    }

    /**
     * Equality looks only at cardId and wished.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarteExtended

        if (cardId != other.cardId) return false
        if (wished != other.wished) return false

        return true
    }

    /**
     * The hash also mixes in serieId, name, sort and other fields, so objects that are equal
     * here can still hash differently in sets and maps.
     */
    override fun hashCode(): Int {
        var result = cardId
        result = 31 * result + serieId
        result = 31 * result + typeId
        result = 31 * result + nomCarteFR.hashCode()
        result = 31 * result + numero.hashCode()
        result = 31 * result + rarity
        result = 31 * result + wished.hashCode()
        result = 31 * result + sort
        result = 31 * result + nomCourt.hashCode()
        result = 31 * result + totalCards
        result = 31 * result + normalizedName.hashCode()
        result = 31 * result + imagePath.hashCode()
        return result
    }

    /**
     * The four false flags are not kept on this object, so converting always resets them.
     */
    fun toEntity(): CarteEntity {
        return CarteEntity(
            cardId,
            serieId,
            typeId,
            nomCarteFR,
            nomCarteFRWithoutAccents,
            nomCarteUS,
            numero,
            rarity,
            false,
            false,
            false,
            false,
            wished,
            sort,
            illustratorId,
            order,
            groupId,
        )
    }
}
