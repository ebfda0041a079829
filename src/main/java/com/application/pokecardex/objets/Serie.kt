package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A series of the catalogue. The JSON keys name the `series` column each field fills. */
class Serie(
    @SerializedName("idSerie") val idSerie: Int,
    @SerializedName("nomSerieFR") val nomSerieFR: String,
    @SerializedName("nomSerieUS") val nomSerieUS: String?,
    @SerializedName("nomCourt") val nomCourt: String,
    @SerializedName("nbCartes") val nbCartes: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("idBloc") val idBloc: Int,
    @SerializedName("sortInBloc") val sortInBloc: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("category") val categorie: String,
    @SerializedName("releasedDate") val releasedDate: Long
)
