/*
 * listes holds each list's details and cartes its card memberships, joined by CarteInListe.idListe
 * to Liste.id.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/** The curated lists of both zones: lang "FR" (World) or "JP". */
class ListsResponse(
    @SerializedName("listes") val listes: List<Liste>,
    @SerializedName("cartes") val cartes: List<CarteInListe>
) {
    /**
     * Lists of both zones arrive in one reply, so the lang field is the only way to split them.
     */
    class Liste(
        @SerializedName("id") val id: Long,
        @SerializedName("nom") val nom: String,
        @SerializedName("nomEn") val nomEn: String,
        @SerializedName("description") val description: String,
        @SerializedName("visible") val visible: Boolean,
        @SerializedName("orderListe") val orderListe: Int,
        @SerializedName("idBloc") val idBloc: Int,
        @SerializedName("lang") val lang: String
    )

    /**
     * One row for each card in each list; a card in two lists appears twice.
     */
    class CarteInListe(
        @SerializedName("idCard") val idCard: Int,
        @SerializedName("idListe") val idListe: Long,
        @SerializedName("orderInList") val orderInList: Int
    )
}
