package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A series of the catalogue. The JSON keys name the `series` column each field fills. */
class Serie(
    @SerializedName("idSerie") val code: Int,
    @SerializedName("nomSerieFR") val nom: String,
    @SerializedName("nomSerieUS") val nomAlt: String?,
    @SerializedName("nomCourt") val nomCourt: String,
    @SerializedName("nbCartes") val langue: Int,
    @SerializedName("total") val dateSortie: Int,
    @SerializedName("idBloc") val idBloc: Int,
    @SerializedName("sortInBloc") val nbCartes: Int,
    @SerializedName("count") val groupId: Int,
    @SerializedName("category") val categorie: String,
    @SerializedName("releasedDate") val logo: Long
)
