/*
 * Gson maps the collection JSON keys named in each @SerializedName onto these lists, next to
 * whatever GenericResponse holds. Every list starts empty, so a key missing from the reply can
 * leave an empty list, but an explicit JSON null would still replace it.
 */
package com.application.pokecardex.networking.response

import com.application.pokecardex.objets.AjoutGradeResponse
import com.application.pokecardex.objets.Bloc
import com.application.pokecardex.objets.Carte
import com.application.pokecardex.objets.Serie
import com.application.pokecardex.objets.Version
import com.google.gson.annotations.SerializedName

class CollectionResponse : GenericResponse() {
    @SerializedName("ajouts")
    val ajouts: List<List<Int>> = listOf()

    @SerializedName("ajouts_grades")
    val ajoutsGrades: List<AjoutGradeResponse> = listOf()

    @SerializedName("cartes")
    val cartes: List<Carte> = listOf()

    @SerializedName("series")
    val series: List<Serie> = listOf()

    @SerializedName("blocs")
    val blocs: List<Bloc> = listOf()

    @SerializedName("versions")
    val versions: List<Version> = listOf()

    @SerializedName("versions_of_cards")
    val versionsOfCards: List<List<String>> = listOf()

    @SerializedName("groupes_cartes")
    val groupesCartes: List<List<Int>> = listOf()
}
