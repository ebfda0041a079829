package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/** A card of the catalogue. The JSON keys name the `cartes` column each field fills. */
class Carte(
    @SerializedName("idCarte") val id: Int,
    @SerializedName("idSerie") val idSerie: Int,
    @SerializedName("typeId") val typeId: Int,
    @SerializedName("nomCarteFR") val nomCarteFR: String,
    @SerializedName("nomCarteUS") val nomCarteUS: String?,
    @SerializedName("numero") val numero: String,
    @SerializedName("rarete") val rarete: Int,
    @SerializedName("sort") val sort: Int,
    @SerializedName("ordreAffichage") val ordreAffichage: Int
)
